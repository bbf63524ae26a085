/*
 * Records the most recently created player activity in a static field and relays its pause, resume
 * and destroy callbacks, as String data, to observers registered with addObserver. The field stays
 * null until some onCreate has run.
 */
package com.hogehoge.unity.uraunityplayeractivity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * The Unity player activity that the plugins reach as currentActivity. Its observers receive the
 * String events "onPause", "onResume" and "onDestroy".
 */
public class UraUnityPlayerActivity extends UnityPlayerActivity {
	public static UraUnityPlayerActivity currentActivity = null;

	private final Observable lifecycle = new Observable() {
		@Override
		public void notifyObservers(Object data) {
			// Observable delivers nothing unless its changed flag is set, and each delivery clears
			// the flag again, so it is set anew before every event.
			setChanged();
			super.notifyObservers(data);
		}
	};

	public void addObserver(Observer observer) {
		lifecycle.addObserver(observer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycle.notifyObservers("onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycle.notifyObservers("onResume");
	}

	@Override
	protected void onDestroy() {
		lifecycle.notifyObservers("onDestroy");
		super.onDestroy();
	}
}
