/*
 * Settings screen whose switches start from the stored values and write each change back through
 * Settings as soon as it is clicked. Labels come from ContextUtil.getCustomResources, which reads
 * the stored language on every call, so calling setLabels after a language click redraws the
 * screen in that language at once. onResume relabels too, and that also gives the first labels,
 * since onCreate sets none. Back closes the screen with a slide and sets no result.
 */
package net.sydadex.tt.wordsearch.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import net.sydadex.tt.wordsearch.R;
import net.sydadex.tt.wordsearch.data.Settings;
import net.sydadex.tt.wordsearch.game.ContextUtil;
import net.sydadex.tt.wordsearch.game.SoundPlayer;

/**
 * Settings screen: night mode, sound and language, each stored as soon as it is changed.
 */
public class ConfigActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);

		((CompoundButton) findViewById(R.id.night_mode)).setChecked(Settings
				.getBooleanValue(this, "nightModeOn", false));
		((CompoundButton) findViewById(R.id.sound)).setChecked(Settings
				.getBooleanValue(this, MoreActivity.SOUND, true));
		// With no stored choice the device's language shows, so the choice follows what shows.
		String language = ContextUtil.getCustomResources(this).getConfiguration()
				.getLocales().get(0).getLanguage();
		((CompoundButton) findViewById(language.equals("es") ? R.id.lang_es
				: R.id.lang_en)).setChecked(true);

		// All five views share the one onClick below, which tells them apart by id.
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.night_mode).setOnClickListener(this);
		findViewById(R.id.sound).setOnClickListener(this);
		findViewById(R.id.lang_en).setOnClickListener(this);
		findViewById(R.id.lang_es).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click sound runs before the new value is stored. So switching sound off still plays
		// this tap's click, while switching it back on is silent.
		SoundPlayer.playSound(this, R.raw.click);
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.night_mode:
			// By the time onClick runs the switch has already flipped, so isChecked gives the new
			// value.
			Settings.setBooleanValue(this, "nightModeOn",
					((CompoundButton) v).isChecked());
			break;
		case R.id.sound:
			Settings.setBooleanValue(this, MoreActivity.SOUND,
					((CompoundButton) v).isChecked());
			break;
		case R.id.lang_en:
			// The code is stored first because setLabels fetches resources by the stored code.
			Settings.setStringValue(this, ContextUtil.LANGUAGE, "en");
			setLabels();
			break;
		case R.id.lang_es:
			Settings.setStringValue(this, ContextUtil.LANGUAGE, "es");
			setLabels();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setLabels();
	}

	public void setLabels() {
		Resources resources = ContextUtil.getCustomResources(this);
		((TextView) findViewById(R.id.title)).setText(resources.getString(R.string.settings));
		((TextView) findViewById(R.id.night_mode)).setText(resources.getString(R.string.night_mode));
		((TextView) findViewById(R.id.sound)).setText(resources.getString(R.string.sound));
		((TextView) findViewById(R.id.lang_en)).setText(resources.getString(R.string.english));
		((TextView) findViewById(R.id.lang_es)).setText(resources.getString(R.string.spanish));
	}

	@Override
	public void onBackPressed() {
		// The transition is set after finish so the close slides left to right. The caller gets
		// RESULT_CANCELED, since no result is set.
		finish();
		overridePendingTransition(R.anim.slide_left_to_right_2,
				R.anim.slide_left_to_right_1);
	}
}
