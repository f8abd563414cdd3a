/*
 * Stand-in for Realm Java 0.8x's RealmResults: the objects a query found; removing one, or
 * clear(), deletes its row from the Realm inside a write transaction.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    @Override
    public E remove(int location) {
        realm.checkInWrite();
        E object = objects.remove(location);
        object.row.getTable().remove(object.row.getIndex());
        return object;
    }
}
