/*
 * Global state: init builds the shared batch, shape renderer, textures and screens and resets the
 * coin and distance counters; dispose frees them once; coin changes are reported through
 * crossListener. crossListener is not set here and must be assigned before addCoins,
 * resetAndShowGame or dispose run.
 */
package ahmed.jamal.Application;

import ahmed.jamal.Application.Resources.Texts;
import ahmed.jamal.Application.Screen.ScreensList;
import ahmed.jamal.cashway.CashWay;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.text.NumberFormat;
import java.util.Locale;

public class Static {

    public static SpriteBatch batch;
    private static ShapeRenderer shapeRenderer;
    public static Texts textures;
    public static CashWay app;
    public static CrossListener crossListener;

    public static ScreensList screens;

    public static long coins = 0, kelometers = 0;

    public static void init(CashWay Game) {
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        textures = new Texts();
        screens = new ScreensList(batch, shapeRenderer);
        app = Game;
        // Reset so a later init followed by dispose frees the new objects.
        disposed = false;

        coins = 0;
        kelometers = 0;
    }

    static boolean disposed = false;
    public static void dispose() {
        // Guards against a second call, which would dispose the batch, shape renderer and textures twice.
        if (disposed)
            return;
        disposed = true;

        batch.dispose();
        shapeRenderer.dispose();

        textures.dispose();

        screens.dispose();

        crossListener.gameAppDisposed();
    }

    public static long getCoins() {
        return coins;
    }

    public static void addCoins(long Addvalue) {
        coins += Addvalue;
        // US grouping: 1234567 coins is sent as 1,234,567.
        crossListener.runTimeScoreChanged(NumberFormat.getNumberInstance(Locale.US).format(coins));
    }

    public static void resetAndShowGame() {
        coins = 0;
        crossListener.runTimeScoreChanged(NumberFormat.getNumberInstance(Locale.US).format(coins));
        kelometers = 0;

        // show builds a new Logic, leaving every list empty.
        screens.gameScreen.show();
    }
}
