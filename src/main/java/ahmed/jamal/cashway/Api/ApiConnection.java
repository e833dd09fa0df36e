/*
 * Wraps a Google Play Games client and Firebase Analytics for the start activity. Callers queue a
 * Transaction with connectToApi. The next connection callback (connected, failed or suspended)
 * runs every queued Transaction once with that status, empties the queue, then updates the
 * activity's status button. The constructor queues its first-connect Transaction before building
 * the client, so that Transaction sees the first connection result. GameStartActivity.activity
 * must already be set when this is constructed.
 */
package ahmed.jamal.cashway.Api;

import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ApiConnection implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Rebuilt by each initPlayServices call; a non-null builder and client mark an earlier client
     * that must be torn down first.
     */
    public GoogleApiClient.Builder builder;
    public GoogleApiClient apiClient;
    public GameStartActivity activity;

    /**
     * Pending callbacks waiting for the next connection result; the same instance is never queued
     * twice.
     */
    ConnectionTransactions connectionTransactions = new ConnectionTransactions();

    /**
     * Queueing before initPlayServices matters: the client's reconnect can report back, and only
     * Transactions already queued receive that first status.
     */
    public ApiConnection(Transaction onFirstConnectTime) {
        connectionTransactions.add(onFirstConnectTime);
        activity = GameStartActivity.activity;
        initPlayServices();
        initFirebase();
    }

    private void initFirebase() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity.getBaseContext());
    }
    /**
     * Null until initFirebase runs in the constructor; logFirebaseEvent depends on it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Safe to call again: an earlier client is released from the activity's auto-management and
     * disconnected, so it does not keep running beside the new one.
     */
    public void initPlayServices() {
        if(builder != null && apiClient != null) {
            apiClient.stopAutoManage(activity);
            apiClient.disconnect();
        }
        builder = new GoogleApiClient.Builder(activity.getBaseContext());
        builder.addApi(Games.API).addScope(Games.SCOPE_GAMES).addOnConnectionFailedListener(this).addConnectionCallbacks(this);
        builder.enableAutoManage(activity,this);
        // Play Games popups are anchored to the activity's root content view.
        builder.setViewForPopups(activity.findViewById(android.R.id.content));
        apiClient = builder.build();
        // Starts a connection attempt whose outcome arrives through onConnected or
        // onConnectionFailed, which flushes the queue.
        apiClient.reconnect();
    }

    public void showScoreList() {
        connectToApi(new Transaction() {
            @Override
            public void handle(ConnectionTransactions.ConnectionStatus status, Object TransactionArgs) {
                if(status == ConnectionTransactions.ConnectionStatus.Connected){
                    // Request code 500 identifies the leaderboard screen's result in the activity;
                    // any status other than Connected shows the login toast instead.
                    activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, activity.getString(R.string.leaderboard_score)), 500);
                }else {
                    showRequiredLoginMessage(activity);
                }
            }
        });
    }

    /**
     * When already connected, onConnected(null) runs the queue right away on the calling thread
     * with a null bundle. Otherwise the Transaction waits for whichever callback follows
     * connect().
     */
    public void connectToApi(Transaction transaction) {
        connectionTransactions.add(transaction);
        if(apiClient.isConnected()){
            onConnected(null);
        }else{
            apiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Queued callbacks run before the button update, so they act on the status before the UI
        // reflects it.
        connectionTransactions.handleConnection(ConnectionTransactions.ConnectionStatus.Connected, bundle);
        activity.updateConnectionStatusButton(ConnectionTransactions.ConnectionStatus.Connected);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Handlers receive the ConnectionResult as their argument here, and the boxed int cause on
        // suspension.
        connectionTransactions.handleConnection(ConnectionTransactions.ConnectionStatus.Faild, connectionResult);
        activity.updateConnectionStatusButton(ConnectionTransactions.ConnectionStatus.Faild);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connectionTransactions.handleConnection(ConnectionTransactions.ConnectionStatus.Suspended, cause);
        activity.updateConnectionStatusButton(ConnectionTransactions.ConnectionStatus.Suspended);
    }

    /**
     * Shown as a long toast pinned to the top of the given activity.
     */
    public void showRequiredLoginMessage(Activity activity) {
        Toast msg = Toast.makeText(activity, activity.getString(R.string.require_login), Toast.LENGTH_LONG);
        msg.setGravity(Gravity.TOP, 0, 0);
        msg.show();
    }



    /**
     * Logged as a SELECT_CONTENT event, with id and name in the standard item id and item name
     * parameters.
     */
    public void logFirebaseEvent(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
