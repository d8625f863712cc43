package net.sydadex.tt.wordsearch.game;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

import net.sydadex.tt.wordsearch.data.Settings;

public class ContextUtil {
	/** Settings key of the chosen language code, such as "es"; unset means the device's own. */
	public static final String LANGUAGE = "language";

	/**
	 * The app's resources in the chosen language, fetched fresh on each call.
	 */
	public static Resources getCustomResources(Context context) {
		String language = Settings.getStringValue(context, LANGUAGE, null);
		if (language == null) {
			return context.getResources();
		}
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale(language));
		return context.createConfigurationContext(config).getResources();
	}

	public static void buttonDown(View v) {
		v.setAlpha(0.5f);
	}

	public static void buttonUp(View v) {
		v.setAlpha(1f);
	}
}
