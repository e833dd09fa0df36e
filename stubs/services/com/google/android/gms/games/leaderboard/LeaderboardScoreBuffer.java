/* Stand-in for the Play Games buffer of leaderboard entries. */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;

public class LeaderboardScoreBuffer extends ArrayList<LeaderboardScore> {
    /** Drops the entries; frozen copies keep their data. */
    public void release() {
        clear();
    }
}
