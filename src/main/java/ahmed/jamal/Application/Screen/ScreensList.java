/*
 * Holds the single game screen, reachable by field and through the list so dispose reaches it;
 * getFristScreen returns it.
 */
package ahmed.jamal.Application.Screen;

import ahmed.jamal.cashway.GameScreen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

public class ScreensList extends ArrayList<ApplicationScreen> {

    public GameScreen gameScreen;

    public ScreensList(SpriteBatch batch,final ShapeRenderer shapeRenderer) {
        add(gameScreen = new GameScreen(batch,shapeRenderer));
    }

    public ApplicationScreen getFristScreen() {
        return gameScreen;
    }

    public void dispose() {
        for (ApplicationScreen screen : this) screen.dispose();
    }
}
