/*
 * Stand-in for the Play Games leaderboards (a game's server that no registry here serves). It keeps
 * in memory the best score that the local player submitted to each leaderboard id, and answers
 * every span and collection with it.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Scores given to submitScore are the only data the load methods read, so a leaderboard has
 * entries only after a submission in the same process.
 */
public class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    private final Map<String, Long> best = new HashMap<>();

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Long old = best.get(leaderboardId);
        if (old == null || score > old)
            best.put(leaderboardId, score);
    }

    private LeaderboardScore playerScore(String leaderboardId) {
        Long score = best.get(leaderboardId);
        return score == null ? null : new LeaderboardScore(score);
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        return new PendingResult<>(new LoadPlayerScoreResult(playerScore(leaderboardId)));
    }

    public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer();
        LeaderboardScore score = playerScore(leaderboardId);
        // The buffer holds at most this one entry, whereas the Play Games service returns the top
        // entries of all players, up to maxResults.
        if (score != null && maxResults > 0)
            scores.add(score);
        return new PendingResult<>(new LoadScoresResult(new Status(CommonStatusCodes.SUCCESS), scores));
    }

    public static class LoadScoresResult {
        private final Status status;
        private final LeaderboardScoreBuffer scores;

        LoadScoresResult(Status status, LeaderboardScoreBuffer scores) {
            this.status = status;
            this.scores = scores;
        }

        public Status getStatus() {
            return status;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }
    }

    public static class LoadPlayerScoreResult {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        public LeaderboardScore getScore() {
            return score;
        }
    }
}
