/*
 * A repeating runner that calls onLoop whenever accumulated frame time passes the delay, and can
 * pick a fresh random delay after each firing.
 */
package ahmed.jamal.Application.Logic.Basic;

import ahmed.jamal.Application.Logic.Model.Runner;
import ahmed.jamal.Application.utilit.UpdatableArray;

import com.badlogic.gdx.math.MathUtils;

public abstract class Loop extends Runner {

    float Counter;

    public float delay;
    public float delayStart;
    public float delayEnd;

    public boolean isRandom = false;

    public Loop(UpdatableArray<Runner> Mom, float delay) {
        super(Mom);
        this.delay = delay;
        // Both bounds start equal to delay, so turning on isRandom changes nothing until they are
        // set apart.
        this.delayStart = delay;
        this.delayEnd = delay;
    }

    @Override
    public void run(float delta) {
        Counter += delta;

        if(Counter > delay) {
            // Resetting to zero drops any overshoot: with delay 1 and frames of 0.6, it fires at
            // 1.2 and restarts from 0, and the strict comparison means exactly 1.0 does not fire.
            Counter = 0;
            if (isRandom)
                delay = MathUtils.random(delayStart, delayEnd);
            onLoop(delta);
        }
    }

    public abstract void onLoop(float delta);
}
