/*
 * Pause menu shown over a game that reports the player's choice back through the activity result.
 * Resume, the back button and the back key finish with no result set. Restart finishes with
 * RESTART_GAME and home finishes with GO_HOME. Settings opens ConfigActivity on top without
 * closing this screen. Each onResume re-reads the night-mode setting and the label strings, so
 * changes made in settings show on return.
 */
package net.sydadex.tt.wordsearch.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.sydadex.tt.wordsearch.R;
import net.sydadex.tt.wordsearch.data.Settings;
import net.sydadex.tt.wordsearch.game.ContextUtil;
import net.sydadex.tt.wordsearch.game.SoundPlayer;

public class PauseActivity extends Activity implements View.OnClickListener {
	/**
	 * Result codes for the caller. RESUME (0) is never set explicitly: finishing without setResult
	 * yields RESULT_CANCELED, which is also 0.
	 */
	public static final int RESUME = 0;
	public static final int RESTART_GAME = 1;
	public static final int GO_HOME = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pause);

		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.resume_btn).setOnClickListener(this);
		findViewById(R.id.restart_btn).setOnClickListener(this);
		findViewById(R.id.home_btn).setOnClickListener(this);
		// Gives press feedback via ContextUtil on ACTION_DOWN and ACTION_UP. Returning false
		// leaves the touch unconsumed, so the click listener registered below still fires.
		findViewById(R.id.settings_btn).setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int action = event.getAction();
						if (action == MotionEvent.ACTION_DOWN) {
							ContextUtil.buttonDown(v);

						}

						if (action == MotionEvent.ACTION_UP) {
							ContextUtil.buttonUp(v);

						}

						return false;
					}
				});
		findViewById(R.id.settings_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click sound plays for every handled button before its action runs.
		SoundPlayer.playSound(this, R.raw.click);
		switch (v.getId()) {
		// No setResult here, so the caller receives RESULT_CANCELED (0), the same value as RESUME.
		case R.id.resume_btn:
		case R.id.back:
			finish();
			overridePendingTransition(R.anim.slide_left_to_right_2,
					R.anim.slide_left_to_right_1);
			break;
		case R.id.restart_btn:
			setResult(RESTART_GAME);
			finish();

			overridePendingTransition(R.anim.slide_left_to_right_2,
					R.anim.slide_left_to_right_1);
			break;
		case R.id.home_btn:
			// Unlike restart and resume, no overridePendingTransition follows, so closing to home
			// uses the default window transition.
			setResult(GO_HOME);
			finish();
			break;
		case R.id.settings_btn:
			// This screen stays underneath ConfigActivity; returning from it triggers onResume,
			// which re-applies the mode and labels.
			Intent i = new Intent(this, ConfigActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.slide_right_to_left_1,
					R.anim.slide_right_to_left_2);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setLabels();
		toggleMode();
		setLabels();
	}

	public void setLabels() {
		// Fetched fresh on each call rather than kept in a field.
		Resources resources = ContextUtil.getCustomResources(this);
		String title = resources.getString(R.string.app_name);
		String pause = resources.getString(R.string.paused);

		String resume = resources.getString(R.string.resume);
		String restart = resources.getString(R.string.restart);
		String home = resources.getString(R.string.home);

		TextView label = findViewById(R.id.title);

		label.setText(title);

		label = findViewById(R.id.title_2);
		label.setText(pause);

		label = findViewById(R.id.resume);
		label.setText(resume);
		label = findViewById(R.id.restart);
		label.setText(restart);
		label = findViewById(R.id.home);
		label.setText(home);

	}

	public void toggleMode() {

		// Default false, so the day styling applies when the setting was never stored.
		boolean nightModeOn = Settings.getBooleanValue(this, "nightModeOn",
				false);

		// The window's decor view is used, so the background colour covers the whole window, not
		// just the content layout.
		View root = getWindow().getDecorView();

		View title_2_cont = findViewById(R.id.title_2_container);
		TextView title_1 = findViewById(R.id.title);
		TextView title_2 = findViewById(R.id.title_2);

		View separator = findViewById(R.id.separator);

		ImageButton back = findViewById(R.id.back);

		View resume_cont = findViewById(R.id.resume_btn);
		View restart_cont = findViewById(R.id.restart_btn);
		View home_cont = findViewById(R.id.home_btn);

		TextView resume = findViewById(R.id.resume);
		TextView restart = findViewById(R.id.restart);
		TextView home = findViewById(R.id.home);

		ImageView ic1 = findViewById(R.id.ic1);
		ImageView ic2 = findViewById(R.id.ic2);
		ImageView ic3 = findViewById(R.id.ic3);

		ImageButton settings = findViewById(R.id.settings_btn);
		// Night mode changes

		if (nightModeOn) {

			root.setBackgroundColor(ContextCompat.getColor(this,
					R.color.app_bg_n));
			title_2_cont.setBackgroundColor(ContextCompat.getColor(this,
					R.color.secondary_color_n));
			int color = ContextCompat.getColor(this, R.color.text_color_n);

			title_1.setTextColor(color);
			title_2.setTextColor(color);

			separator.setBackgroundColor(ContextCompat.getColor(this,
					R.color.stripe_n));
			back.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.arrow_left_n));

			resume_cont.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
			restart_cont.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
			home_cont.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
			resume.setTextColor(color);
			restart.setTextColor(color);
			home.setTextColor(color);
			ic1.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
			ic2.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
			ic3.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
			ic1.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.resume_icon_n));
			ic2.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.restart_icon_n));
			ic3.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.home_icon_n));

			settings.setBackgroundResource(R.drawable.toolbar_icon_bg_n);
			settings.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.settings_icon_n));


		} else {

			root.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg));
			title_2_cont.setBackgroundColor(ContextCompat.getColor(this,
					R.color.secondary_color));
			// In day mode the first title gets its own colour, while the second title and the
			// separator share button_text, and the three button labels use pause_btn_color.
			title_1.setTextColor(ContextCompat.getColor(this,
					R.color.diff_title));
			int color = ContextCompat.getColor(this, R.color.button_text);
			title_2.setTextColor(color);
			separator.setBackgroundColor(color);
			back.setImageDrawable(ContextCompat.getDrawable(this,
					R.drawable.arrow_left));
			
			resume_cont.setBackgroundResource(R.drawable.btn_difficulty_selector);
			restart_cont.setBackgroundResource(R.drawable.btn_difficulty_selector);
			home_cont.setBackgroundResource(R.drawable.btn_difficulty_selector);
			
			resume.setTextColor(ContextCompat.getColor(this,
					R.color.pause_btn_color));
			restart.setTextColor(ContextCompat.getColor(this,
					R.color.pause_btn_color));
			home.setTextColor(ContextCompat.getColor(this,
					R.color.pause_btn_color));
			
			ic1.setBackgroundResource(R.drawable.diff_icon_bg);
			ic2.setBackgroundResource(R.drawable.diff_icon_bg);
			ic3.setBackgroundResource(R.drawable.diff_icon_bg);
			
			ic1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.resume_icon));
			ic2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.restart_icon));
			ic3.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.home_icon));
			
			settings.setBackgroundResource(R.drawable.toolbar_icon_bg);
			settings.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.settings_icon));
		}

	}

	@Override
	public void onBackPressed() {

		// Same as the resume button: no result is set, so the caller sees RESULT_CANCELED (0,
		// equal to RESUME), and the screen slides out the same way.
		finish();

		overridePendingTransition(R.anim.slide_left_to_right_2,
				R.anim.slide_left_to_right_1);
	}

}
