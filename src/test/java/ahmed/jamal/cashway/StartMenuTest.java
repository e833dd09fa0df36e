/*
 * Tests the start menu, GameStartActivity, and provides the launch, click and text helpers that
 * GameTest and Launch reuse. launch() starts the activity from the package's launcher intent,
 * optionally with no active network, and idles the main looper so the Play Games client's posted
 * connect result has arrived before any assertion. Tests then check the sign-in button's text and
 * colour, the leaderboard request and its ad timing, exiting, and that a leaderboard score reaches
 * the local score database.
 */
package ahmed.jamal.cashway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    /** Launches the start menu as the launcher does, with or without an active network. */
    public static GameStartActivity launch(boolean network) {
        Context context = RuntimeEnvironment.getApplication();
        if (!network)
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be this activity.
        assertEquals(GameStartActivity.class.getName(), launcher.getComponent().getClassName());
        GameStartActivity activity = Robolectric.buildActivity(GameStartActivity.class, launcher).setup().get();
        // Runs the connect result that was posted to the main thread during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        // Works only for TextViews; any other view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startMenuShowsItsButtonsAndConnects() {
        GameStartActivity activity = launch(true);
        assertEquals("Play", text(activity, R.id.play_but));
        assertEquals("Scores", text(activity, R.id.score_list_but));
        assertEquals("Exit", text(activity, R.id.exit_but));
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals("Connected", activity.signInButton.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.signed), activity.signInButton.getCurrentTextColor());
        assertTrue(activity.connection.apiClient.isConnected());
    }

    @Test
    public void withoutNetworkSignInReadsNotConnectedAndAsksForLogin() {
        GameStartActivity activity = launch(false);
        assertEquals("Not Connected", activity.signInButton.getText().toString());
        // The Not Connected label uses the screen background colour instead of the signed colour.
        assertEquals(activity.getResources().getColor(R.color.screen_bg), activity.signInButton.getCurrentTextColor());
        click(activity, R.id.sign_in_but);
        assertEquals(activity.getString(R.string.require_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoresOpensTheLeaderboardAndItsResultShowsAnAd() {
        GameStartActivity activity = launch(true);
        click(activity, R.id.score_list_but);
        ShadowActivity.IntentForResult opened = shadowOf(activity).peekNextStartedActivityForResult();
        // Scores opens the leaderboard for a result with request code 500 and the
        // leaderboard_score id.
        assertEquals(500, opened.requestCode);
        Intent leaderboard = opened.intent;
        assertEquals(activity.getString(R.string.leaderboard_score), leaderboard.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));

        shadowOf(activity).receiveResult(leaderboard, Activity.RESULT_OK, null);
        // A result right after opening sets time_to_ad to 5000; with six seconds spent in the
        // leaderboard, the next result gives 7500.
        assertEquals(5000, activity.time_to_ad);
        activity.separateTime -= 6000; // the leaderboard was opened six seconds ago
        shadowOf(activity).receiveResult(leaderboard, Activity.RESULT_OK, null);
        assertEquals(7500, activity.time_to_ad);
    }

    @Test
    public void scoresWithoutNetworkAsksForLogin() {
        GameStartActivity activity = launch(false);
        click(activity, R.id.score_list_but);
        // Without network no leaderboard is opened, only the login toast.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.require_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitFinishesTheMenu() {
        GameStartActivity activity = launch(true);
        GoogleApiClient client = activity.connection.apiClient;
        click(activity, R.id.exit_but);
        // Exit finishes the menu, clears the static activity reference and disconnects the client.
        assertTrue(activity.isFinishing());
        assertNull(GameStartActivity.activity);
        assertFalse(client.isConnected());
    }

    @Test
    public void connectionReplacesStoredScoresWithTheLeaderboardScore() {
        // A score submitted before launch, with no client, must be reflected in the local high
        // score once the connection finishes.
        Games.Leaderboards.submitScore(null, RuntimeEnvironment.getApplication().getString(R.string.leaderboard_score), 4321);
        GameStartActivity activity = launch(true);
        assertNotNull(activity.scoreData.getHighScore());
        assertTrue(activity.scoreData.getHighScore().score >= 4321);
    }
}
