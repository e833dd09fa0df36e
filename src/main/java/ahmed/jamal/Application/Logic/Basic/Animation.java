/*
 * A self-removing timed renderable placed in the game screen's Animations list, so that screen
 * must be shown first.
 */
package ahmed.jamal.Application.Logic.Basic;

import ahmed.jamal.Application.Static;

public abstract class Animation extends UpdateUntil {

    public Animation(float removeTime) {
        super(Static.screens.gameScreen.logic.Animations, removeTime);
    }

}
