/*
 * Holds the Enemies, Animations and Player runner lists and, each frame, runs and draws them in
 * one sprite batch pass, then applies their queued changes.
 */
package ahmed.jamal.Application.Logic;

import ahmed.jamal.Application.Logic.Model.Renderable;
import ahmed.jamal.Application.Logic.Model.Runner;
import ahmed.jamal.Application.Screen.ApplicationScreen;
import ahmed.jamal.Application.utilit.UpdatableArray;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Logic extends ArrayList<UpdatableArray<Runner>> {

    public UpdatableArray<Runner> Enemies, Animations, Player;

    private final ApplicationScreen screen;

    public Logic(ApplicationScreen screen) {
        this.Enemies = new UpdatableArray<>();

        this.Animations = new UpdatableArray<>();

        this.Player = new UpdatableArray<>();

        this.screen = screen;

        // Insertion order sets processing order, so Player runners are drawn last, on top.
        add(Enemies);
        add(Animations);
        add(Player);

    }

    public void update(final SpriteBatch batch, final float delta) {
        batch.begin();

        for (UpdatableArray<Runner> list : this) {
            for (Runner runner : list) {
                runner.run(delta);
                if (runner instanceof Renderable)
                    ((Renderable) runner).render(batch);
            }
            // Changes are applied only after the loop, so runners created or removed during run
            // never alter the list being iterated.
            list.update();
        }

        batch.end();
    }

    public void dispose() {
        for (UpdatableArray<Runner> list : this) {
            // Pending additions are flushed first so runners queued this frame are removed too.
            list.update();

            for (Runner runner : list) {
                runner.remove();
            }

            list.update();
        }

    }

}
