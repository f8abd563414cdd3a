/*
 * Stand-in for Realm Java 0.8x's Row: one row of a Table, its cells by column index.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Row {

    private final Table table;
    final List<String> cells = new ArrayList<String>();

    Row(Table table) {
        this.table = table;
    }

    public String getString(long columnIndex) {
        return cells.get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        table.transaction.checkInWrite();
        cells.set((int) columnIndex, value);
    }

    public Table getTable() {
        return table;
    }

    /**
     * The row's place in its table, -1 once it was removed.
     */
    public long getIndex() {
        return table.rows.indexOf(this);
    }
}
