/*
 * A per-frame unit that registers with its owning list on construction; add and remove only take
 * effect at that list's update.
 */
package ahmed.jamal.Application.Logic.Model;

import ahmed.jamal.Application.utilit.UpdatableArray;

public abstract class Runner {
    public UpdatableArray<Runner> Mom;

    public Runner(UpdatableArray<Runner> Mom) {
        this.Mom = Mom;
        add();
    }

    public abstract void run(float delta);

    public void remove() {
        Mom.Remove(this);
    }

    public void add() {
        Mom.Add(this);
    }


}
