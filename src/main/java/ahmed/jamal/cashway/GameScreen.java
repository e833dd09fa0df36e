/*
 * The gameplay screen builds its way controller and player, starting paused, and sends gestures to
 * an Input handler.
 */
package ahmed.jamal.cashway;

import ahmed.jamal.Application.Screen.ApplicationScreen;
import ahmed.jamal.cashway.Player.Player;
import ahmed.jamal.cashway.Way.WayControler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;

public class GameScreen extends ApplicationScreen {
    public Player player;
    public WayControler wayControler;

    public GameScreen(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        super(spriteBatch, shapeRenderer);
    }

    @Override
    public void init() {
        paused = true;
        wayControler = new WayControler();
        // Input's constructor reads this field, so init must run before updateInputProcessor.
        player = new Player();
    }

    @Override
    public void updateInputProcessor() {
        // Each call builds a fresh Input bound to the current player.
        Gdx.input.setInputProcessor(new GestureDetector(new Input()));
    }

}
