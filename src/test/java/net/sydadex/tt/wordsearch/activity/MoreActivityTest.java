/*
 * Robolectric tests of the more-apps screen. They check which of its two view sets, day or night,
 * shows for the stored mode, and the store link each app button starts. They also check the web
 * page or toast when the store app is missing, and the slide and OK result on leaving. Each test
 * builds fresh activities with setupActivity, which runs them through to resumed.
 */
package net.sydadex.tt.wordsearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import net.sydadex.tt.wordsearch.R;
import net.sydadex.tt.wordsearch.data.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	/**
	 * Views of the day copy of the layout. NIGHT lists the matching night ids in the same order,
	 * and each test expects one set visible and the other gone.
	 */
	private static final int[] DAY = { R.id.day, R.id.title, R.id.separator, R.id.title_2_cont,
			R.id.back, R.id.title_2, R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3 };
	private static final int[] NIGHT = { R.id.night, R.id.title_n, R.id.separator_n,
			R.id.title_2_cont_n, R.id.back_n, R.id.title_2_n, R.id.linearLayout1_n,
			R.id.linearLayout2_n, R.id.linearLayout3_n };

	private static void assertVisibility(Activity activity, int[] ids, int visibility) {
		for (int id : ids) {
			assertEquals(visibility, activity.findViewById(id).getVisibility());
		}
	}

	/** The clock starts near 0 here, not long after boot as on a phone. */
	private static void waitASecond() {
		// Advances the main looper's clock by a full second, so the next tap falls past the
		// one-second guard between accepted taps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	@Test
	public void showsOnlyTheCopyOfTheStoredMode() {
		MoreActivity day = Robolectric.setupActivity(MoreActivity.class);
		assertVisibility(day, DAY, View.VISIBLE);
		assertVisibility(day, NIGHT, View.GONE);
		// Day mode also paints the scroll view in the preview background colour.
		assertEquals(day.getColor(R.color.preview_bg),
				((ColorDrawable) day.findViewById(R.id.scroll_view).getBackground()).getColor());
		assertEquals("More apps", ((TextView) day.findViewById(R.id.title_2)).getText().toString());

		// Written before the second activity is set up, so that activity opens with night mode
		// already stored.
		Settings.setBooleanValue(day, "nightModeOn", true);
		MoreActivity night = Robolectric.setupActivity(MoreActivity.class);
		assertVisibility(night, NIGHT, View.VISIBLE);
		assertVisibility(night, DAY, View.GONE);
		assertEquals("Word Search", ((TextView) night.findViewById(R.id.title_n)).getText().toString());
	}

	@Test
	public void eachAppButtonOpensItsStorePage() {
		// The list mixes day and night ids, and the buttons in turn must open the six packages
		// below; for example app2_2_n goes to flagspuzzle.
		int[] buttons = { R.id.app1_1, R.id.app1_2_n, R.id.app2_1, R.id.app2_2_n, R.id.app3_1, R.id.app3_2_n };
		String[] packages = { "threesixty", "solitaire", "footballquiz", "flagspuzzle", "mathquiz",
				"guesstheplace" };
		MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		for (int i = 0; i < buttons.length; i++) {
			// Without this wait every tap after the first would fall inside the guard and start
			// nothing.
			waitASecond();
			activity.findViewById(buttons[i]).performClick();
			assertEquals(Uri.parse("market://details?id=com.sydadex." + packages[i]),
					shadow.getNextStartedActivity().getData());
		}
		// A second tap within one second of the last accepted one does nothing.
		activity.findViewById(R.id.app1_1).performClick();
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void withoutStoreAppOpensWebPageElseToast() {
		// With checkActivities on, startActivity fails for intents that no activity can take. So
		// the market link fails and only the web URL registered next can open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String web = "https://play.google.com/store/apps/details?id=com.sydadex.mathquiz";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
		waitASecond();
		activity.findViewById(R.id.app3_1).performClick();
		assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());

		waitASecond();
		// Nothing is registered for this button's links, so no activity starts and a toast shows
		// instead.
		activity.findViewById(R.id.app3_2).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Google Play is not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backArrowAndSystemBackReturnOkWithSlide() {
		// Runs the same checks for the back arrow and for system back.
		for (boolean arrow : new boolean[] { true, false }) {
			MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
			if (arrow) {
				activity.findViewById(R.id.back).performClick();
			} else {
				activity.onBackPressed();
			}
			assertTrue(activity.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
			assertEquals(R.anim.slide_left_to_right_2,
					shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		}
	}
}
