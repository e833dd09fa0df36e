/*
 * Game event callbacks; Static reports disposal and formatted coin totals through these.
 */
package ahmed.jamal.Application;

public interface CrossListener {

    void onGameLoad();

    void onPlayerDied();

    void gameAppDisposed();

    void runTimeScoreChanged(String value);
}
