/*
 * Persists the app's folder names, password and notes as string values in one private
 * SharedPreferences file, with key names read from string resources, and formats note timestamps
 * for display. List values are kept as a single JSON string, so each add reads the whole list,
 * appends, and writes the whole list back with commit, which blocks until the write finishes. The
 * read methods return null when the key has never been written, so callers must handle that. The
 * timestamp helpers work in epoch milliseconds, except getTimeinLong, which yields seconds.
 */
package com.garvira.mynote.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvira.mynote.android.model.NoteModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class UiUtil {

	public UiUtil() {
	}
	
	/**
	 * Durations in milliseconds; ONE_DAY is 86,400,000 and divides the elapsed time in
	 * getTimeData.
	 */
	public static final long ONE_MINUTE = 60 * 1000;
	public static final long ONE_SECOND = 1000;
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	public static final long ONE_DAY = 24 * ONE_HOUR;
	
	/**
	 * Gson returns null for a missing key, so the first call starts an empty list; names are not
	 * checked for duplicates, so adding an existing name stores it twice.
	 */
	public static  void addFolderName(Context context, String folderName) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		List folderlist = new Gson().fromJson(sharedPref.getString(context.getString(R.string.get_folder_name), null), List.class);
		if (folderlist == null) {
			folderlist = new ArrayList();
		}
		folderlist.add(folderName);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(context.getString(R.string.get_folder_name), new Gson().toJson(folderlist));
		editor.commit();
	}
	
	/**
	 * Returns the raw list Gson built from the stored JSON, whose elements are Strings, or null if
	 * no folder was ever added.
	 */
	public static  List getFolderList(Context context) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		List folderlist = new Gson().fromJson(sharedPref.getString(context.getString(R.string.get_folder_name), null), List.class);
		return folderlist;
	}
	
	public static  void addPassword(Context context, String password) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(context.getString(R.string.password), password);
		editor.commit();
	}
	
	public static  String getPassword(Context context) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		return sharedPref.getString(context.getString(R.string.password), null);
	}

	/**
	 * Unlike the other helpers this needs an instance. Reading with List.class turns notes already
	 * stored into generic maps rather than NoteModel objects, but Gson writes them back with the
	 * same JSON fields, so the stored list keeps its shape.
	 */
	public void saveNote(Context context, NoteModel noteModel) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		List note_list = new Gson().fromJson(sharedPref.getString(context.getString(R.string.note_list), null), List.class);
		if (note_list == null) {
			note_list = new ArrayList();
		}
		note_list.add(noteModel);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(context.getString(R.string.note_list), new Gson().toJson(note_list));
		editor.commit();
	}
	
	public static List getNoteList(Context context) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		// The TypeToken makes Gson build NoteModel elements, unlike the generic read in saveNote.
		List note_list = new Gson().fromJson(sharedPref.getString(context.getString(R.string.note_list), null), new TypeToken<List<NoteModel>>(){}.getType());
		return note_list;
	}
	
	
	/**
	 * Returns the current instant in epoch milliseconds, which is the same value in every time
	 * zone.
	 */
	public static long convertLocalTimeToGMT() {
        
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis();

	}
    
    /**
     * Parses in the device's default time zone and divides by ONE_SECOND, so the result is in
     * seconds, whereas getTimeData takes milliseconds.
     */
    public static long getTimeinLong(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
        Date mDate = null;
        try {
            mDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate.getTime()/ONE_SECOND;
    }


	public static String getTimeData(long yourmilliseconds, Context mCtx) {
        
        // Integer division truncates, so elapsedDays counts whole 24-hour spans, not calendar
        // days: a note 30 hours old gives 108,000,000 / 86,400,000 = 1 and shows as yesterday,
        // while one 23 hours old gives 0 even if it fell on the previous date.
        long elapsedDays = (convertLocalTimeToGMT()-yourmilliseconds)/ONE_DAY;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(yourmilliseconds);
        
        cal.setTimeZone(TimeZone.getDefault());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int monthDay = cal.get(Calendar.DAY_OF_MONTH);
        int year = cal.get(Calendar.YEAR);
        String hrTxt = "";
        String minTxt = "";
        String monthDayTxt = "";
        // Hour, minute and day of month are zero-padded to two digits, so 9:05 becomes 09:05.
        if (hour < 10) {
            hrTxt = "0" + hour;
        } else {
            hrTxt = "" + hour;
        }
        if (min < 10) {
            minTxt = "0" + min;
        } else {
            minTxt = "" + min;
        }
        if (monthDay < 10) {
            monthDayTxt = "0" + monthDay;
        } else {
            monthDayTxt = "" + monthDay;
        }
        String retVal = "";
        if (elapsedDays == 0) {
            String time = hrTxt + ":" + minTxt;
            retVal = time;
        } else if (elapsedDays == 1) {
            String time = hrTxt + ":" + minTxt;
            String day = mCtx.getResources().getString(R.string.moment_posted_on_yesterday);
            retVal = day + ", " +time;
        } else {
            // Two or more days, and any timestamp more than a day in the future (negative
            // elapsedDays), land here. Calendar.MONTH is zero-based, so the month array is read
            // with index 0 for the first month and needs twelve entries; the output is month text,
            // two-digit day, year and time, separated by commas.
            int monthIndex = cal.get(Calendar.MONTH);
            String month = mCtx.getResources().getStringArray(R.array.moment_posted_on_month)[monthIndex];
            retVal = month + " " + monthDayTxt +", "  + year + ", " + hrTxt + ":" + minTxt;
        }
        return retVal;
    }
}
