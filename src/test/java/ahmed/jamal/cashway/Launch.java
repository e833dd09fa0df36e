package ahmed.jamal.cashway;

import static org.robolectric.Shadows.shadowOf;

import ahmed.jamal.cashway.Game.GameActivity;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GlThread;

/**
 * Starts the app in its host: the start menu as the launcher opens it, Play, then the game on the
 * stand-in device, tapping at the screen points in -Dtaps ("x,y x,y ...", 720 by 1280, y down),
 * two seconds apart. Prints the coin panel as it changes and the game-over view when it shows.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        GameStartActivity menu = StartMenuTest.launch(true);
        StartMenuTest.click(menu, R.id.play_but);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        GlThread device = new GlThread(game);
        String coins = null;
        boolean over = false;
        for (String point : (System.getProperty("taps", "").trim() + " end").trim().split("\\s+")) {
            if (!point.equals("end")) {
                String[] xy = point.split(",");
                System.out.println("tap " + point);
                device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            for (int frame = 0; frame < 120; frame++) {
                device.frames(1);
                String shown = StartMenuTest.text(game, R.id.run_time_score);
                if (!shown.equals(coins))
                    System.out.println("coins: " + (coins = shown));
                View gameOverCoins = game.findViewById(R.id.coins);
                if (over != gameOverCoins.isShown() && (over = gameOverCoins.isShown()))
                    System.out.println("game over: coins " + StartMenuTest.text(game, R.id.coins)
                            + ", best before " + StartMenuTest.text(game, R.id.last_score)
                            + (((ImageView) game.findViewById(R.id.game_over_image)).getDrawable() != null ? ", new score" : ""));
            }
        }
    }
}
