/*
 * Stand-in for Realm Java 0.8x's RealmObject: a model object is managed once Realm binds it to
 * a row; the generated proxy reads these two fields.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    /**
     * False for an object Realm does not manage and for one whose row was removed.
     */
    public boolean isValid() {
        return row != null && row.getIndex() >= 0;
    }
}
