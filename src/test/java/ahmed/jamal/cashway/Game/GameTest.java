/*
 * Drives the whole game under Robolectric: play() launches the start menu, presses Play, builds
 * GameActivity from the started intent and attaches a GlThread that draws 720 by 1280 frames and
 * delivers touches. Tests then step frames and read game state through the static
 * Static.screens.gameScreen, its logic lists, WayControler.waySpeed and the activity's views.
 * Helpers find the newest row's item, steer the player under it with a tap and wait up to 300
 * frames for a condition.
 */
package ahmed.jamal.cashway.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.Logic.Model.Runner;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.GameStartActivity;
import ahmed.jamal.cashway.Input;
import ahmed.jamal.cashway.Player.Player;
import ahmed.jamal.cashway.R;
import ahmed.jamal.cashway.StartMenuTest;
import ahmed.jamal.cashway.Way.Block;
import ahmed.jamal.cashway.Way.Gift;
import ahmed.jamal.cashway.Way.WayControler;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.GlThread;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /** A screen y that keeps the player's target near its starting height, 512. */
    static final float PLAYER_ROW = 715;

    GameStartActivity menu;
    GameActivity game;
    GlThread device;

    /**
     * The loading view is still attached right after setup; the game gets its GL surface only when
     * GlThread is constructed, after which playOpensTheGameAndItLoads finds the loading view
     * detached.
     */
    void play(boolean network) {
        menu = StartMenuTest.launch(network);
        StartMenuTest.click(menu, R.id.play_but);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertNotNull(game.loading_view.getParent());
        device = new GlThread(game);
    }

    Player player() {
        return Static.screens.gameScreen.player;
    }

    void framesUntil(BooleanSupplier done) {
        // Up to 300 frames of about 16 ms each; if the condition still fails, the assert after the
        // loop fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) device.frames(1);
        assertTrue(done.getAsBoolean());
    }

    /** The newest row's item of the given kind. */
    SquairdTextureRenderable newest(Class<?> kind) {
        // Rows scroll down, so the item with the largest y is the most recently spawned; null when
        // no item of the kind is on the way.
        SquairdTextureRenderable found = null;
        for (Runner runner : Static.screens.gameScreen.logic.Enemies)
            if (kind.isInstance(runner) && (found == null || ((SquairdTextureRenderable) runner).y > found.y))
                found = (SquairdTextureRenderable) runner;
        return found;
    }

    void steerTo(SquairdTextureRenderable item) {
        // A tap at screen x sets the player's posX to x − 52.5, and screen y 715 gives posY 1280 −
        // 715 − 52.5 = 512.5, keeping the target near the player's row while moving it into the
        // item's column.
        device.tap(item.x + item.size / 2, PLAYER_ROW);
    }

    void collectTheFirstGift() {
        play(true);
        framesUntil(() -> newest(Gift.class) != null);
        steerTo(newest(Gift.class));
        // One coin means the first gift was touched.
        framesUntil(() -> Static.getCoins() == 1);
    }

    String text(int id) {
        return StartMenuTest.text(game, id);
    }

    @Test
    public void playOpensTheGameAndItLoads() {
        play(true);
        assertNull(game.loading_view.getParent());
        assertEquals(View.GONE, game.game_over_view.getView().getVisibility());
        assertFalse(Static.screens.gameScreen.paused);
        device.frames(2);
        assertTrue(player().y > 0);
    }

    @Test
    public void rowsOfOneBlockAndThreeGiftsScrollDownWhileSpeedEases() {
        play(true);
        // For the first 26 frames no row has spawned yet.
        device.frames(26);
        assertNull(newest(Block.class));
        framesUntil(() -> newest(Block.class) != null);
        int blocks = 0, gifts = 0;
        for (Runner runner : Static.screens.gameScreen.logic.Enemies) {
            if (runner instanceof Block) blocks++;
            if (runner instanceof Gift) gifts++;
        }
        assertEquals(1, blocks);
        assertEquals(3, gifts);
        // Speed after the first row; it is negative, so rows move down.
        assertEquals(-9.18f, WayControler.waySpeed, 0.001f);
        float top = newest(Block.class).y;
        device.frames(1);
        // The block moves by waySpeed on each drawn frame: 9.18 lower one frame later.
        assertEquals(top - 9.18f, newest(Block.class).y, 0.001f);
    }

    @Test
    public void levelsAdvanceByRowsAndSpeedEasesFasterWhilePanning() {
        play(true);
        WayControler way = Static.screens.gameScreen.wayControler;
        // Twenty rows advance the level; speed is then forced to -15 to read single steps: the
        // 21st row leaves it, the 22nd adds -0.21, and with panning the next row from -15 adds
        // -0.49.
        for (int row = 0; row < 20; row++) way.onNewKelometer();
        WayControler.waySpeed = -15;
        way.onNewKelometer();
        assertEquals(-15f, WayControler.waySpeed, 0.001f);
        way.onNewKelometer();
        assertEquals(-15.21f, WayControler.waySpeed, 0.001f);
        Input.paning = true;
        WayControler.waySpeed = -15;
        way.onNewKelometer();
        assertEquals(-15.49f, WayControler.waySpeed, 0.001f);
    }

    @Test
    public void tapsAndPansSteerThePlayerAndItsFollowers() {
        play(true);
        device.frames(1);
        // Four entries in logic.Player before the tap, three after it.
        assertEquals(4, Static.screens.gameScreen.logic.Player.size());
        device.tap(90, PLAYER_ROW);
        assertEquals(3, Static.screens.gameScreen.logic.Player.size());
        assertEquals(37.5f, player().posX, 0.01f);
        // Screen y counts down from the top, so 715 becomes 1280 − 715 − 52.5 = 512.5 in game
        // coordinates.
        assertEquals(1280 - 715 - 52.5f, player().posY, 0.01f);
        device.frames(40);
        // After 40 frames the player has reached its target x, with one follower 26.25 to its
        // right and the other below that one.
        assertEquals(37.5f, player().x, 0.5f);
        assertEquals(player().x + 26.25f, player().playerB1.x, 1f);
        assertTrue(player().playerB2.y < player().playerB1.y);

        device.touch(MotionEvent.ACTION_DOWN, 360, 700);
        device.touch(MotionEvent.ACTION_MOVE, 400, 700);
        device.touch(MotionEvent.ACTION_MOVE, 450, 690);
        assertTrue(Input.paning);
        // While panning, x maps as for a tap (450 − 52.5 = 397.5) but y sits 105 higher: 1280 −
        // 690 − 52.5 + 105 = 642.5.
        assertEquals(450 - 52.5f, player().posX, 0.01f);
        assertEquals(1280 - 690 - 52.5f + 105, player().posY, 0.01f);
        device.touch(MotionEvent.ACTION_MOVE, 450, 0);
        // Panning to the top would give 1332.5, but the target stops at 1280 − 52.5 = 1227.5.
        assertEquals(1280 - 52.5f, player().posY, 0.01f);
        device.touch(MotionEvent.ACTION_UP, 450, 0);
        assertFalse(Input.paning);
    }

    @Test
    public void touchingAGiftAddsOneCoinOnce() {
        collectTheFirstGift();
        assertEquals("1", text(R.id.run_time_score));
        // Ten more frames still show one coin, so a gift is counted once.
        device.frames(10);
        assertEquals(1, Static.getCoins());
        Static.addCoins(1233);
        device.frames(1);
        // The panel groups thousands: 1 + 1233 shows as "1,234".
        assertEquals("1,234", text(R.id.run_time_score));
    }

    @Test
    public void touchingABlockEndsTheRunAndShowsGameOver() {
        collectTheFirstGift();
        // A stored best of 0 makes this run's score a new one, so the game-over image is set and
        // last_score reads 0.
        menu.scoreData.clearAndInsert(0);
        // Waiting for a block above y 1000 leaves time for the player to move into its column
        // before the block scrolls down to it.
        framesUntil(() -> newest(Block.class) != null && newest(Block.class).y > 1000);
        steerTo(newest(Block.class));
        // Size 0 marks the hit; input stays detached until the game-over view is shown.
        framesUntil(() -> player().size == 0);
        assertNull(Gdx.input.getInputProcessor());
        // Coins are read now because they are reset to 0 once the game-over view shows.
        long coins = Static.getCoins();
        framesUntil(() -> game.game_over_view.getView().getVisibility() == View.VISIBLE);

        assertEquals(String.valueOf(coins), text(R.id.coins));
        assertEquals("0", text(R.id.last_score));
        assertNotNull(((ImageView) game.findViewById(R.id.game_over_image)).getDrawable());
        assertTrue(menu.scoreData.getHighScore().score >= 1);
        assertEquals(View.VISIBLE, game.findViewById(R.id.scores_list_title).getVisibility());
        assertEquals("You", text(R.id.name));
        assertEquals(View.GONE, game.game_view.getVisibility());
        assertTrue(Static.screens.gameScreen.paused);
        assertEquals(0, Static.getCoins());
        assertNotNull(Gdx.input.getInputProcessor());
    }

    @Test
    public void anEqualScoreIsNoNewScore() {
        play(true);
        menu.scoreData.clearAndInsert(3);
        // A score equal to the stored best shows as last_score but sets no game-over image.
        game.game_over_view.submit(3);
        assertEquals("3", text(R.id.last_score));
        assertNull(((ImageView) game.findViewById(R.id.game_over_image)).getDrawable());
    }

    @Test
    public void gameOverButtonsPlayAgainToggleScoresAndReturnToTheMenu() {
        play(true);
        // Switching screens directly reaches game over without playing a run.
        game.setScreen(GameActivity.Screen.gameOver);
        StartMenuTest.click(game, R.id.scores_list_title);
        assertEquals(View.VISIBLE, game.findViewById(R.id.high_scores_items).getVisibility());
        assertEquals("Hide online scores", text(R.id.scores_list_title));
        StartMenuTest.click(game, R.id.scores_list_title);
        assertEquals(View.GONE, game.findViewById(R.id.high_scores_items).getVisibility());
        assertEquals("Show online scores", text(R.id.scores_list_title));

        StartMenuTest.click(game, R.id.tapBut);
        assertEquals(View.VISIBLE, game.game_view.getVisibility());
        assertFalse(Static.screens.gameScreen.paused);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("play_again"));

        game.setScreen(GameActivity.Screen.gameOver);
        StartMenuTest.click(game, R.id.menu);
        // The menu button finishes only the game activity and pauses the game screen; the start
        // menu stays open.
        assertTrue(game.isFinishing());
        assertTrue(Static.screens.gameScreen.paused);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backKeyLeavesTheGameAndScoresNeedALogin() {
        play(false);
        game.setScreen(GameActivity.Screen.gameOver);
        StartMenuTest.click(game, R.id.scores_list_title);
        // Without network, the scores toggle shows the login toast and the list stays hidden.
        assertEquals(game.getString(R.string.require_login), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.findViewById(R.id.high_scores_items).getVisibility());

        // A back key press, down then up, finishes the game and leaves the game screen paused.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        assertTrue(Static.screens.gameScreen.paused);
    }
}
