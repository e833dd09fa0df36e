/*
 * Hosts the libGDX game inside a full-screen FrameLayout. The game view, the score panel from
 * GameStartActivity's Scores and a loading view are stacked in it. Game events arrive through
 * CrossListener and are posted to the UI thread with GameStartActivity.activity.runOnUiThread.
 * When the game reports it has loaded, the loading view gives way to a hidden GameOver view and
 * the game is unpaused. setScreen then switches which views are visible and pauses the game on
 * every screen except Screen.game.
 */
package ahmed.jamal.cashway.Game;

import ahmed.jamal.Application.CrossListener;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.CashWay;
import ahmed.jamal.cashway.Game.Views.GameOver;
import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.MobileAds;

/**
 * This Activity is for holding The Android View of the game
 * and Switching between it and other views.
 */
public class GameActivity extends AndroidApplication implements CrossListener {

    /**
     * Assigned in onCreate; Scores reads it, checking for null, to refresh the game-over list when
     * leaderboard results arrive.
     */
    public static GameActivity gameActivity;
    private FrameLayout baseLayout;
    public View loading_view;
    View game_view;
    View game_view_top_panel;
    GameOver game_over_view;
    public enum Screen {game, gamePaused, gameOver};
    /**
     * Besides choosing visible views, this value decides what the back button does.
     */
    public Screen screen = Screen.game; // game screen if nowhere else

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the force-not-fullscreen flag and sets fullscreen, so the game covers the status
        // bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assigned before init so the static reference is ready while the views are built.
        gameActivity = this;

        baseLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams FrameLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseLayout.setLayoutParams(FrameLayoutParams);

        setContentView(baseLayout);

        init();

        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }

    /**
     * FrameLayout draws later children on top, so the add order here sets the stacking: game view
     * at the bottom, score panel over it, loading view above both.
     */
    private void init() {

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false; // As we don't use the Accelerometer
        config.useCompass = false; // As we don't use the compass
        // Game View
        game_view = initializeForView(new CashWay(this), config);

        // A Parameter For the The View Parent layout to set Them to the GameView
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Setting it
        game_view.setLayoutParams(params);


        // Adding it to the layout
        baseLayout.addView(game_view);



        // Game Top Panel View
        game_view_top_panel = GameStartActivity.activity.scores.panel.loadView(this);

        // Adding it to the layout
        baseLayout.addView(game_view_top_panel);

        // The loading view
        loading_view = getLayoutInflater().inflate(R.layout.view_loading_screen, null);
        // Added last so it covers the game until onGameLoad removes it.
        baseLayout.addView(loading_view);
    }

    @Override
    public void onGameLoad() {
        // game_over_view is created only here, so setScreen and onPlayerDied need this to have run
        // first.
        GameStartActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                game_over_view = new GameOver(GameActivity.this);
                baseLayout.addView( game_over_view.getView());
                game_over_view.getView().setVisibility(View.GONE);
                // The loading cover is removed before unpausing, so play begins with the game
                // visible.
                baseLayout.removeView(loading_view);
                Static.screens.gameScreen.setPaused(false);
            }
        });
    }

    @Override
    public void onPlayerDied() {
        GameStartActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setScreen(gameOver) hides the game and pauses it. The coin count is read for
                // submission before Static.resetAndShowGame runs.
                setScreen(Screen.gameOver);
                game_over_view.submit(Static.getCoins());
                Static.resetAndShowGame();
            }
        });
    }

    @Override
    public void runTimeScoreChanged(final String scoreText) {
        GameStartActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The game calls this off the UI thread, so the panel text is set inside the
                // posted Runnable.
                GameStartActivity.activity.scores.panel.runTimeScore.setText(scoreText);

            }
        });
    }

    @Override
    public void gameAppDisposed() {
        GameStartActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    /**
     * game and gamePaused show the same views; the pause flag set below is the only difference.
     * For example, setScreen(gamePaused) keeps the game visible but calls setPaused(true).
     */
    public void setScreen(Screen screen){
        this.screen = screen;
        if(screen == Screen.game){
            game_view.setVisibility(View.VISIBLE);
            game_view_top_panel.setVisibility(View.VISIBLE);
            game_over_view.getView().setVisibility(View.GONE);
        }else if(screen == Screen.gamePaused){
            game_view.setVisibility(View.VISIBLE);
            game_view_top_panel.setVisibility(View.VISIBLE);
            game_over_view.getView().setVisibility(View.GONE);
        }else if(screen == Screen.gameOver){
            game_over_view.getView().setVisibility(View.VISIBLE);
            game_view.setVisibility(View.GONE);
            game_view_top_panel.setVisibility(View.GONE);
        }
        if(screen == Screen.game){
            Static.screens.gameScreen.setPaused(false);
        }else {
            Static.screens.gameScreen.setPaused(true);
        }
    }


    @Override
    public void onBackPressed() {
        // From game over, setScreen(game) restores the views and unpauses the game. The game is
        // then paused again before the default back handling runs, so it does not run while the
        // activity leaves.
        if(screen == Screen.gameOver){
            setScreen(Screen.game);
            Static.screens.gameScreen.setPaused(true);
            super.onBackPressed();
        }else{
            super.onBackPressed();
        }
    }
}
