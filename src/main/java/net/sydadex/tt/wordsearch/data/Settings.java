/*
 * Static reads and writes over one private preferences file named "settings", shared by every
 * screen, so a value set in one activity shows in the next. Each call opens the file by name, and
 * callers pass the keys in.
 */
package net.sydadex.tt.wordsearch.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class Settings {
	private static final String NAME = "settings";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
		return preferences(context).getBoolean(key, defaultValue);
	}

	public static void setBooleanValue(Context context, String key, boolean value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read straight after sees the new value.
		preferences(context).edit().putBoolean(key, value).apply();
	}

	public static String getStringValue(Context context, String key, String defaultValue) {
		return preferences(context).getString(key, defaultValue);
	}

	public static void setStringValue(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).apply();
	}
}
