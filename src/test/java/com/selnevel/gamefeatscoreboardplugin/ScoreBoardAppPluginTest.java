/*
 * Checks, through the dialog that the GFRankingController stub shows, that scores and history
 * scores sent for several boards come back per board.
 */
package com.selnevel.gamefeatscoreboardplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrenex.baigaeshi.BaigaeshiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardAppPluginTest {
	@Test
	public void aBoardShowsItsOwnScoresWithHistoryScoresApart() {
		Activity activity = Robolectric.buildActivity(BaigaeshiActivity.class).setup().get();
		ScoreBoardAppPlugin.sendScore(activity, "board-a", "100");
		ScoreBoardAppPlugin.sendScore(activity, "board-b", "300");
		ScoreBoardAppPlugin.sendScore(activity, "board-a", "200");
		ScoreBoardAppPlugin.sendHistoryScore(activity, "board-a", "50");
		ScoreBoardAppPlugin.showScoreBoard(activity, "board-a");

		ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("board-a", board.getTitle().toString());
		// board-a lists 100 and then 200 in send order, and board-b's 300 is left out. The history
		// score 50 is kept on its own line rather than among the scores.
		assertEquals("Scores: 100, 200\nHistory scores: 50", board.getMessage().toString());
	}
}
