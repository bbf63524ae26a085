/*
 * Tests the Adfurikun plugin's banner. It checks where the banner's wrapper sits, which
 * AdfurikunLayout stub calls are made, and how the game's pause, resume and destroy reach the
 * banner. The xxhdpi qualifier makes one dp three pixels, which the size checks rely on.
 */
package jp.tjkapp.adfurikunplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenex.baigaeshi.BaigaeshiActivityTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AdfurikunControllerTest {
	private ActivityController<? extends Activity> game;

	@Before
	public void startGameWithNoController() throws Exception {
		// The singleton lives in a private static field, so it is cleared by reflection to start
		// each test with no banner.
		Field instance = AdfurikunController.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		game = BaigaeshiActivityTest.launch();
		ShadowLog.clear();
	}

	private static List<String> bannerCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdfurikunLayout")) {
			// The constructor line holds the context's toString, so it is reduced to "new".
			calls.add(item.msg.startsWith("AdfurikunLayout(") ? "new" : item.msg);
		}
		return calls;
	}

	private RelativeLayout wrapper() {
		ViewGroup content = game.get().findViewById(android.R.id.content);
		// Every check expects the wrapper to be the content area's only child.
		assertEquals(1, content.getChildCount());
		return (RelativeLayout) content.getChildAt(0);
	}

	@Test
	public void bottomBannerShowsAndFollowsTheGamesPause() {
		AdfurikunController.showBottomCenter("key-1", 20, AdfurikunController.TYPE_NOTHING, true);
		game.pause();
		// A first show creates the banner, sets the key and test mode, starts rotation and resumes
		// it. TYPE_NOTHING is logged as -1, and the final onPause comes from game.pause().
		assertEquals(List.of("new", "setAdfurikunAppKey(key-1)", "setAdfurikunTestMode(true)",
			"startRotateAd()", "onResume()", "setTransitionType(-1)", "onPause()"), bannerCalls());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, wrapper().getGravity());
		// A bottom banner takes its margin, 20, as bottom padding.
		assertEquals(List.of(0, 20), List.of(wrapper().getPaddingTop(), wrapper().getPaddingBottom()));
	}

	@Test
	public void aLaterShowKeepsTheBannerAndMovesIt() {
		AdfurikunController.showBottomCenter("key-1", 20, AdfurikunController.TYPE_NOTHING, false);
		AdfurikunController.showTopCenter("key-2", 30, AdfurikunController.TYPE_RANDOM, true);
		// The second show neither creates a banner nor passes the new key or the new test mode on.
		assertEquals(1, bannerCalls().stream().filter("new"::equals).count());
		assertEquals(List.of(), bannerCalls().stream().filter(call -> call.contains("key-2")
			|| call.contains("(true)")).toList());

		RelativeLayout wrapper = wrapper();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, wrapper.getGravity());
		// Now at the top, the margin of 30 moves to top padding and the bottom padding goes back
		// to 0.
		assertEquals(List.of(30, 0), List.of(wrapper.getPaddingTop(), wrapper.getPaddingBottom()));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wrapper.getLayoutParams().height);
		ViewGroup.LayoutParams banner = wrapper.getChildAt(0).getLayoutParams();
		// The banner spans the full width and is 150 px high, which is 50 dp at xxhdpi.
		assertEquals(List.of(ViewGroup.LayoutParams.MATCH_PARENT, 150), List.of(banner.width, banner.height));
	}

	@Test
	public void transitionTypesMapToTheSdksValuesAndAnUnknownOneChangesNothing() {
		// Type 99 on this first show is outside the known types. The log is cleared afterwards so
		// only the loop's calls count.
		AdfurikunController.showTopCenter("key-1", 0, 99, false);
		ShadowLog.clear();
		for (int type = 0; type <= 7; type++) {
			AdfurikunController.getInstance().setTransitionType(type);
		}
		// Eight types give only seven calls, each with a distinct SDK value, so one type from 0 to
		// 7 passes nothing on.
		assertEquals(List.of("setTransitionType(-1)", "setTransitionType(-2)", "setTransitionType(0)",
			"setTransitionType(1)", "setTransitionType(2)", "setTransitionType(3)", "setTransitionType(4)"),
			bannerCalls());
	}

	@Test
	public void callsBeforeAShowDoNothing() {
		AdfurikunController.nextAd();
		AdfurikunController.hideAdfurikun();
		AdfurikunController.getInstance().stopAdfurikun();
		AdfurikunController.getInstance().restartAdfurikun();
		AdfurikunController.getInstance().setTransitionType(AdfurikunController.TYPE_NOTHING);
		game.pause().resume();
		// getInstance() returns a controller even before any show. With no banner, every control
		// and the lifecycle events do nothing.
		assertEquals(List.of(), bannerCalls());
	}

	@Test
	public void controlsAndTheGamesLifecycleReachTheBannerAndANewGameGetsItsOwn() throws Exception {
		AdfurikunController.showTopCenter("key-1", 0, AdfurikunController.TYPE_NOTHING, false);
		View banner = wrapper().getChildAt(0);
		AdfurikunController.hideAdfurikun();
		// Hiding makes the banner INVISIBLE, so it keeps its space, rather than GONE.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		AdfurikunController.showAdfurikun();
		assertEquals(View.VISIBLE, banner.getVisibility());

		ShadowLog.clear();
		AdfurikunController.nextAd();
		AdfurikunController.getInstance().stopAdfurikun();
		AdfurikunController.getInstance().restartAdfurikun();
		game.pause().resume().pause().stop().destroy();
		assertEquals(List.of("nextAd()", "stopRotateAd()", "restartRotateAd()", "onPause()", "onResume()",
			"onPause()", "destroy()"), bannerCalls());

		// A fresh launch needs a fresh show. That show builds a new banner for the new activity
		// and uses this call's test mode.
		game = BaigaeshiActivityTest.launch();
		ShadowLog.clear();
		AdfurikunController.showTopCenter("key-1", 0, AdfurikunController.TYPE_NOTHING, false);
		game.pause();
		assertEquals(List.of("new", "setAdfurikunAppKey(key-1)", "setAdfurikunTestMode(false)",
			"startRotateAd()", "onResume()", "setTransitionType(-1)", "onPause()"), bannerCalls());
		// The new banner starts out visible.
		assertEquals(View.VISIBLE, wrapper().getChildAt(0).getVisibility());
	}
}
