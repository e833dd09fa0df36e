/*
 * A runner that also draws itself; Logic calls render right after run, inside an open sprite
 * batch.
 */
package ahmed.jamal.Application.Logic.Model;

import ahmed.jamal.Application.utilit.UpdatableArray;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Renderable extends Runner {

    public Renderable(UpdatableArray<Runner> Mom) {
        super(Mom);
    }

    public abstract void render(SpriteBatch batch);
}
