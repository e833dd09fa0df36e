/*
 * A square sprite in the player's group, drawn with the follower texture; its run is empty because
 * Player moves and resizes it.
 */
package ahmed.jamal.cashway.Player;

import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Sizes;

public class PlayerFollower extends SquairdTextureRenderable {
    public PlayerFollower(){
        super(Static.screens.gameScreen.logic.Player,Static.textures.follower,0,0, Sizes.player_follower_size);
    }

    @Override
    public void run(float delta) {

    }
}
