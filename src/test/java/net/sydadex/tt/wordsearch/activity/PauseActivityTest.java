/*
 * Robolectric tests of the pause screen. They cover its labels and day or night colours, the
 * result code and slide each button leaves with, the pressed look of the settings button, and the
 * click sound. One test walks a full trip to the settings screen and back. It checks that night
 * mode and Spanish chosen there show on the pause screen, on the more-apps screen and in the
 * settings screen's own switches.
 */
package net.sydadex.tt.wordsearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.sydadex.tt.wordsearch.R;
import net.sydadex.tt.wordsearch.data.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PauseActivityTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks both the window background and the colour of the title_2 text, so a mode passes only
	 * if both match.
	 */
	private static void assertMode(Activity activity, int background, int titleColor) {
		assertEquals(activity.getColor(background), ((ColorDrawable) activity.getWindow()
				.getDecorView().getBackground()).getColor());
		assertEquals(activity.getColor(titleColor),
				((TextView) activity.findViewById(R.id.title_2)).getCurrentTextColor());
	}

	/**
	 * Every way out must finish the activity with the given result. The Home test expects -1 as
	 * the enter animation, the value when no transition was set.
	 */
	private static void assertClosed(Activity activity, int resultCode, int enterAnimation) {
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(resultCode, shadow.getResultCode());
		assertEquals(enterAnimation, shadow.getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void opensWithLabelsInDayOrNightColours() {
		PauseActivity day = Robolectric.setupActivity(PauseActivity.class);
		assertEquals("Word Search", text(day, R.id.title));
		assertEquals("Paused", text(day, R.id.title_2));
		assertEquals("Resume", text(day, R.id.resume));
		assertEquals("Restart", text(day, R.id.restart));
		assertEquals("Home", text(day, R.id.home));
		assertMode(day, R.color.app_bg, R.color.button_text);

		Settings.setBooleanValue(day, "nightModeOn", true);
		assertMode(Robolectric.setupActivity(PauseActivity.class), R.color.app_bg_n,
				R.color.text_color_n);
	}

	@Test
	public void resumeBackArrowAndSystemBackResumeWithSlide() {
		// 0 is not a view id here; it marks the system-back case.
		for (int id : new int[] { R.id.resume_btn, R.id.back, 0 }) {
			PauseActivity activity = Robolectric.setupActivity(PauseActivity.class);
			if (id == 0) {
				activity.onBackPressed();
			} else {
				activity.findViewById(id).performClick();
			}
			assertClosed(activity, PauseActivity.RESUME, R.anim.slide_left_to_right_2);
		}
	}

	@Test
	public void restartAsksForNewGameWithSlide() {
		PauseActivity activity = Robolectric.setupActivity(PauseActivity.class);
		activity.findViewById(R.id.restart_btn).performClick();
		assertClosed(activity, PauseActivity.RESTART_GAME, R.anim.slide_left_to_right_2);
	}

	@Test
	public void homeGoesHomeWithoutSlide() {
		PauseActivity activity = Robolectric.setupActivity(PauseActivity.class);
		activity.findViewById(R.id.home_btn).performClick();
		assertClosed(activity, PauseActivity.GO_HOME, -1);
	}

	@Test
	public void settingsButtonLooksPressedWhileTouched() {
		View settings = Robolectric.setupActivity(PauseActivity.class).findViewById(R.id.settings_btn);
		// A down event alone must dim the button, and the up event restores full opacity.
		settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(settings.getAlpha() < 1f);
		settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(1f, settings.getAlpha(), 0f);
	}

	@Test
	public void settingsChangedThereShowOnReturn() {
		// The controller is kept so the pause screen can be stopped and restarted, as happens when
		// another screen covers it and then closes.
		ActivityController<PauseActivity> pause = Robolectric.buildActivity(PauseActivity.class).setup();
		pause.get().findViewById(R.id.settings_btn).performClick();
		Intent started = shadowOf(pause.get()).getNextStartedActivity();
		assertEquals(ConfigActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(R.anim.slide_right_to_left_1,
				shadowOf(pause.get()).getPendingTransitionEnterAnimationResourceId());
		pause.pause().stop();

		// Built from the intent the pause screen sent, as the system would launch it.
		ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, started).setup().get();
		// Night mode starts off in a fresh test, so this click turns it on. The language click
		// then switches the labels at once.
		config.findViewById(R.id.night_mode).performClick();
		config.findViewById(R.id.lang_es).performClick();
		assertEquals("Ajustes", text(config, R.id.title));
		config.findViewById(R.id.back).performClick();
		// ConfigActivity sets no result, hence RESULT_CANCELED.
		assertClosed(config, Activity.RESULT_CANCELED, R.anim.slide_left_to_right_2);

		// On return the screen must pick up both the Spanish labels and the night colours without
		// being recreated.
		pause.restart().resume();
		assertEquals("En pausa", text(pause.get(), R.id.title_2));
		assertEquals("Continuar", text(pause.get(), R.id.resume));
		assertMode(pause.get(), R.color.app_bg_n, R.color.text_color_n);

		// A newly opened more-apps screen shows its night copy with the Spanish title, since every
		// screen reads the same stored values.
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		assertEquals(View.VISIBLE, more.findViewById(R.id.title_2_n).getVisibility());
		assertEquals("Más aplicaciones", text(more, R.id.title_2_n));

		// Reopening settings must check the switches from the stored values, and the language
		// switch from the stored code.
		config = Robolectric.setupActivity(ConfigActivity.class);
		assertTrue(((CompoundButton) config.findViewById(R.id.night_mode)).isChecked());
		assertTrue(((CompoundButton) config.findViewById(R.id.lang_es)).isChecked());
	}

	@Test
	public void tapPlaysClickUntilSoundIsSwitchedOff() {
		// Under Robolectric, MediaPlayer.create needs media info for the click resource. Here 40
		// is the duration in ms and 0 the preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.click),
				new ShadowMediaPlayer.MediaInfo(40, 0));
		final List<MediaPlayer> played = new ArrayList<>();
		// Each created player is recorded, so played.size() counts the sounds started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(player));

		PauseActivity pause = Robolectric.setupActivity(PauseActivity.class);
		pause.findViewById(R.id.restart_btn).performClick();
		assertEquals(1, played.size());
		// Still playing, because the looper has not run past the 40 ms duration.
		assertTrue(played.get(0).isPlaying());

		View settings = pause.findViewById(R.id.settings_btn);
		settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// A move between down and up must not cancel the tap.
		settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		settings.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Runs the click posted by the up event, which starts ConfigActivity and plays the second
		// sound.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ConfigActivity.class.getName(),
				shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, played.size());

		ConfigActivity config = Robolectric.setupActivity(ConfigActivity.class);
		// Sound defaults to on, so this click turns it off. The click for this tap still plays,
		// because the setting is read before the new value is stored, hence the clear below.
		config.findViewById(R.id.sound).performClick();
		assertFalse(((CompoundButton) config.findViewById(R.id.sound)).isChecked());
		played.clear();
		Robolectric.setupActivity(PauseActivity.class).findViewById(R.id.home_btn).performClick();
		// With sound off, the Home tap creates no player at all.
		assertEquals(0, played.size());
	}
}
