/*
 * Builds the in-game top bar that shows the running score. loadView inflates the layout and keeps
 * its score TextView, which GameActivity.runTimeScoreChanged then writes to.
 */
package ahmed.jamal.cashway.Game;

import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Panel {
    public ViewGroup panelView;
    Scores scores;
    public Panel(Scores scores) {
        this.scores = scores;
    }

    /**
     * Null until loadView runs.
     */
    public TextView runTimeScore;


    public View loadView(GameActivity baseActivity) {


        // Inflated without a parent, so layout parameters are set explicitly: full width, height
        // wrapped to content.
        ViewGroup thepanel = (ViewGroup) GameStartActivity.activity.getLayoutInflater().inflate(R.layout.run_time_score_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        thepanel.setLayoutParams(params);

        runTimeScore = thepanel.findViewById(R.id.run_time_score);
        // Each new panel starts at "0" until the game reports a score.
        runTimeScore.setText("0");

        panelView = thepanel;
        return thepanel;
    }




}
