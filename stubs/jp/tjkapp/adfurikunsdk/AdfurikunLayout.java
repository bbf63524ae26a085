// Stand-in for the Adfurikun ad SDK's banner: a plain View that logs each call.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Every method only logs; no ad is loaded, rotated or drawn, so the view stays empty.
 */
public class AdfurikunLayout extends View {
	private static final String TAG = "AdfurikunLayout";

	public AdfurikunLayout(Context context) {
		super(context);
		Log.d(TAG, "AdfurikunLayout(" + context + ")");
	}

	public void setAdfurikunAppKey(String appKey) {
		Log.d(TAG, "setAdfurikunAppKey(" + appKey + ")");
	}

	public void setAdfurikunTestMode(boolean testMode) {
		Log.d(TAG, "setAdfurikunTestMode(" + testMode + ")");
	}

	public void startRotateAd() {
		Log.d(TAG, "startRotateAd()");
	}

	public void stopRotateAd() {
		Log.d(TAG, "stopRotateAd()");
	}

	public void restartRotateAd() {
		Log.d(TAG, "restartRotateAd()");
	}

	public void nextAd() {
		Log.d(TAG, "nextAd()");
	}

	public void setTransitionType(int transitionType) {
		Log.d(TAG, "setTransitionType(" + transitionType + ")");
	}

	public void onPause() {
		Log.d(TAG, "onPause()");
	}

	public void onResume() {
		Log.d(TAG, "onResume()");
	}

	public void destroy() {
		Log.d(TAG, "destroy()");
	}
}
