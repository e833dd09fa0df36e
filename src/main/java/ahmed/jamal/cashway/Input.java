/*
 * Turns touch gestures into player positions. Pan and tap both call move unless the game screen is
 * paused. The static paning flag is cleared on pan stop or while paused, and it decides whether
 * the player is offset from the finger.
 */
package ahmed.jamal.cashway;

import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Player.Player;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;

public class Input extends GestureDetector.GestureAdapter {
    public Player player;
    public static boolean paning = false;

    public Input() {
        // Captures the player once, so GameScreen.init must already have run.
        player = Static.screens.gameScreen.player;
        paning = false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        paning = false;
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (Static.screens.gameScreen.paused) {
            paning = false;
        } else {
            paning = true;
            move(x, y);
        }
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        if (!Static.screens.gameScreen.paused)
            move(x, y);

        return false;
    }

    /**
     * Converts the touch through the game screen's unProject and subtracts half the player size to
     * centre the sprite. Each axis is then clamped to [-52.5, screen size - 52.5]. For example, x
     * 800 gives 747.5, which clamps to 667.5.
     */
    private void move(float mouseX, float mouseY) {
        Vector3 vector = Static.screens.gameScreen.unProject(mouseX, mouseY);
        player.posX = vector.x - Sizes.player_half_size;
        player.posX = (player.posX < -Sizes.player_half_size) ? -Sizes.player_half_size : (player.posX > Sizes.screen_width - Sizes.player_half_size) ? Sizes.screen_width - Sizes.player_half_size : player.posX;
        // While panning, y is shifted by distance_from_touch_to_player (105) to keep the player
        // clear of the finger. A tap places it directly at the touch.
        if (paning)
            player.posY = vector.y - Sizes.player_half_size + Sizes.distance_from_touch_to_player;
        else
            player.posY = vector.y - Sizes.player_half_size;
        player.posY = (player.posY < -Sizes.player_half_size) ? -Sizes.player_half_size : (player.posY > Sizes.screen_height - Sizes.player_half_size) ? Sizes.screen_height - Sizes.player_half_size : player.posY;

    }
}
