/*
 * A coin item that scrolls like a Block until the player touches it. It then adds one coin and
 * shrinks as it flies into the rear follower before it is removed.
 */
package ahmed.jamal.cashway.Way;

import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Sizes;

public class Gift extends SquairdTextureRenderable {
    boolean gained =false;
    final float finalSize;
    /**
     * Frames left in the collect animation, counting down from 60.
     */
    short gainedAnimation =60;
    boolean giftCounted=false;


    public Gift(float con,float size){
        super(Static.screens.gameScreen.logic.Enemies, Static.textures.gift,
                (con-(size / 2)),(Sizes.way_startY-(size/2)),size);
        finalSize=size;
    }
    @Override
    public void run(float d) {
        if(gained) {

            // giftCounted makes the coin count once, although run keeps entering this branch on
            // every frame of the animation.
            if(!giftCounted) {
                Static.addCoins(1);
                giftCounted=true;
            }
            gaindAnimation();
        }
        else{
            y += WayControler.waySpeed;

            if (y < -size)
                remove();
            // The player's box is widened by 5 on each side, so gifts are collected slightly
            // before they visibly touch.
            gained=overlaps(Static.screens.gameScreen.player.x - 5, Static.screens.gameScreen.player.y - 5,
                    Static.screens.gameScreen.player.size + 10);
        }
    }

    private void gaindAnimation() {
        gainedAnimation--;
        // With n frames left, each step closes 1/n of the gap; at n = 2 it moves halfway, and at 1
        // the gift is removed.
        if(gainedAnimation>1){
            x+=(Static.screens.gameScreen.player.playerB2.x -x)/gainedAnimation;
            y+=(Static.screens.gameScreen.player.playerB2.y -y)/gainedAnimation;
            size+=(20-size)/gainedAnimation;
        }
        else
            remove();
    }

    @Override
    public void remove() {
        super.remove();
    }
}
