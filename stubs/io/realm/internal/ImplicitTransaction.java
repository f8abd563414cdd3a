/*
 * Stand-in for Realm Java 0.8x's ImplicitTransaction: the tables of one Realm file. They are read
 * from the file when it is opened and written back, whole, when a write transaction commits.
 */
package io.realm.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Realm, which keeps data in its own binary file format, this stub holds every table in
 * memory. It reads the whole file as JSON when constructed and rewrites the whole file as JSON on
 * each commit. A failed read or write surfaces as IllegalStateException, and a commit whose save
 * throws leaves the write transaction open.
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private boolean inWrite;

    public ImplicitTransaction(String path) {
        this.path = path;
        if (new File(path).exists()) {
            load();
        }
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The named table, made empty when the file has none.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public void beginWrite() {
        if (inWrite) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        inWrite = true;
    }

    public void checkInWrite() {
        if (!inWrite) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void commit() {
        checkInWrite();
        save();
        inWrite = false;
    }

    /**
     * Drops every table and the file, as when the stored schema must be built anew; the next
     * commit writes the file again.
     */
    public void deleteFile() {
        tables.clear();
        new File(path).delete();
    }

    private void save() {
        try {
            JSONObject file = new JSONObject();
            for (Table table : tables.values()) {
                JSONArray rows = new JSONArray();
                for (Row row : table.rows) {
                    rows.put(new JSONArray(row.cells));
                }
                JSONArray types = new JSONArray();
                for (ColumnType type : table.columnTypes) {
                    types.put(type.name());
                }
                file.put(table.getName(), new JSONObject()
                        .put("columns", new JSONArray(table.columnNames))
                        .put("types", types)
                        .put("rows", rows));
            }
            new File(path).getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(path);
            try {
                out.write(file.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not write " + path, e);
        }
    }

    private void load() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = new FileInputStream(path);
            try {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            JSONObject file = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> names = file.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject stored = file.getJSONObject(name);
                Table table = getTable(name);
                JSONArray columns = stored.getJSONArray("columns");
                JSONArray types = stored.getJSONArray("types");
                for (int i = 0; i < columns.length(); i++) {
                    table.addColumn(ColumnType.valueOf(types.getString(i)), columns.getString(i));
                }
                JSONArray rows = stored.getJSONArray("rows");
                for (int r = 0; r < rows.length(); r++) {
                    Row row = table.addRow();
                    JSONArray cells = rows.getJSONArray(r);
                    for (int i = 0; i < columns.length(); i++) {
                        row.cells.set(i, cells.isNull(i) ? null : cells.getString(i));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }
}
