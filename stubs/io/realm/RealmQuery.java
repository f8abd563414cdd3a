/*
 * Stand-in for Realm Java 0.8x's RealmQuery: string equality conditions, all of which a row must
 * meet.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Unlike Realm, this stub's query takes only string equalTo conditions, and findAll scans every
 * row in stored order, so a null value matches only a null cell.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<String> values = new ArrayList<String>();

    RealmQuery(Realm realm, Class<E> clazz, Table table) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = table.getColumnIndex(fieldName);
        if (column == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    /**
     * The matching rows in the order they were stored.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<E>();
        for (long index = 0; index < table.size(); index++) {
            Row row = table.getRow(index);
            boolean matches = true;
            for (int i = 0; i < columns.size(); i++) {
                matches &= Objects.equals(row.getString(columns.get(i)), values.get(i));
            }
            if (matches) {
                found.add(realm.bind(clazz, row));
            }
        }
        return new RealmResults<E>(realm, found);
    }
}
