/*
 * A renderable that queues its own removal once its counter exceeds removeTime.
 */
package ahmed.jamal.Application.Logic.Basic;

import ahmed.jamal.Application.Logic.Model.Renderable;
import ahmed.jamal.Application.utilit.UpdatableArray;

public abstract class UpdateUntil extends Renderable {

    public float counter, removeTime;

    public UpdateUntil(UpdatableArray mom, float removeTime) {
        super(mom);
        this.removeTime = removeTime;
    }

    @Override
    public void run(float delta) {
        // The check runs before delta is added: with removeTime 1 and 0.5 frames, removal is
        // queued on the fourth run, when counter is 1.5.
        if(counter > removeTime) {
            remove();
        }
        counter += delta;
    }
}
