/*
 * A lane obstacle that scrolls at the shared way speed, is removed once it is fully below the
 * screen, and kills the player when they overlap.
 */
package ahmed.jamal.cashway.Way;

import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Sizes;

public class Block extends SquairdTextureRenderable {


    /**
     * con is the lane centre; the block is centred on it horizontally and on way_startY
     * vertically.
     */
    public Block(float con,float size){
        super(Static.screens.gameScreen.logic.Enemies,Static.textures.block,
                (con-(size / 2)),(Sizes.way_startY-(size/2)),size);
    }
    @Override
    public void run(float delta) {
        y+= WayControler.waySpeed;
        if(y<-size)
            remove();
        // The player check runs every frame.
        checkOverlap();
    }

    public void checkOverlap(){
        boolean overlaps =overlaps(Static.screens.gameScreen.player.x,Static.screens.gameScreen.player.y,
                Static.screens.gameScreen.player.size);

        if(overlaps)
            Static.screens.gameScreen.player.diedBy(this);
    }
}
