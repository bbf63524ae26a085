// Stand-in for the i-mobile ad SDK's icon bar: a plain View that logs what it is created with.
package jp.co.imobile.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdIconView extends View {
	private static final String TAG = "AdIconView";

	private AdIconView(Activity activity) {
		super(activity);
	}

	public static AdIconView create(Activity activity, int mediaId, int spotId, int iconNumber,
			AdIconViewParams params) {
		Log.d(TAG, "create(" + activity + ", " + mediaId + ", " + spotId + ", " + iconNumber
			+ ", " + params + ")");
		return new AdIconView(activity);
	}

	public void start() {
		Log.d(TAG, "start()");
	}
}
