/*
 * Tests the Aid plugin's handling of its controller by reading the AdController stub's log, with
 * the activity argument stripped, and the dialog the stub shows.
 */
package com.valvatia.aidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.belrenex.baigaeshi.BaigaeshiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AidPluginTest {
	private Activity activity;

	@Before
	public void startFromNoController() {
		// The controller is a static field, so it is cleared here to keep one test's controller
		// from reaching the next.
		AidPlugin.mAidAdController = null;
		activity = Robolectric.buildActivity(BaigaeshiActivity.class).setup().get();
		// Drops the log lines from starting the activity, so only the plugin's calls are counted.
		ShadowLog.clear();
	}

	private static List<String> sdkCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdController")) {
			// Removes the trailing activity argument, whose default toString holds an '@'. For
			// example, "AdController(media-1, Class@hash)" reads "AdController(media-1)".
			calls.add(item.msg.replaceAll(", .*@.*\\)", ")"));
		}
		return calls;
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void createAidThenExitDialogShowsTheExitAdForThatMediaCode() {
		AidPlugin.createAid(activity, "media-1");
		AidPlugin.showExitDialog(activity);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("ON_EXIT ad for media media-1", dialogMessage());
		// createAid builds the controller and starts preloading. The exit dialog first asks
		// whether a dialog is already shown.
		assertEquals(List.of("AdController(media-1)", "startPreloading()", "isDialogShown()",
			"showDialog(ON_EXIT)"), sdkCalls());
	}

	@Test
	public void callsBeforeCreateAidDoNothing() {
		AidPlugin.startPreloading(activity);
		AidPlugin.stopPreloading(activity);
		AidPlugin.showExitDialog(activity);
		AidPlugin.showDemandDialog(activity);
		// With no controller, every call returns quietly, with no SDK call and no dialog.
		assertEquals(List.of(), sdkCalls());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onlyTheFirstCreateAidOnAnActivityCountsAndPreloadingPassesThrough() {
		AidPlugin.createAid(activity, "media-1");
		AidPlugin.createAid(activity, "media-2");
		AidPlugin.stopPreloading(activity);
		AidPlugin.startPreloading(activity);
		Activity next = Robolectric.buildActivity(BaigaeshiActivity.class).setup().get();
		// A different activity counts as new, so createAid builds a second controller there. The
		// earlier media-2 call on the first activity was ignored.
		AidPlugin.createAid(next, "media-3");
		assertEquals(List.of("AdController(media-1)", "startPreloading()", "stopPreloading()",
			"startPreloading()", "AdController(media-3)", "startPreloading()"), sdkCalls());
	}

	@Test
	public void noSecondDialogIsAskedForWhileOneShows() {
		AidPlugin.createAid(activity, "media-1");
		AidPlugin.showExitDialog(activity);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		AidPlugin.showDemandDialog(activity);
		AidPlugin.showExitDialog(activity);
		// While the exit dialog is up, isDialogShown is true, so neither later request reaches
		// showDialog.
		assertEquals(1, sdkCalls().stream().filter(call -> call.startsWith("showDialog")).count());

		// Once the dialog is dismissed, the next request is shown again, this time as the
		// on-demand type.
		exit.dismiss();
		AidPlugin.showDemandDialog(activity);
		assertEquals("ON_DEMAND ad for media media-1", dialogMessage());
	}
}
