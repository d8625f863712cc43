// Stand-in for the Play Games sign-in helper, a sign-in service that is not rebuilt here: it holds
// only the members the app calls, and does nothing. Nothing in the app creates one.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {
	public void onStart(Activity activity) {
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}
}
