/*
 * Shows a "more apps" screen in a day or night look, chosen from the stored "nightModeOn" setting,
 * and sends each app button to that app's store listing. A store click first tries a market: URI,
 * then the https store page, and shows a toast if neither can be opened. All store buttons share
 * one timestamp, so a second accepted click must come at least 1000 ms after the last one. Titles
 * are refilled on every resume from the resources fetched in onCreate. Back finishes with
 * RESULT_OK and a slide animation, unless a lang_confirm view is present, which is faded out and
 * removed instead.
 */
package net.sydadex.tt.wordsearch.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.example.games.basegameutils.GameHelper;

import net.sydadex.tt.wordsearch.Config;
import net.sydadex.tt.wordsearch.R;
import net.sydadex.tt.wordsearch.data.Settings;
import net.sydadex.tt.wordsearch.game.ContextUtil;
import net.sydadex.tt.wordsearch.game.SoundPlayer;

public class MoreActivity extends Activity implements View.OnClickListener {
	public final static String SOUND = "sound";

	private Resources resources;
	private GameHelper gameHelper;


	/**
	 * Time in elapsedRealtime milliseconds of the last store click that was let through; shared by
	 * every store button, so a click on a different app inside the same second is also ignored.
	 * Starting at 0 lets the first click pass unless the device booted less than a second ago.
	 */
	private long mLastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		
		
		// Default false, so a missing setting gives the day look.
		boolean nightModeOn = Settings.getBooleanValue(this, "nightModeOn", false);


		TextView title = findViewById(R.id.title);
		TextView title_n = findViewById(R.id.title_n);
		TextView title_2 = findViewById(R.id.title_2);
		TextView title_2_n = findViewById(R.id.title_2_n);
		ScrollView scroll_view = findViewById(R.id.scroll_view);

		// Only the chosen variant's views are made visible here; the other variant's views keep
		// whatever visibility the layout gives them.
		if (nightModeOn) {

			findViewById(R.id.night).setVisibility(View.VISIBLE);
			title_n.setVisibility(View.VISIBLE);
			findViewById(R.id.separator_n).setVisibility(View.VISIBLE);
			findViewById(R.id.title_2_cont_n).setVisibility(View.VISIBLE);
			findViewById(R.id.back_n).setVisibility(View.VISIBLE);
			title_2_n.setVisibility(View.VISIBLE);
			findViewById(R.id.linearLayout1_n).setVisibility(View.VISIBLE);
			findViewById(R.id.linearLayout2_n).setVisibility(View.VISIBLE);
			findViewById(R.id.linearLayout3_n).setVisibility(View.VISIBLE);

		} else {
			
			findViewById(R.id.day).setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			findViewById(R.id.separator).setVisibility(View.VISIBLE);
			findViewById(R.id.title_2_cont).setVisibility(View.VISIBLE);
			findViewById(R.id.back).setVisibility(View.VISIBLE);
			title_2.setVisibility(View.VISIBLE);
			// The scroll view background is set only in day mode; in night mode it keeps the
			// layout's own background.
			scroll_view.setBackgroundColor(ContextCompat.getColor(this,
					R.color.preview_bg));
			findViewById(R.id.linearLayout1).setVisibility(View.VISIBLE);
			findViewById(R.id.linearLayout2).setVisibility(View.VISIBLE);
			findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
		}

		ImageButton app1_1 = findViewById(R.id.app1_1);
		app1_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=com.sydadex.threesixty"));
				if (MyStartActivity(i) == false) {
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.threesixty"));
					if (MyStartActivity(i) == false) {
						Toast.makeText(
								MoreActivity.this,
								getResources().getString(
										R.string.noGooglePlayMessage),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		


	
		// Both the day and the night view IDs are registered, so whichever variant is visible
		// routes its clicks to onClick below.
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.back_n).setOnClickListener(this);
		findViewById(R.id.app1_1).setOnClickListener(this);
		findViewById(R.id.app1_1_n).setOnClickListener(this);
		findViewById(R.id.app1_2).setOnClickListener(this);
		findViewById(R.id.app1_2_n).setOnClickListener(this);
		findViewById(R.id.app2_1).setOnClickListener(this);
		findViewById(R.id.app2_1_n).setOnClickListener(this);
		findViewById(R.id.app2_2).setOnClickListener(this);
		findViewById(R.id.app2_2_n).setOnClickListener(this);
		findViewById(R.id.app3_1).setOnClickListener(this);
		findViewById(R.id.app3_1_n).setOnClickListener(this);
		findViewById(R.id.app3_2).setOnClickListener(this);
		findViewById(R.id.app3_2_n).setOnClickListener(this);
		
		
		// Kept in a field because setLabels reads it; onCreate always runs before onResume, so it
		// is set before first use.
		resources = ContextUtil.getCustomResources(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (Config.enableLeaderboardsAndAchievements) {
			if (gameHelper != null) {
				gameHelper.onStop();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (Config.enableLeaderboardsAndAchievements) {
			if (gameHelper != null) {
				gameHelper.onStart(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The click sound plays before the debounce check, so even an ignored click still makes a
		// sound.
		SoundPlayer.playSound(this, R.raw.click);
	

		switch (v.getId()) {

		case R.id.back:
		case R.id.back_n:
			// RESULT_OK with no data Intent; the transition call after finish sets the exit
			// animation for this close.
			setResult(RESULT_OK, null);
			finish();

			overridePendingTransition(R.anim.slide_left_to_right_2,
					R.anim.slide_left_to_right_1);
			break;
		case R.id.app1_1:
		case R.id.app1_1_n:
			// Debounce example: the last accepted click was at 5000 ms. A click at 5600 gives 600
			// < 1000 and returns. A click at 6200 gives 1200, passes, and stores 6200 as the new
			// time.
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The market: URI is tried first. If no activity handles it, MyStartActivity returns
			// false and the same Intent is reused with the web URL. Only if that also fails does
			// the toast appear.
			i.setData(Uri.parse("market://details?id=com.sydadex.threesixty"));
			if (MyStartActivity(i) == false) {
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.threesixty"));
				if (MyStartActivity(i) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Same debounce and two-step fallback as the case above, for a different store listing;
		// the remaining cases follow the same pattern.
		case R.id.app1_2:
		case R.id.app1_2_n:
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent j = new Intent(Intent.ACTION_VIEW);
			j.setData(Uri.parse("market://details?id=com.sydadex.solitaire"));
			if (MyStartActivity(j) == false) {
				j.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.solitaire"));
				if (MyStartActivity(j) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.app2_1:
		case R.id.app2_1_n:
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent k = new Intent(Intent.ACTION_VIEW);
			k.setData(Uri.parse("market://details?id=com.sydadex.footballquiz"));
			if (MyStartActivity(k) == false) {
				k.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.footballquiz"));
				if (MyStartActivity(k) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.app2_2:
		case R.id.app2_2_n:
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent l = new Intent(Intent.ACTION_VIEW);
			l.setData(Uri.parse("market://details?id=com.sydadex.flagspuzzle"));
			if (MyStartActivity(l) == false) {
				l.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.flagspuzzle"));
				if (MyStartActivity(l) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.app3_1:
		case R.id.app3_1_n:
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent m = new Intent(Intent.ACTION_VIEW);
			m.setData(Uri.parse("market://details?id=com.sydadex.mathquiz"));
			if (MyStartActivity(m) == false) {
				m.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.mathquiz"));
				if (MyStartActivity(m) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.app3_2:
		case R.id.app3_2_n:
			if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
				return;
			}
			mLastClickTime = SystemClock.elapsedRealtime();
			Intent n = new Intent(Intent.ACTION_VIEW);
			n.setData(Uri.parse("market://details?id=com.sydadex.guesstheplace"));
			if (MyStartActivity(n) == false) {
				n.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sydadex.guesstheplace"));
				if (MyStartActivity(n) == false) {
					Toast.makeText(
							MoreActivity.this,
							getResources().getString(
									R.string.noGooglePlayMessage),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		}
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (gameHelper != null) {
			gameHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Each time the screen comes back, setLabels runs again with the Resources object fetched once
	 * in onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		setLabels();

	}


	/**
	 * Writes the same two strings into both the day and night title views, so the visible variant
	 * shows them whichever mode was chosen.
	 */
	public void setLabels() {

		String app_name = resources.getString(R.string.app_name);
		String title = resources.getString(R.string.moreAppsTitle);

		((TextView) findViewById(R.id.title)).setText(app_name);
		((TextView) findViewById(R.id.title_2)).setText(title);

		((TextView) findViewById(R.id.title_n)).setText(app_name);
		((TextView) findViewById(R.id.title_2_n)).setText(title);


	}

	@Override
	public void onBackPressed() {
		// A lang_confirm view found in the hierarchy means back dismisses it instead of leaving
		// the screen.
		final View confirm = findViewById(R.id.lang_confirm);

		if (confirm != null) {
			// Stops any running animation on the view, so the new fade always starts from full
			// opacity, for example when back is pressed again during the 300 ms fade.
			confirm.clearAnimation();
			AlphaAnimation anim = new AlphaAnimation(1f, 0f);
			anim.setDuration(300);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					((RelativeLayout) findViewById(R.id.root))
							.removeView(confirm);
				}
			});
			confirm.startAnimation(anim);
		} else {
			setResult(RESULT_OK, null);
			finish();

			overridePendingTransition(R.anim.slide_left_to_right_2,
					R.anim.slide_left_to_right_1);
		}
	}

	/**
	 * Returns true once startActivity succeeds and false only for ActivityNotFoundException; any
	 * other exception still propagates to the caller.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}


}
