/*
 * Exercises each plugin once, in the order a game session might, so that the stubs' log lines
 * trace the whole run. It asserts nothing and fails only if a call throws.
 */
package com.belrenex.baigaeshi;

import android.app.Activity;

import com.selnevel.gamefeatscoreboardplugin.ScoreBoardAppPlugin;
import com.valvatia.aidplugin.AidPlugin;
import com.valvatia.imoblieiconplugin.IconController;

import jp.tjkapp.adfurikunplugin.AdfurikunController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host: Android starts the game from its launcher, then the calls are those that the
 * game's scripts make through Unity. Run it with the README's start command; the log goes to
 * stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() throws Exception {
		// This is set before launching, so the activity's own start-up log lines are printed too.
		ShadowLog.stream = System.out;
		ActivityController<? extends Activity> game = BaigaeshiActivityTest.launch();
		Activity activity = game.get();

		AidPlugin.createAid(activity, "media-1");
		AidPlugin.showExitDialog(activity);
		IconController.createAdIcon(activity, 11, 22, 100, 4, 0, 10, 0, 0, 0, 0, true, false);
		AdfurikunController.showBottomCenter("app-key", 0, AdfurikunController.TYPE_FADEIN_FADEOUT, true);
		ScoreBoardAppPlugin.sendScore(activity, "board-1", "1200");
		ScoreBoardAppPlugin.showScoreBoard(activity, "board-1");

		// Running the lifecycle through to destroy shows in the log what each component does on
		// pause, resume and destroy.
		game.pause().resume().pause().stop().destroy();
	}
}
