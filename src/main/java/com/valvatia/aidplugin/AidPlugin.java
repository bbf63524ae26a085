/*
 * Static bridge around one AdController, kept in static fields together with the activity it was
 * built for. createAid must run first: it posts the controller's creation to the UI thread, and
 * until that task has run every other method finds a null controller and does nothing. The dialog
 * methods also post to the UI thread, while the preloading methods act at once on the caller's
 * thread.
 */
package com.valvatia.aidplugin;

import android.app.Activity;
import android.util.Log;

import jp.live_aid.aid.AdController;

public class AidPlugin {
	/**
	 * Shared by all methods; null until the UI-thread task posted by createAid has run.
	 */
	static AdController mAidAdController; 
	/**
	 * The activity the current controller belongs to; a createAid call with another activity
	 * replaces both fields.
	 */
	static Activity mAidActivity;
	
	public static void createAid(final Activity activity, final String mediaCode) {
		Log.d("AidPlugin", "createAid");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first call on an activity creates the controller. Later calls on it are
				// ignored, even with a different mediaCode.
				if(mAidAdController == null || mAidActivity != activity) { 
					mAidActivity = activity;
					mAidAdController = new AdController(mediaCode, activity);
					mAidAdController.startPreloading(); //広告の読み込み 
				}
			}
		});
	}
	
	/**
	 * Ignores its activity argument. Right after createAid it may still see a null controller,
	 * because createAid only posts its work.
	 */
	public static void startPreloading(Activity activity) { 
		Log.d("AidPlugin", "startPreloading");
		if(mAidAdController != null) { 
			mAidAdController.startPreloading();//広告の読み込み
		}
	}
	
	/**
	 * Like startPreloading, runs on the caller's thread and ignores its activity argument.
	 */
	public static void stopPreloading(Activity activity) { 
		Log.d("AidPlugin", "stopPreloading");
		if(mAidAdController != null) { 
			mAidAdController.stopPreloading();//広告の読み込みを破棄 
		}
	}

	public static void showExitDialog(Activity activity) {
		Log.d("AidPlugin", "showExitDialog");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Skips the request while the controller reports a dialog already showing, so
				// repeated calls do not stack dialogs.
				if(mAidAdController != null && !mAidAdController.isDialogShown()) {
					mAidAdController.showDialog(AdController.DialogType.ON_EXIT); 
				}
			}
		});
	}

	public static void showDemandDialog(Activity activity) {
		Log.d("AidPlugin", "showDemandDialog");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAidAdController != null && !mAidAdController.isDialogShown()) {
					mAidAdController.showDialog(AdController.DialogType.ON_DEMAND); 
				}
			}
		});
	}

}
