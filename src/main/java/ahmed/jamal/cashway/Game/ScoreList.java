/*
 * Holds the leaderboard scores for one time span, given by Span, and can render its first entry
 * into an optional ScoreItem row.
 */
package ahmed.jamal.cashway.Game;

import android.view.View;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.ArrayList;

public class ScoreList extends ArrayList<LeaderboardScore> {
    public final int Span;
    public ScoreItem topScoreItem;
    public ScoreList(int span) {
        Span = span;
    }

    /**
     * Returns an empty string for any Span other than all-time, weekly or daily.
     */
    private String title(){
        String s = "";
        if(Span == LeaderboardVariant.TIME_SPAN_ALL_TIME){
            s = "Top player ever";
        }else if(Span == LeaderboardVariant.TIME_SPAN_WEEKLY){
            s = "Top player of the week";
        }else if(Span == LeaderboardVariant.TIME_SPAN_DAILY){
            s = "Top player of the day";
        }
        return s;
    }

    /**
     * Returns true only when a row is attached and the list has an entry. An empty list makes the
     * row INVISIBLE, keeping its layout space. For example, a daily list holding one score fills
     * the row with it under "Top player of the day" and returns true.
     */
    public boolean drawPanelStatus(){
        boolean drawStatus = false;
        if(topScoreItem != null){
            if(this.isEmpty()){
                topScoreItem.view.setVisibility(View.INVISIBLE);
            }else{
                topScoreItem.fillData(get(0), title());
                drawStatus = true;
            }
        }
        return drawStatus;
    }
}
