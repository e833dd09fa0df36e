/*
 * Builds and drives the game-over panel: the constructor inflates the layout once, wires its
 * buttons, loads a banner ad and gives three score-item views to the shared online score lists.
 * After each run, submit is called with the final score. It reloads the ad, sends the score
 * online, compares it with the best score stored on the device and picks the result image. The
 * online-scores panel opens only while the API connection reports Connected. updateList shows its
 * title button when any of the three lists reports a panel to draw.
 */
package ahmed.jamal.cashway.Game.Views;

import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Api.ConnectionTransactions;
import ahmed.jamal.cashway.Api.Transaction;
import ahmed.jamal.cashway.Game.GameActivity;
import ahmed.jamal.cashway.Game.ScoreItem;
import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.R;
import ahmed.jamal.cashway.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.util.Locale;

public class GameOver {
    final GameActivity gameActivity;
    TextView scoreView;
    TextView top_scores_title_but;
    TextView last_score;
    ImageView game_over_image;

    public AdView adView;

    View view;

    public GameOver(final GameActivity gameActivity){
        this.gameActivity = gameActivity;

        // Inflated without a parent; getView hands the finished view to whoever puts it on screen.
        view = GameStartActivity.activity.getLayoutInflater().inflate(R.layout.view_game_over,null);
        view.findViewById(R.id.tapBut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameActivity.setScreen(GameActivity.Screen.game);
                GameStartActivity.activity.connection.logFirebaseEvent("play_again","play again");
            }
        });

        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game screen is made current and paused before the back press, so the back
                // handling runs with a paused game screen showing.
                gameActivity.setScreen(GameActivity.Screen.game);
                Static.screens.gameScreen.setPaused(true);
                gameActivity.onBackPressed();
            }
        });
        scoreView= view.findViewById(R.id.coins);
        last_score= view.findViewById(R.id.last_score);
        // Stays hidden until submit finds a stored high score to show.
        last_score.setVisibility(View.GONE);
        // load ad
        adView = view.findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);

        game_over_image= view.findViewById(R.id.game_over_image);

        top_scores_title_but = view.findViewById(R.id.scores_list_title);
        final View high_scores_items = view.findViewById(R.id.high_scores_items);

        // The online score rows start hidden, and only the title click below can open them.
        high_scores_items.setVisibility(View.GONE);
        top_scores_title_but.setOnClickListener(new View.OnClickListener() {
            // The toggle state lives in the listener, so it persists across clicks and flips only
            // on a Connected result.
            boolean showed=false;
            @Override
            public void onClick(View v) {
                GameStartActivity.activity.connection.connectToApi(new Transaction() {
                    @Override
                    public void  handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs){

                        if(status== ConnectionTransactions.ConnectionStatus.Connected){
                            showed=!showed;
                            if(showed) {
                                high_scores_items.setVisibility(View.VISIBLE);
                                top_scores_title_but.setText("Hide online scores");
                            }
                            else {
                                high_scores_items.setVisibility(View.GONE);
                                top_scores_title_but.setText("Show online scores");
                            }
                        }
                        else {
                            // Without a connection the panel is left as it was and a login prompt
                            // is shown instead.
                            GameStartActivity.activity.connection.showRequiredLoginMessage(gameActivity);
                        }
                    }
                });
            }
        });


        // scores
        GameStartActivity.activity.scores.topAllScoreList.topScoreItem=new ScoreItem(view.findViewById(R.id.top_all_score_item));
        // Each shared score list gets a ScoreItem bound to its row in this layout, so building
        // another GameOver rebinds the lists to the new view's rows.
        GameStartActivity.activity.scores.topWeekScoreList.topScoreItem=new ScoreItem(view.findViewById(R.id.top_week_score_item));
        GameStartActivity.activity.scores.topDayScoreList.topScoreItem=new ScoreItem(view.findViewById(R.id.top_day_score_item));


        // Run once here so the title button appears if the score lists can already draw.
        updateList();
    }
    public View getView() {
        return view;
    }
    /**
     * The high score is read before any local insert, so last_score shows the previous best. With
     * no stored best, backScore stays 0 and any score above 0 counts as new. A tie with the best
     * does not count as new.
     */
    public void submit(long submittedScore){

        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);

        GameStartActivity.activity.scores.submitScore(submittedScore);

        score highScore = GameStartActivity.activity.scoreData.getHighScore();
        scoreView.setText(""+convertToDisplayScore(submittedScore));

        long backScore= 0;
        if(highScore != null){

            backScore= highScore.score;
            last_score.setVisibility(View.VISIBLE);
            last_score.setText(""+convertToDisplayScore(highScore.score));
        }


        if(backScore< submittedScore) {
            GameStartActivity.activity.scoreData.insertScore(submittedScore);
            // Example: with a stored best of 1,200, a submitted 1,500 is stored and shows the
            // new-score image, while a submitted 1,200 clears the image.
            game_over_image.setImageDrawable(gameActivity.getResources().getDrawable(R.drawable.new_score));
        }else {
            game_over_image.setImageDrawable(null);
        }
    }

    /**
     * This only ever makes the title button visible and never hides it; one list reporting true is
     * enough.
     */
    public void updateList(){
        if(GameStartActivity.activity.scores.topAllScoreList.drawPanelStatus()){
            top_scores_title_but.setVisibility(View.VISIBLE);
        }
        if(GameStartActivity.activity.scores.topWeekScoreList.drawPanelStatus()){
            top_scores_title_but.setVisibility(View.VISIBLE);
        }
        if(GameStartActivity.activity.scores.topDayScoreList.drawPanelStatus()){
            top_scores_title_but.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Always uses US grouping whatever the device locale, so 1234567 becomes "1,234,567".
     */
    public static String convertToDisplayScore(long score){
        return NumberFormat.getNumberInstance(Locale.US).format(score);
    }
}
