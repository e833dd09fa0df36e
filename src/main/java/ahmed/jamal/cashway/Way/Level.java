/*
 * Holds the speed stages and spawns each row of lanes. A stage sets the kelometers count after
 * which the next stage starts and a top speed, stored negated because rows move downward.
 */
package ahmed.jamal.cashway.Way;

import ahmed.jamal.cashway.Sizes;

import com.badlogic.gdx.math.MathUtils;

public class Level {
   public short levelplace =0;
    static int vonLength;
    static float vspeedMax;

    Runnable[] levels = {
            new Runnable() {
                @Override
                public void run() {
                    initLevel(20,15);
                }
            },
            new Runnable() {
                @Override
                public void run() {
                    initLevel(500,22);
                }
            },

            new Runnable() {
                @Override
                public void run() {
                    initLevel(1000,26);
                }
            }
    };

    public Level(){

    }
    public void run(){

        DrawRow();
    }

    private void DrawRow() {
        // MathUtils.random with two ints is inclusive, so the value is 0 to 3. The lane with that
        // index gets the Block and every other lane gets a Gift.
        short blockPlace = (short) MathUtils.random(0, 3);

        for(short i=0;i<Sizes.waysCount;i++){
            if(i==blockPlace)
             new Block(Sizes.way_positions[i],Sizes.wayBlockSise);
            else
                new Gift(Sizes.way_positions[i],Sizes.gift_size);
        }
    }

    /**
     * The values go into static fields, e.g. initLevel(500, 22) sets 500 and -22.
     */
    void initLevel(int onLength,float speedMax){
        vonLength=onLength;
        vspeedMax=-speedMax;
    }
}
