/*
 * Scrolls the way and paces the rows. Each frame adds the scroll distance to lastPush; once it
 * passes space_between_rows, onNewKelometer runs. That method eases the speed toward the current
 * stage's top, counts the kelometer, moves to the next stage when due and spawns a row.
 */
package ahmed.jamal.cashway.Way;

import ahmed.jamal.Application.Logic.Model.Runner;
import ahmed.jamal.Application.Static;
import ahmed.jamal.cashway.Input;
import ahmed.jamal.cashway.Sizes;

public class WayControler extends Runner {

    public static float waySpeed;
    int ik=1126831487;

    private Level level = new Level();

    public WayControler(){
        super(Static.screens.gameScreen.logic.Enemies);
        waySpeed=-9;
        level.levels[0].run();
    }
    int lastPush=100;
    @Override
    public void run(float delta) {
            // waySpeed is negative, so subtracting it grows lastPush; at -9 it gains 9 per frame.
            lastPush -= waySpeed;
            if (lastPush > Sizes.space_between_rows) {
                onNewKelometer();
                lastPush = 0;
            }
    }

    public void onNewKelometer(){
        // The speed eases faster while panning. From -9 toward -15, factor 0.07 gives -9.42 and
        // factor 0.03 gives -9.18.
        if(Input.paning)
            waySpeed+= (level.vspeedMax-waySpeed)*0.07;
        else
            waySpeed+= (level.vspeedMax-waySpeed)*0.03;

        Static.kelometers++;
        // The guard stops at the last stage. Example: passing 20 kelometers starts the second
        // stage, with target -22 until 500.
        if(level.levelplace<level.levels.length-1 &&
                Static.kelometers> level.vonLength) {
            level.levelplace++;
            level.levels[level.levelplace].run();

        }
        level.run();
    }
}
