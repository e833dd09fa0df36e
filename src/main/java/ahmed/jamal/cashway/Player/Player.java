/*
 * Controls the player square and the two followers that trail it on the game screen. posX and posY
 * are the target point; run eases the drawn x and y toward them each frame. The followers chase
 * the player at different rates, one and two follow distances below it. When a Block overlaps,
 * diedBy removes the player and the block and plays a 0.7 second crash animation. Removing that
 * animation notifies the cross listener and pauses the game screen.
 */
package ahmed.jamal.cashway.Player;

import ahmed.jamal.Application.Logic.Basic.Animation;
import ahmed.jamal.Application.Logic.Basic.SquairdTextureRenderable;
import ahmed.jamal.Application.Logic.Model.Renderable;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Sizes;
import ahmed.jamal.cashway.Way.Block;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Player extends Renderable {
    public float x = 0;
    public float y = 0;
    public float size = Sizes.player_def_size;
    /**
     * This is the target position; x and y start at 0 and only approach it.
     */
    public float posX = 307.5f;
    public float posY = 512f;


    public final PlayerFollower playerB1 = new PlayerFollower();
    public final PlayerFollower playerB2 = new PlayerFollower();

    public Player(){
        super(Static.screens.gameScreen.logic.Player);

        // blinking touch hint, removed on first touch or after four blinks
        new SquairdTextureRenderable(Static.screens.gameScreen.logic.Player,Static.textures.mouse,
                posX,
                posY- Sizes.distance_from_touch_to_player,
                92.5f){

            float time=0;
            boolean render=false;
            // count rises on every half-second toggle, so without a touch the hint goes after four
            // toggles, about two seconds.
            short count=0;

            @Override
            public void run(float delta) {
                time+=delta;

                if(time>0.5) {
                    count++;

                    time=0;
                    render=!render;
                }
                if(Gdx.input.isTouched() || count==4) {
                    render = false;
                    remove();
                }
            }

            @Override
            public void render(SpriteBatch batch) {

                if(render)
                    batch.draw(texture,posX+Sizes.sizex_addfollower -20f,
                        posY- Sizes.distance_from_touch_to_player+playerB1.size ,
                        size,size);

            }
        };
    }
    @Override
    public void run(float dt) {

        // Each frame closes player_moveRatio of the remaining gap, so the player glides toward the
        // target instead of jumping there.
        x+=(posX-x)*Sizes.player_moveRatio;
        y+=(posY-y)*Sizes.player_moveRatio;
        // The sizex_addfollower offset, (105 - 52.5) / 2, centres a 52.5 follower under the 105
        // player.
        playerB1.x+=(( x-playerB1.x)+Sizes.sizex_addfollower)*0.2f;
        playerB1.y+=(( y-Sizes.distance_from_touch_to_player-playerB1.y)+playerB1.size/2)*0.2f;

        // The second follower uses 0.09 against the first's 0.2, so it lags further behind and
        // sits twice the follow distance below the player.
        playerB2.x+=(x-playerB2.x+Sizes.sizex_addfollower)*0.09;
        playerB2.y+=(y-Sizes.distance_from_touch_to_player*2 -playerB2.y+playerB2.size/2)*0.09;
    }

    @Override
    public void render(SpriteBatch batch) {
        batch.draw(Static.textures.player,x,y,size,size);
    }

    public void diedBy(final Block item) {
        item.remove();
        remove();
        final Sprite game_over =new Sprite(Static.textures.gameOver);
        game_over.setPosition(x ,y);
        game_over.setSize(size,size);
        // The crash sprite faces the side the block came from and is flipped when the block is
        // left of the player.
        if(item.x<x)
            game_over.flip(true,false);


        // Position and size are zeroed only after the sprite has copied them, so the sprite keeps
        // the crash spot.
        x=0;
        y=0;
        posX=0;
        posY=0;
        size=0;

        Gdx.input.vibrate(200);
        // Clearing the input processor stops touch handling for the rest of the crash.
        Gdx.input.setInputProcessor(null);
        new Animation(0.7f){
            float s;

            @Override
            public void run(float delta) {
                super.run(delta);
                // progress runs from 0 toward 1 over the animation. Example: at progress 0.25 with
                // s still 0, s becomes 0 + (200 - 0) * 0.25 = 50.
                float progress = counter / removeTime;
                if(progress<0.5f){
                    s+=(200- s)*progress;
                    item.size+=(200 - item.size)*progress;
                    playerB1.size+=1;
                    playerB2.size+=1;
                    game_over.setSize(s,s);
                }else {
                    // In the second half the sprite eases back toward player_def_size and the
                    // block toward its normal size, while the followers shrink by one per frame.
                    playerB2.size-=1;
                    playerB1.size-=1;

                    s+= (Sizes.player_def_size -s)*progress;
                    item.size+=(Sizes.wayBlockSise -item.size)*progress;
                    game_over.setSize(s,s);
                }


                // The followers keep chasing, now following the crash sprite, at the same rates as
                // in run.
                playerB1.x+=(( game_over.getX()-playerB1.x)+(s- playerB1.size)/2)*0.2f;
                playerB1.y+=(( game_over.getY()-Sizes.distance_from_touch_to_player-playerB1.y)+playerB1.size/2)*0.2f;

                playerB2.x+=(game_over.getX()-playerB2.x+(s- playerB1.size)/2)*0.09;
                playerB2.y+=(game_over.getY()-Sizes.distance_from_touch_to_player*2 -playerB2.y+playerB2.size/2)*0.09;

            }

            @Override
            public void render(SpriteBatch batch) {
                game_over.draw(batch);
                item.render(batch);
            }

            @Override
            public void remove() {
                // Ending the animation ends the crash: vibration stops, the cross listener learns
                // of the death and the game screen pauses.
                super.remove();
                Gdx.input.cancelVibrate();
                Static.crossListener.onPlayerDied();
                Static.screens.gameScreen.setPaused(true);

            }
        };
    }
}
