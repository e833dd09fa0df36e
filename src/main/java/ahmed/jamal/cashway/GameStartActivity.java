/*
 * Android start menu. It runs full screen and, on the first resume only, builds the score lists,
 * an interstitial ad, the button handlers, the API connection and the local score database. Click
 * listeners reach these through the static activity reference. A result for request code 500 may
 * show the ad once enough time has passed. finish() disconnects the API client and clears the
 * shared references.
 */
package ahmed.jamal.cashway;

import ahmed.jamal.cashway.Api.ApiConnection;
import ahmed.jamal.cashway.Api.ConnectionTransactions;
import ahmed.jamal.cashway.Api.Transaction;
import ahmed.jamal.cashway.Game.GameActivity;
import ahmed.jamal.cashway.Game.Scores;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class GameStartActivity extends FragmentActivity {
    public ApiConnection connection;
    public Scores scores;
    /**
     * Set in onCreate and cleared in finish, so the anonymous listeners can reach this activity.
     */
    public static GameStartActivity activity;
    TextView play, exit, scorestv;
    private InterstitialAd mInterstitialAd;
    boolean connected = false;
    public TextView signInButton;
    public ScoreData scoreData;
    /**
     * The ad gap in onActivityResult is measured from this time, reset whenever the score list
     * opens.
     */
    public long separateTime = System.currentTimeMillis();
    /**
     * Minimum gap in milliseconds before an ad may show. It grows by half after each show: 5000,
     * then 7500, then 11250.
     */
    int time_to_ad = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.start_screen);
        activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scores doubles as a first-run flag, so ads, listeners and the connection are built once
        // even though onResume runs on every return.
        if (scores == null) {
            scores = new Scores();
            MobileAds.initialize(this, getString(R.string.admob_app_id));
            mInterstitialAd = new InterstitialAd(activity.getBaseContext());
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            mInterstitialAd.loadAd(adRequest);
            // Loads a new ad after each close, so a later show has one ready.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();


                    mInterstitialAd.loadAd(adRequest);
                }
            });

            play = findViewById(R.id.play_but);

            scorestv = findViewById(R.id.score_list_but);
            exit = findViewById(R.id.exit_but);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.startActivity(new Intent(activity, GameActivity.class));

                }
            });



            scorestv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts the ad timer, so the returning result only shows an ad if more than
                    // time_to_ad has passed since now.
                    separateTime = System.currentTimeMillis();
                    activity.connection.showScoreList();
                }
            });


            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            signInButton = findViewById(R.id.sign_in_but);

            // Stays hidden until updateConnectionStatusButton reports a status.
            signInButton.setVisibility(View.INVISIBLE);
            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any outcome other than Connected re-initialises play services and shows the
                    // login-required message.
                    connection.connectToApi(new Transaction() {
                        @Override
                        public void handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs) {
                            if (status != ConnectionTransactions.ConnectionStatus.Connected) {
                                connection.initPlayServices();
                                connection.showRequiredLoginMessage(activity);
                            }

                        }
                    });


                }
            });

            // Score lists are refreshed only when the connection reports Connected.
            connection = new ApiConnection(new Transaction() {
                @Override
                public void handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs) {
                    if (status == ConnectionTransactions.ConnectionStatus.Connected)
                        scores.updateScoresLists(status);

                }
            });


            scoreData = new ScoreData(getBaseContext());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An ad shows only for code 500, when one is loaded and the gap has elapsed. For example,
        // 6000 ms after separateTime with a 5000 gap, it shows and the gap becomes 7500.
        if (requestCode == 500)
            if (mInterstitialAd.isLoaded()) {
                if (System.currentTimeMillis() - separateTime > time_to_ad) {
                    time_to_ad = time_to_ad * 3 / 2;
                    mInterstitialAd.show();
                }
            }

    }


    @Override
    public void finish() {
        // The client is disconnected before the connection reference is dropped.
        connection.apiClient.disconnect();
        connection = null;
        activity = null;
        scores = null;
        super.finish();
    }

    /**
     * Reveals the button, then shows "Connected" in the signed colour, or "Not Connected" in the
     * background colour for any other status.
     */
    public void updateConnectionStatusButton(ConnectionTransactions.ConnectionStatus status) {
        signInButton.setVisibility(View.VISIBLE);
        if (status == ConnectionTransactions.ConnectionStatus.Connected) {
            signInButton.setText("Connected");
            signInButton.setTextColor(getResources().getColor(R.color.signed));
        } else {
            signInButton.setText("Not Connected");
            signInButton.setTextColor(getResources().getColor(R.color.screen_bg));
        }


    }

}
