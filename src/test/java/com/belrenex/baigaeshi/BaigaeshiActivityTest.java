/*
 * Robolectric tests that start the app as its launcher would. They check that the launched
 * activity is the game, that it is published as the shared current activity, and that it relays
 * its lifecycle to observers.
 */
package com.belrenex.baigaeshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hogehoge.unity.uraunityplayeractivity.UraUnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaigaeshiActivityTest {
	/** Starts the app from its package's launcher intent, as the device's launcher does. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The activity is resolved from the merged manifest's launcher entry, so launch() follows
		// whatever activity the manifest names rather than a fixed class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity =
			Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start and resume and makes the activity visible, so the returned
		// controller is already in the resumed state.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	@Test
	public void launcherStartsTheGameWhichPassesItsLifecycleToObservers() throws Exception {
		ActivityController<? extends Activity> game = launch();
		assertEquals(BaigaeshiActivity.class, game.get().getClass());
		assertSame(game.get(), UraUnityPlayerActivity.currentActivity);
		assertNull(game.get().getActionBar());

		List<Object> events = new ArrayList<>();
		// The observer joins after setup, so the onResume from launching is not recorded.
		UraUnityPlayerActivity.currentActivity.addObserver((observable, data) -> events.add(data));
		// stop() has no relayed event, so these five steps yield only the four events checked
		// below.
		game.pause().resume().pause().stop().destroy();
		assertEquals(List.of("onPause", "onResume", "onPause", "onDestroy"), events);
	}
}
