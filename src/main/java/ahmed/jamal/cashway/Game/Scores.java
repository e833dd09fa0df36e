/*
 * Keeps the all-time, weekly and daily top-score lists, the score panel and the player's own
 * leaderboard score. submitScore waits for a connection through ApiConnection, submits the coins,
 * then refreshes. updateScoresLists clears the three lists and starts asynchronous loads for each
 * span's top entry and the player's all-time score. The result callbacks fill the lists, store the
 * player's raw score in scoreData and refresh the game-over view when it exists.
 */
package ahmed.jamal.cashway.Game;

import ahmed.jamal.cashway.Api.ConnectionTransactions;
import ahmed.jamal.cashway.Api.Transaction;
import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.R;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class Scores {

    public ScoreList topAllScoreList = new ScoreList(LeaderboardVariant.TIME_SPAN_ALL_TIME);
    public ScoreList topWeekScoreList = new ScoreList(LeaderboardVariant.TIME_SPAN_WEEKLY);
    public ScoreList topDayScoreList = new ScoreList(LeaderboardVariant.TIME_SPAN_DAILY);

    public void submitScore(final long coins) {
        // The handler runs now if the client is already connected, otherwise on the next
        // connection callback.
        GameStartActivity.activity.connection.connectToApi(new Transaction() {
            @Override
            public void handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs) {
                if(status == ConnectionTransactions.ConnectionStatus.Connected) {
                    Games.Leaderboards.submitScore(GameStartActivity.activity.connection.apiClient, GameStartActivity.activity.connection.activity.getString(R.string.leaderboard_score), coins);
                }

                // Called for every status; updateScoresLists does nothing unless the status is
                // Connected.
                updateScoresLists(status);
            }
        });
    }

    /**
     * Field initializers run in order, so the lists exist before the panel receives this instance.
     */
    public Panel panel = new Panel(this);

    public void updateScoresLists(ConnectionTransactions.ConnectionStatus status) {
        if (status == ConnectionTransactions.ConnectionStatus.Connected) {

            // Cleared first so fresh results replace old ones instead of appending. The loads
            // below are asynchronous, so the lists stay empty until their callbacks run.
            topAllScoreList.clear();
            topWeekScoreList.clear();
            topDayScoreList.clear();

            updateScoreList(topAllScoreList);
            updateScoreList(topWeekScoreList);
            updateScoreList(topDayScoreList);

            // Loads the current player's all-time score from the public collection.
            PendingResult<Leaderboards.LoadPlayerScoreResult> result = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(GameStartActivity.activity.connection.apiClient, GameStartActivity.activity.getString(R.string.leaderboard_score), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
            result.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                    if (loadPlayerScoreResult != null) {
                        if (loadPlayerScoreResult.getScore() != null) {
                            player_score = loadPlayerScoreResult.getScore();

                            // The raw numeric score, not the display string, is passed to
                            // scoreData.
                            GameStartActivity.activity.scoreData.clearAndInsert(player_score.getRawScore());

                            // The game screen may not exist yet, or its game-over view may not be
                            // built before onGameLoad, so the refresh is skipped in those cases.
                            if (GameActivity.gameActivity != null && GameActivity.gameActivity.game_over_view != null) {

                                GameActivity.gameActivity.game_over_view.updateList();

                            }
                        }
                    }
                }
            });
        }
    }

    public LeaderboardScore player_score;

    public void updateScoreList(final ScoreList mom){
        // Asks for at most one public entry for the list's Span, without forcing a reload.
        PendingResult<Leaderboards.LoadScoresResult> result = Games.Leaderboards.loadTopScores(GameStartActivity.activity.connection.apiClient, GameStartActivity.activity.getString(R.string.leaderboard_score), mom.Span, LeaderboardVariant.COLLECTION_PUBLIC, 1, false);
        result.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
            @Override
            public void onResult(Leaderboards.LoadScoresResult loadScoresResult) {
                if (loadScoresResult != null) {
                    // Any status other than success leaves the list as it was cleared.
                    if (loadScoresResult.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS){
                        LeaderboardScoreBuffer lbs = loadScoresResult.getScores();

                        // Only the top entry is needed
                        // It is frozen, so it stays valid once the buffer is released.
                        for (LeaderboardScore i : lbs) {
                            mom.add(i.freeze());
                            // The game-over view is refreshed right after the entry is added, so
                            // it reads the updated list.
                            if (GameActivity.gameActivity != null && GameActivity.gameActivity.game_over_view != null) {
                                GameActivity.gameActivity.game_over_view.updateList();
                            }
                            break;
                        }
                        lbs.release();
                    }
                }
            }
        });
    }

}
