/*
 * Plays a raw sound on a new MediaPlayer for each call. The sound setting is read every time and
 * counts as on until a value is stored.
 */
package net.sydadex.tt.wordsearch.game;

import android.content.Context;
import android.media.MediaPlayer;

import net.sydadex.tt.wordsearch.activity.MoreActivity;
import net.sydadex.tt.wordsearch.data.Settings;

public class SoundPlayer {
	/**
	 * Plays a raw sound once, unless the sound setting is off.
	 */
	public static void playSound(Context context, int resId) {
		if (!Settings.getBooleanValue(context, MoreActivity.SOUND, true)) {
			return;
		}
		MediaPlayer player = MediaPlayer.create(context, resId);
		// create returns null when the sound cannot be prepared, and then nothing plays.
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
