// Stand-in for the Aid ad SDK's controller: it logs each call and shows a plain dialog in place
// of an ad.
package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";

	public enum DialogType { ON_EXIT, ON_DEMAND }

	private final String mediaCode;
	private final Activity activity;
	private AlertDialog dialog = null;

	public AdController(String mediaCode, Activity activity) {
		Log.d(TAG, "AdController(" + mediaCode + ", " + activity + ")");
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	public void startPreloading() {
		Log.d(TAG, "startPreloading()");
	}

	public void stopPreloading() {
		Log.d(TAG, "stopPreloading()");
	}

	public boolean isDialogShown() {
		Log.d(TAG, "isDialogShown()");
		return dialog != null && dialog.isShowing();
	}

	public void showDialog(DialogType type) {
		Log.d(TAG, "showDialog(" + type + ")");
		dialog = new AlertDialog.Builder(activity)
			.setTitle(type.name())
			.setMessage(type + " ad for media " + mediaCode)
			.setPositiveButton("Close", null)
			.show();
	}
}
