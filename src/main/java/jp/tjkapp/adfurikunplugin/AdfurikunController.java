/*
 * Singleton that shows one AdfurikunLayout banner inside a full-screen RelativeLayout placed over
 * UraUnityPlayerActivity.currentActivity. Static entry points reach the instance through
 * getInstance and post their view work to that activity's UI thread. The show methods build the
 * view on first use and then set the banner's transition, gravity and padding. Visibility and
 * next-ad calls do nothing until the view exists. The instance observes the activity, passes
 * pause, resume and destroy events to the view, and on destroy drops itself so the next call
 * starts over.
 */
package jp.tjkapp.adfurikunplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

import java.util.Observable;
import java.util.Observer;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class AdfurikunController implements Observer {
	public static final String TAG = "AdfurikunController";
	/**
	 * Cleared by an onDestroy event; the view fields below belong to the instance and so start
	 * again as null with a new one.
	 */
	private static AdfurikunController _instance = null;
	private AdfurikunLayout adfurikunView = null;
	private RelativeLayout adViewLayout = null;

	/**
	 * Banner height in dp, converted to px in initAdView.
	 */
	private static final int AD_HEIGHT = 50;

	/**
	 * Plugin-side transition codes; setTransitionType maps each one to an SDK value, for example
	 * TYPE_RANDOM (1) to -2.
	 */
	public static final int TYPE_NOTHING = 0;
	public static final int TYPE_RANDOM = 1;
	public static final int TYPE_SLIDE_FROM_RIGHT = 2;
	public static final int TYPE_SLIDE_FROM_LEFT = 3;
	public static final int TYPE_SLIDE_FROM_TOP = 4;
	public static final int TYPE_SLIDE_FROM_BOTTOM = 5;
	public static final int TYPE_FADEIN_FADEOUT = 6;

	/**
	 * The first call, and the first after the activity is destroyed, creates the instance and
	 * subscribes it to UraUnityPlayerActivity.currentActivity, which must be set by then.
	 */
	public static AdfurikunController getInstance() {
		if (_instance == null) {
			Log.d(TAG, "create instance");
			_instance = new AdfurikunController();
			UraUnityPlayerActivity.currentActivity.addObserver(_instance);
		}
		return _instance;
	}
	public static void showTopCenter(final String appKey, final int offset, final int transitionType, final boolean isTest) {
		Log.d(TAG, "showTopCenter");
		getInstance()._showTopCenter(appKey, offset, transitionType, isTest);
	}

	/**
	 * Only the first show call on an activity builds the view and uses appKey and isTest. Later
	 * calls change only transition, gravity and padding.
	 */
	public void _showTopCenter(final String appKey, final int offset, final int transitionType, final boolean isTest) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initAdView(appKey, isTest);
				setTransitionType(transitionType);
				adViewLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				// offset becomes top padding of the full-screen wrapper, in px, pushing the banner
				// down from the top edge.
				adViewLayout.setPadding(0, offset, 0, 0);
			}
		});
	}	
	/**
	 * Same as showTopCenter but anchors the banner to the bottom; offset becomes bottom padding
	 * and lifts the banner above the bottom edge.
	 */
	public static void showBottomCenter(final String appKey, final int offset, final int transitionType, final boolean isTest) {
		Log.d(TAG, "showBottomCenter");
		getInstance()._showBottomCenter(appKey, offset, transitionType, isTest);
	}

	public void _showBottomCenter(final String appKey, final int offset, final int transitionType, final boolean isTest) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initAdView(appKey,isTest);
				setTransitionType(transitionType);
				adViewLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				adViewLayout.setPadding(0, 0, 0, offset);
			}
		});
	}

	/**
	 * Here getInstance runs inside the UI-thread task. Before any show call it only creates the
	 * instance, and nextAdfurikun finds no view.
	 */
	public static void nextAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getInstance().nextAdfurikun();
			}
		});
	}
	public static void setVisibility(boolean isVisible){
		
		// getInstance runs on the caller's thread; only the visibility change is posted to the UI
		// thread.
		getInstance()._setVisibility(isVisible);
		
	}
	public void _setVisibility(final boolean isVisible){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adfurikunView!=null){
					if(isVisible){
					adfurikunView.setVisibility(View.VISIBLE);	
					}else{
					// INVISIBLE keeps the banner's space in the layout, unlike GONE.
					adfurikunView.setVisibility(View.INVISIBLE);	
					}
				}
			}
		});
	}
	public static void showAdfurikun(){
		setVisibility(true);
	}
	public static void hideAdfurikun(){
		setVisibility(false);
	}

	/**
	 * Runs on the calling thread and does nothing before initAdView has built the view.
	 */
	public void stopAdfurikun() {
		if (adfurikunView != null) {
			adfurikunView.stopRotateAd();
		}
	}

	public void restartAdfurikun() {
		if (adfurikunView != null) {
			adfurikunView.restartRotateAd();
		}
	}

	public void nextAdfurikun() {
		if (adfurikunView != null) {
			adfurikunView.nextAd();
		}
	}

	/**
	 * Unknown codes fall to default and leave the current transition unchanged; nothing happens
	 * before the view exists.
	 */
	public void setTransitionType(int transitionType) {
		if (adfurikunView != null) {
			// map plugin transition types to the SDK's transition values
			switch (transitionType) {
					case TYPE_NOTHING:
							adfurikunView.setTransitionType(-1);
							break;
					case TYPE_RANDOM:
							adfurikunView.setTransitionType(-2);
							break;
					case TYPE_SLIDE_FROM_RIGHT:
							adfurikunView.setTransitionType(0);
							break;
					case TYPE_SLIDE_FROM_LEFT:
							adfurikunView.setTransitionType(1);
							break;
					case TYPE_SLIDE_FROM_TOP:
							adfurikunView.setTransitionType(2);
							break;
					case TYPE_SLIDE_FROM_BOTTOM:
							adfurikunView.setTransitionType(3);
							break;
					case TYPE_FADEIN_FADEOUT:
							adfurikunView.setTransitionType(4);
							break;
					default:
							break;
			}     
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	    Log.d(TAG, "received event:" + data.toString());
		// Only String events are handled. They reach the view only once it exists; earlier events
		// are logged and dropped, but onDestroy still ends this instance below.
		if (data instanceof String && adfurikunView != null) {
			if ("onPause".equals(data)) {
				adfurikunView.onPause();
			}
			else if ("onResume".equals(data)) {
				adfurikunView.onResume();
			}
			else if ("onDestroy".equals(data)) {
				adfurikunView.destroy();
			}
		}
		if ("onDestroy".equals(data)) {
			// The next call builds a new instance and banner on the activity that is current then.
			observable.deleteObserver(this);
			_instance = null;
		}
	}

	/**
	 * Always uses the activity that is current at call time, not necessarily the one the banner
	 * was built on.
	 */
	private static void runOnUiThread(Runnable runnable) {
		Activity activity = UraUnityPlayerActivity.currentActivity;
		activity.runOnUiThread(runnable);
	}

	@SuppressLint("InlinedApi")
	private void initAdView(String appKey, boolean isTest) {
		// Builds the view only once per activity; later calls reuse it, and appKey and isTest are
		// not applied again.
		if(adfurikunView == null){
			Activity activity = UraUnityPlayerActivity.currentActivity;
			Log.d(TAG, "activity:" + activity.getClass().toString());

			adViewLayout = new RelativeLayout(activity);
			adfurikunView = new AdfurikunLayout(activity);

			//dpからpixelへの変換
			float scale = activity.getResources().getDisplayMetrics().density;
			// The +0.5 rounds to the nearest px: density 3.0 gives (int)(150 + 0.5) = 150 px.
			int ad_height = (int) (AD_HEIGHT * scale + 0.5f);
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ad_height);
			// The banner spans the width at a fixed height, and the wrapper fills the content
			// area, so the gravity and padding set by the show methods position the banner.
			adViewLayout.addView(adfurikunView, viewParams);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			activity.addContentView(adViewLayout, layoutParams);     
			adfurikunView.setAdfurikunAppKey(appKey);
			adfurikunView.setAdfurikunTestMode(isTest);      
			// onResume is called at once because update forwards only events that arrive after the
			// view exists, so an earlier resume would never reach it.
			adfurikunView.startRotateAd();
			adfurikunView.onResume();
		}
	}
}
