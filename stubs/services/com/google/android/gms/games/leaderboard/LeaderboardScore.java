/* Stand-in for a Play Games leaderboard entry: the local player's, which has no icon. */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import java.text.NumberFormat;
import java.util.Locale;

public class LeaderboardScore {
    private final long rawScore;

    LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    /** A copy that stays valid after its buffer is released. */
    public LeaderboardScore freeze() {
        return new LeaderboardScore(rawScore);
    }

    public long getRawScore() {
        return rawScore;
    }

    public String getDisplayScore() {
        return NumberFormat.getNumberInstance(Locale.US).format(rawScore);
    }

    public String getScoreHolderDisplayName() {
        return "You";
    }

    public Uri getScoreHolderIconImageUri() {
        return null;
    }
}
