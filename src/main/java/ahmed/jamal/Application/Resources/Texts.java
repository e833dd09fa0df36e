/*
 * Loads every game texture once and keeps each in this list, so one dispose call frees them all.
 */
package ahmed.jamal.Application.Resources;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

public class Texts extends ArrayList<Texture> {

    public Texture block, gift;

    public Texture player, follower;

    public Texture gameOver;

    public Texture mouse;

    public Texts() {
        this.block = newTexture("way/block.png");
        this.gift = newTexture("way/gift.png");

        this.player = newTexture("player/player.png");
        this.follower = newTexture("player/follower.png");

        this.gameOver = newTexture("player/game_over.png");

        this.mouse = newTexture("mouse.png");

    }

    private Texture newTexture(String path) {
        // Creating a Texture needs a live graphics context, so build this only after the
        // application has started.
        Texture texture = new Texture(path);
        add(texture);
        return texture;
    }

    public void dispose() {
        for (Texture texture : this) texture.dispose();
    }


}
