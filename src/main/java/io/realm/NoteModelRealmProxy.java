/*
 * Realm proxy for NoteModel: each accessor checks that its Realm is valid, then reads or writes a
 * string column of the backing row at an index cached in static fields. validateTable fills those
 * indexes and columnIndices from the table's actual layout, and it throws
 * RealmMigrationNeededException when class_NoteModel, its seven columns or their string types do
 * not match. initTable creates that table when absent. The JSON, copy and update helpers create or
 * fill managed objects through the setters, storing an empty string wherever the source value is
 * null. equals and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garvira.mynote.android.model.NoteModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteModelRealmProxy extends NoteModel
    implements RealmObjectProxy
{

    /**
     * The static initializer fills FIELD_NAMES at class load. The INDEX_ fields stay 0 and
     * columnIndices stays null until validateTable runs, so accessors depend on it having run
     * first.
     */
    private static final List<String> FIELD_NAMES;
    private static long INDEX_COLOR;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_DESC;
    private static long INDEX_EDITEDDATE;
    private static long INDEX_FOLDERNAME;
    private static long INDEX_ID;
    private static long INDEX_TITTLE;
    private static Map<String, Long> columnIndices;

    public NoteModelRealmProxy()
    {
    }

    /**
     * Each getter and setter calls realm.checkIfValid() before touching the row, so the value
     * always comes from the stored row at the cached column, never from an object field.
     */
    public String getId()
    {
        realm.checkIfValid();
        return row.getString(INDEX_ID);
    }

    /**
     * Setters write straight into the row, so like any Realm write they need an open write
     * transaction.
     */
    public void setId(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_ID, value);
    }

    public String getTittle()
    {
        realm.checkIfValid();
        return row.getString(INDEX_TITTLE);
    }

    public void setTittle(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_TITTLE, value);
    }

    public String getDesc()
    {
        realm.checkIfValid();
        return row.getString(INDEX_DESC);
    }

    public void setDesc(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_DESC, value);
    }

    public String getColor()
    {
        realm.checkIfValid();
        return row.getString(INDEX_COLOR);
    }

    public void setColor(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_COLOR, value);
    }

    public String getCreatedDate()
    {
        realm.checkIfValid();
        return row.getString(INDEX_CREATEDDATE);
    }

    public void setCreatedDate(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_CREATEDDATE, value);
    }

    public String getEditedDate()
    {
        realm.checkIfValid();
        return row.getString(INDEX_EDITEDDATE);
    }

    public void setEditedDate(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_EDITEDDATE, value);
    }

    public String getFolderName()
    {
        realm.checkIfValid();
        return row.getString(INDEX_FOLDERNAME);
    }

    public void setFolderName(String value)
    {
        realm.checkIfValid();
        row.setString(INDEX_FOLDERNAME, value);
    }

    /**
     * When the transaction lacks class_NoteModel, getTable yields a new table and seven string
     * columns are added in the order id, tittle, desc, color, createdDate, editedDate, folderName.
     * An existing table is returned without checking its columns; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction)
    {
        Table table;
        if(!transaction.hasTable("class_NoteModel"))
        {
            table = transaction.getTable("class_NoteModel");
            table.addColumn(ColumnType.STRING, "id");
            table.addColumn(ColumnType.STRING, "tittle");
            table.addColumn(ColumnType.STRING, "desc");
            table.addColumn(ColumnType.STRING, "color");
            table.addColumn(ColumnType.STRING, "createdDate");
            table.addColumn(ColumnType.STRING, "editedDate");
            table.addColumn(ColumnType.STRING, "folderName");
            table.setPrimaryKey("");
        } else
        {
            table = transaction.getTable("class_NoteModel");
        }
        return table;
    }

    public static void validateTable(ImplicitTransaction transaction)
    {
        if(!transaction.hasTable("class_NoteModel"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "The NoteModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_NoteModel");
        // The column count must be exactly 7, so an extra or missing column fails here before any
        // name is checked.
        if(table.getColumnCount() != 7L)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Records the name and type of columns 0 to 6. The loop leaves index at 7, and index is
        // reused below.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        long index = 0L;
        do
        {
            if(index >= 7L)
            {
                break;
            }
            columnTypes.put(table.getColumnName(index), table.getColumnType(index));
            index++;
        } while(true);
        columnIndices = new HashMap<String, Long>();
        String fieldName;
        // The put sits in the loop's update clause, so it runs only after a field is found (a
        // lookup of -1 throws first). columnIndices ends with all seven names, for example id
        // mapped to 0 in a table made by initTable.
        for(Iterator<String> iterator = getFieldNames().iterator(); iterator.hasNext(); columnIndices.put(fieldName, Long.valueOf(index)))
        {
            fieldName = iterator.next();
            index = table.getColumnIndex(fieldName);
            if(index != -1L)
            {
                continue;
            }
            throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type NoteModel");
        }

        // Indexes are read from the live table, so accessors follow its real column order rather
        // than assumed positions.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_TITTLE = table.getColumnIndex("tittle");
        INDEX_DESC = table.getColumnIndex("desc");
        INDEX_COLOR = table.getColumnIndex("color");
        INDEX_CREATEDDATE = table.getColumnIndex("createdDate");
        INDEX_EDITEDDATE = table.getColumnIndex("editedDate");
        INDEX_FOLDERNAME = table.getColumnIndex("folderName");
        // Each field is then checked for presence and STRING type in turn, and the first mismatch
        // throws with that field's name.
        if(!columnTypes.containsKey("id"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id'");
        }
        if(!columnTypes.containsKey("tittle"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tittle'");
        }
        if(columnTypes.get("tittle") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tittle'");
        }
        if(!columnTypes.containsKey("desc"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'desc'");
        }
        if(columnTypes.get("desc") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'desc'");
        }
        if(!columnTypes.containsKey("color"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'color'");
        }
        if(columnTypes.get("color") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'color'");
        }
        if(!columnTypes.containsKey("createdDate"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
        }
        if(columnTypes.get("createdDate") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdDate'");
        }
        if(!columnTypes.containsKey("editedDate"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'editedDate'");
        }
        if(columnTypes.get("editedDate") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'editedDate'");
        }
        if(!columnTypes.containsKey("folderName"))
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folderName'");
        }
        if(columnTypes.get("folderName") != ColumnType.STRING)
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folderName'");
        } else
        {
            return;
        }
    }

    public static String getTableName()
    {
        return "class_NoteModel";
    }

    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices()
    {
        // Stays null until validateTable has run.
        return columnIndices;
    }

    /**
     * Always creates a new row, so createObject needs an open write transaction on realm. Keys
     * absent from json leave their column at its default, and JSON null stores an empty string.
     * Example: {"id":"7","desc":null} gives id "7" and desc "", and the other five columns stay
     * untouched.
     */
    public static NoteModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        NoteModel obj = realm.createObject(NoteModel.class);
        if(json.has("id"))
        {
            if(json.isNull("id"))
            {
                obj.setId("");
            } else
            {
                obj.setId(json.getString("id"));
            }
        }
        if(json.has("tittle"))
        {
            if(json.isNull("tittle"))
            {
                obj.setTittle("");
            } else
            {
                obj.setTittle(json.getString("tittle"));
            }
        }
        if(json.has("desc"))
        {
            if(json.isNull("desc"))
            {
                obj.setDesc("");
            } else
            {
                obj.setDesc(json.getString("desc"));
            }
        }
        if(json.has("color"))
        {
            if(json.isNull("color"))
            {
                obj.setColor("");
            } else
            {
                obj.setColor(json.getString("color"));
            }
        }
        if(json.has("createdDate"))
        {
            if(json.isNull("createdDate"))
            {
                obj.setCreatedDate("");
            } else
            {
                obj.setCreatedDate(json.getString("createdDate"));
            }
        }
        if(json.has("editedDate"))
        {
            if(json.isNull("editedDate"))
            {
                obj.setEditedDate("");
            } else
            {
                obj.setEditedDate(json.getString("editedDate"));
            }
        }
        if(json.has("folderName"))
        {
            if(json.isNull("folderName"))
            {
                obj.setFolderName("");
            } else
            {
                obj.setFolderName(json.getString("folderName"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from reader into a new row, dispatching on each key name. It
     * must be positioned at the object's opening brace, and it leaves the reader after the closing
     * brace.
     */
    public static NoteModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        NoteModel obj = realm.createObject(NoteModel.class);
        reader.beginObject();
        // The labeled block is left once the object has no more names, so endObject can consume
        // the closing brace.
        label0:
        {
            do
            {
                if(!reader.hasNext())
                {
                    break label0;
                }
                String name = reader.nextName();
                if(name.equals("id"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        // A NULL token still has to be consumed, hence skipValue after storing the
                        // empty string. The same pattern repeats for each field below.
                        obj.setId("");
                        reader.skipValue();
                    } else
                    {
                        obj.setId(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("tittle"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setTittle("");
                        reader.skipValue();
                    } else
                    {
                        obj.setTittle(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("desc"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setDesc("");
                        reader.skipValue();
                    } else
                    {
                        obj.setDesc(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("color"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setColor("");
                        reader.skipValue();
                    } else
                    {
                        obj.setColor(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("createdDate"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setCreatedDate("");
                        reader.skipValue();
                    } else
                    {
                        obj.setCreatedDate(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("editedDate"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setEditedDate("");
                        reader.skipValue();
                    } else
                    {
                        obj.setEditedDate(reader.nextString());
                    }
                    continue;
                }
                if(name.equals("folderName"))
                {
                    if(reader.peek() == JsonToken.NULL)
                    {
                        obj.setFolderName("");
                        reader.skipValue();
                    } else
                    {
                        obj.setFolderName(reader.nextString());
                    }
                    continue;
                }
                // For unknown keys, skipValue consumes the whole value, nested objects or arrays
                // included, so the next nextName lines up.
                reader.skipValue();
            } while(true);
        }
        reader.endObject();
        return obj;
    }

    public static NoteModel copyOrUpdate(Realm realm, NoteModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        // Returns the same object when it already belongs to a Realm at the same path. An object
        // whose realm is null, or that belongs to another file, is copied into realm.
        if(object.realm != null && object.realm.getPath().equals(realm.getPath()))
        {
            return object;
        } else
        {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and records the source-to-proxy pair in cache before copying the fields.
     * Each null source field becomes an empty string. Example: a null title and desc "hi" give
     * tittle "" and desc "hi".
     */
    public static NoteModel copy(Realm realm, NoteModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        NoteModel realmObject = realm.createObject(NoteModel.class);
        cache.put(newObject, (RealmObjectProxy)realmObject);
        String value;
        if(newObject.getId() != null)
        {
            value = newObject.getId();
        } else
        {
            value = "";
        }
        realmObject.setId(value);
        if(newObject.getTittle() != null)
        {
            value = newObject.getTittle();
        } else
        {
            value = "";
        }
        realmObject.setTittle(value);
        if(newObject.getDesc() != null)
        {
            value = newObject.getDesc();
        } else
        {
            value = "";
        }
        realmObject.setDesc(value);
        if(newObject.getColor() != null)
        {
            value = newObject.getColor();
        } else
        {
            value = "";
        }
        realmObject.setColor(value);
        if(newObject.getCreatedDate() != null)
        {
            value = newObject.getCreatedDate();
        } else
        {
            value = "";
        }
        realmObject.setCreatedDate(value);
        if(newObject.getEditedDate() != null)
        {
            value = newObject.getEditedDate();
        } else
        {
            value = "";
        }
        realmObject.setEditedDate(value);
        if(newObject.getFolderName() != null)
        {
            value = newObject.getFolderName();
        } else
        {
            value = "";
        }
        realmObject.setFolderName(value);
        return realmObject;
    }

    /**
     * Unlike copy, it creates no row and overwrites every column of an existing managed object,
     * using the same null-to-empty-string rule.
     */
    static NoteModel update(Realm realm, NoteModel realmObject, NoteModel newObject, Map<RealmObject, RealmObjectProxy> cache)
    {
        String value;
        if(newObject.getId() != null)
        {
            value = newObject.getId();
        } else
        {
            value = "";
        }
        realmObject.setId(value);
        if(newObject.getTittle() != null)
        {
            value = newObject.getTittle();
        } else
        {
            value = "";
        }
        realmObject.setTittle(value);
        if(newObject.getDesc() != null)
        {
            value = newObject.getDesc();
        } else
        {
            value = "";
        }
        realmObject.setDesc(value);
        if(newObject.getColor() != null)
        {
            value = newObject.getColor();
        } else
        {
            value = "";
        }
        realmObject.setColor(value);
        if(newObject.getCreatedDate() != null)
        {
            value = newObject.getCreatedDate();
        } else
        {
            value = "";
        }
        realmObject.setCreatedDate(value);
        if(newObject.getEditedDate() != null)
        {
            value = newObject.getEditedDate();
        } else
        {
            value = "";
        }
        realmObject.setEditedDate(value);
        if(newObject.getFolderName() != null)
        {
            value = newObject.getFolderName();
        } else
        {
            value = "";
        }
        realmObject.setFolderName(value);
        return realmObject;
    }

    /**
     * An invalid object gets a fixed text and none of the checked getters are called. Otherwise it
     * lists all seven fields, as in NoteModel = [{id:...},{tittle:...},...].
     */
    public String toString()
    {
        if(!isValid())
        {
            return "Invalid object";
        } else
        {
            return "NoteModel = [" + "{id:" + getId() + "}" + "," + "{tittle:" + getTittle() + "}" + "," + "{desc:" + getDesc() + "}" + "," + "{color:" + getColor() + "}" + "," + "{createdDate:" + getCreatedDate() + "}" + "," + "{editedDate:" + getEditedDate() + "}" + "," + "{folderName:" + getFolderName() + "}" + "]";
        }
    }

    /**
     * Null path or table name counts as 0, and the long row index is folded to an int by XOR of
     * its high and low halves. Example: with path hash p, table hash t and index 5, the result is
     * 31*(31*(p+527)+t)+5.
     */
    public int hashCode()
    {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int hash;
        int result;
        if(realmName != null)
        {
            hash = realmName.hashCode();
        } else
        {
            hash = 0;
        }
        result = 31 * (hash + 527);
        if(tableName != null)
        {
            hash = tableName.hashCode();
        } else
        {
            hash = 0;
        }
        return 31 * (result + hash) + (int)(rowIndex ^ rowIndex >>> 32);
    }

    public boolean equals(Object o)
    {
        boolean result;
        if(this != o)
        {
            // getClass is compared instead of using instanceof, so a plain NoteModel never equals
            // a proxy.
            if(o == null || getClass() != o.getClass())
            {
                result = false;
            } else
            {
                NoteModelRealmProxy aNoteModel = (NoteModelRealmProxy)o;
                // Path and table name are compared null-safely, then row index. These are the
                // three values hashCode mixes, so equal proxies hash alike.
                String path = realm.getPath();
                String otherPath = aNoteModel.realm.getPath();
                if(path != null)
                {
                    if(!path.equals(otherPath))
                    {
                        return false;
                    }
                } else
                if(otherPath != null)
                {
                    return false;
                }
                String tableName = row.getTable().getName();
                String otherTableName = aNoteModel.row.getTable().getName();
                if(tableName != null)
                {
                    if(!tableName.equals(otherTableName))
                    {
                        return false;
                    }
                } else
                if(otherTableName != null)
                {
                    return false;
                }
                if(row.getIndex() != aNoteModel.row.getIndex())
                {
                    return false;
                }
                result = true;
            }
        } else
        {
            result = true;
        }
        return result;
    }

    static 
    {
        // Because this runs at class load, getFieldNames never returns null. The list cannot be
        // modified, and its order sets the order of validateTable's lookups.
        ArrayList<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("tittle");
        fieldNames.add("desc");
        fieldNames.add("color");
        fieldNames.add("createdDate");
        fieldNames.add("editedDate");
        fieldNames.add("folderName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
