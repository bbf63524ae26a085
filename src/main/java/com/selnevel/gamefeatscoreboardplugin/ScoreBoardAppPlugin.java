/*
 * Static helpers that pass a single board id, and for the send methods a single score, to
 * GFRankingController, either to show that board or to send the score to it.
 */
package com.selnevel.gamefeatscoreboardplugin;

import android.content.Context;

import jp.basicinc.gamefeat.ranking.android.sdk.controller.GFRankingController;

public class ScoreBoardAppPlugin {
	public static void showScoreBoard(Context co, String boardId) {
		GFRankingController.show(co, boardId);
	}
	
	public static void sendScore(Context co, String boardId, String score) {
        // The controller's send methods take arrays, so the id and score go into one-element
        // arrays, where index 0 of each pairs the board with its score.
        String[] board_id_array = { boardId };
        String[] score_array = { score };

        GFRankingController appController = GFRankingController.getIncetance(co);
        appController.sendScore(board_id_array, score_array);
	}
	
	public static void sendHistoryScore(Context co, String boardId, String score) {
        String[] board_id_array = { boardId };
        String[] score_array = { score };

        GFRankingController appController = GFRankingController.getIncetance(co);
        appController.sendHistoryScore(board_id_array, score_array);
	}
}
