/*
 * Stand-in for Realm Java 0.8x's Table: named columns of strings and their rows, in stored order.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Realm, this stub keeps a table as plain Java lists with every cell a string. Its
 * setPrimaryKey accepts only "" and throws UnsupportedOperationException for any other column
 * name.
 */
public class Table {

    final ImplicitTransaction transaction;
    private final String name;
    final List<String> columnNames = new ArrayList<String>();
    final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    final List<Row> rows = new ArrayList<Row>();

    Table(ImplicitTransaction transaction, String name) {
        this.transaction = transaction;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String columnName) {
        columnNames.add(columnName);
        columnTypes.add(type);
        for (Row row : rows) {
            row.cells.add("");
        }
        return columnNames.size() - 1;
    }

    /**
     * "" names no primary key, the only kind of table this stand-in keeps.
     */
    public void setPrimaryKey(String columnName) {
        if (!columnName.isEmpty()) {
            throw new UnsupportedOperationException("This stand-in keeps no primary keys");
        }
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long size() {
        return rows.size();
    }

    public Row getRow(long index) {
        return rows.get((int) index);
    }

    /**
     * A new row whose strings are all "".
     */
    public Row addEmptyRow() {
        transaction.checkInWrite();
        return addRow();
    }

    Row addRow() {
        Row row = new Row(this);
        for (int i = 0; i < columnNames.size(); i++) {
            row.cells.add("");
        }
        rows.add(row);
        return row;
    }

    public void remove(long index) {
        transaction.checkInWrite();
        rows.remove((int) index);
    }
}
