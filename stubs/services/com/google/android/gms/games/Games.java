/* Stand-in for the Play Games entry point (a sign-in service and a game's server that no registry here serves). */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final String API = "games";
    public static final String SCOPE_GAMES = "games";
    public static final Leaderboards Leaderboards = new Leaderboards();
}
