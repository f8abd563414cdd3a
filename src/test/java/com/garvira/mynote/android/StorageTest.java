/*
 * Tests of persistence. The first checks that a note survives in the Realm file for the next
 * start; the second, that a file whose NoteModel table differs is rebuilt empty. The rest cover
 * JSON import through the note's proxy and UiUtil's stored values and time texts. Each test
 * launches the main list or calls the code directly, then checks what is read back.
 */
package com.garvira.mynote.android;

import android.util.JsonReader;

import com.garvira.mynote.android.model.NoteModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import io.realm.NoteModelRealmProxy;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.garvira.mynote.android.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final long now = System.currentTimeMillis();

    @Test
    public void notesStayInTheRealmFileForTheNextStart() throws Exception {
        store("Kept", "k", "7", "", now);
        // The default configuration keeps its data in "default.realm" under the app's files
        // directory.
        File file = new File(app().getFilesDir(), "default.realm");
        assertTrue(file.exists());
        // A new process reads the file: here, a copy of it opened for the first time.
        Files.copy(file.toPath(), new File(app().getFilesDir(), "next-start.realm").toPath());
        // Pointing the default configuration at the copy makes the next Realm open read it from
        // the file, with no data shared in memory.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(app()).name("next-start.realm").build());
        assertEquals(Collections.singletonList("Kept"), rowTexts(launch().get()));
    }

    @Test
    public void fileWithAnotherNoteModelTableIsBuiltAnew() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(app().getFilesDir(), "default.realm"));
        // The table has only id and tittle columns, so validation against the model fails.
        out.write(("{\"class_NoteModel\":{\"columns\":[\"id\",\"tittle\"],\"types\":[\"STRING\",\"STRING\"],"
                + "\"rows\":[[\"1\",\"Old\"]]}}").getBytes(StandardCharsets.UTF_8));
        out.close();
        // An empty list shows the file was deleted and rebuilt, not left to throw.
        assertEquals(Collections.emptyList(), rowTexts(launch().get()));
        store("New", "n", "7", "", now);
        assertEquals(Collections.singletonList("New"), rowTexts(launch().get()));
    }

    @Test
    public void noteFromJsonStoresNullAsEmptyAndSkipsUnknownKeys() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        NoteModel fromObject = NoteModelRealmProxy.createOrUpdateUsingJsonObject(realm,
                new JSONObject("{\"id\":\"1\",\"tittle\":null,\"desc\":\"d\",\"other\":5}"), false);
        NoteModel fromStream = NoteModelRealmProxy.createUsingJsonStream(realm,
                new JsonReader(new StringReader("{\"id\":\"2\",\"tittle\":null,\"other\":{\"a\":[1]},\"color\":\"3\"}")));
        realm.commitTransaction();
        // A null title is stored as empty, absent keys also read as empty, and the unknown key
        // "other" is ignored.
        assertEquals("NoteModel = [{id:1},{tittle:},{desc:d},{color:},{createdDate:},{editedDate:},{folderName:}]",
                fromObject.toString());
        assertEquals("3", fromStream.getColor());
        assertEquals("", fromStream.getTittle());

        // Both notes match because neither set a folder name, so the field reads "". They come
        // back in the order they were created.
        List<NoteModel> stored = realm.where(NoteModel.class).equalTo("folderName", "").findAll();
        assertEquals(fromObject, stored.get(0));
        // Equal objects must give equal hash codes.
        assertEquals(fromObject.hashCode(), stored.get(0).hashCode());
        assertEquals(fromStream, stored.get(1));
        // Different records are not equal even though they are the same type.
        assertNotEquals(stored.get(0), stored.get(1));
    }

    @Test
    public void uiUtilKeepsPasswordAndNoteListAndReadsTimes() throws Exception {
        // Null until a password is stored.
        assertNull(UiUtil.getPassword(app()));
        UiUtil.addPassword(app(), "secret");
        assertEquals("secret", UiUtil.getPassword(app()));

        // Null until a note has been saved.
        assertNull(UiUtil.getNoteList(app()));
        NoteModel note = new NoteModel();
        note.setTittle("Saved");
        new UiUtil().saveNote(app(), note);
        List notes = UiUtil.getNoteList(app());
        assertEquals(1, notes.size());
        assertEquals("Saved", ((NoteModel) notes.get(0)).getTittle());

        // Parses with pattern "yyyy-M-dd HH:mm:ss" in the default time zone and returns seconds,
        // not milliseconds.
        assertEquals(new java.text.SimpleDateFormat("yyyy-M-dd HH:mm:ss").parse("2024-3-05 10:30:00").getTime() / 1000,
                UiUtil.getTimeinLong("2024-3-05 10:30:00"));
        long before = System.currentTimeMillis();
        long gmt = UiUtil.convertLocalTimeToGMT();
        // Expects current time in milliseconds, read between the two clock reads.
        assertTrue(gmt >= before && gmt <= System.currentTimeMillis());
    }

    @Test
    public void timeReadsHoursThenYesterdayThenTheDate() {
        java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("HH:mm");
        // A time on the same day shows as HH:mm only.
        assertEquals(hours.format(now), UiUtil.getTimeData(now, app()));
        long yesterday = now - 25 * UiUtil.ONE_HOUR;
        // 25 hours back is expected to read as "yesterday, " plus HH:mm.
        assertEquals("yesterday, " + hours.format(yesterday), UiUtil.getTimeData(yesterday, app()));
        long older = now - 3 * UiUtil.ONE_DAY;
        // Three days back shows month name, day, year and time in English.
        assertEquals(new java.text.SimpleDateFormat("MMMM dd, yyyy, HH:mm", java.util.Locale.ENGLISH).format(older),
                UiUtil.getTimeData(older, app()));
    }
}
