/*
 * Boots the libGDX game: the constructor stores the platform listener in shared Static state, and
 * create() initialises Static, shows its first screen, then reports the load. dispose() frees the
 * base game first, then Static.
 */
package ahmed.jamal.cashway;

import ahmed.jamal.Application.CrossListener;
import ahmed.jamal.Application.Screen.ApplicationScreen;
import ahmed.jamal.Application.Static;

import com.badlogic.gdx.Game;

public class CashWay extends Game {
    public CashWay(CrossListener game) {
        Static.crossListener = game;
    }

    @Override
    public void create() {
        Static.init(this);
        setScreen(Static.screens.getFristScreen());
        if (Static.crossListener != null) {
            Static.crossListener.onGameLoad();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        Static.dispose();
    }

    /**
     * The cast fails if any screen other than an ApplicationScreen is current.
     */
    public ApplicationScreen screen() {
        return (ApplicationScreen) this.getScreen();
    }


}
