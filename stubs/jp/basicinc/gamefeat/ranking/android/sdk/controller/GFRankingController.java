// Stand-in for the GameFeat ranking service, whose server can't be had here: it keeps the sent
// scores in memory and shows a board as a plain dialog.
package jp.basicinc.gamefeat.ranking.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scores are appended per board id, pairing both arrays by index, and never leave memory or get
 * cleared; show lists one board's scores and history scores from one lazily made instance.
 */
public class GFRankingController {
	private static final String TAG = "GFRankingController";
	private static GFRankingController instance = null;
	private final Map<String, List<String>> scores = new HashMap<>();
	private final Map<String, List<String>> historyScores = new HashMap<>();

	public static GFRankingController getIncetance(Context context) {
		Log.d(TAG, "getIncetance(" + context + ")");
		if (instance == null) {
			instance = new GFRankingController();
		}
		return instance;
	}

	public static void show(Context context, String boardId) {
		Log.d(TAG, "show(" + context + ", " + boardId + ")");
		GFRankingController controller = getIncetance(context);
		new AlertDialog.Builder(context)
			.setTitle(boardId)
			.setMessage("Scores: " + listed(controller.scores, boardId)
				+ "\nHistory scores: " + listed(controller.historyScores, boardId))
			.show();
	}

	public void sendScore(String[] boardIds, String[] scores) {
		Log.d(TAG, "sendScore(" + String.join(",", boardIds) + ", " + String.join(",", scores) + ")");
		keep(this.scores, boardIds, scores);
	}

	public void sendHistoryScore(String[] boardIds, String[] scores) {
		Log.d(TAG, "sendHistoryScore(" + String.join(",", boardIds) + ", " + String.join(",", scores) + ")");
		keep(historyScores, boardIds, scores);
	}

	private static void keep(Map<String, List<String>> board, String[] boardIds, String[] scores) {
		for (int i = 0; i < boardIds.length; i++) {
			board.computeIfAbsent(boardIds[i], id -> new ArrayList<>()).add(scores[i]);
		}
	}

	private static String listed(Map<String, List<String>> board, String boardId) {
		List<String> sent = board.get(boardId);
		return sent == null ? "none yet" : String.join(", ", sent);
	}
}
