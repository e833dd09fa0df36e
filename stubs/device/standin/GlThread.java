/*
 * Stand-in for the device's GL thread (a device that is not rebuilt here): it calls the game view's
 * renderer as GLSurfaceView's thread does, on a 720 by 1280 surface, one frame about every 16 ms of
 * the clock that libGDX takes its deltas from, with the main looper idled between frames. Touches
 * go to the game view as MotionEvents, so libGDX's own input handles them.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GlThread {
    public static final String VERSION = "OpenGL ES 2.0";
    public static final int WIDTH = 720, HEIGHT = 1280;

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString") ? VERSION : null);

    private final GLSurfaceView.Renderer renderer;
    private final View gameView;

    public GlThread(AndroidApplication game) {
        AndroidGraphics graphics = (AndroidGraphics) game.getGraphics();
        renderer = graphics;
        gameView = graphics.getView();
        renderer.onSurfaceCreated(GL, null);
        renderer.onSurfaceChanged(GL, WIDTH, HEIGHT);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            renderer.onDrawFrame(GL);
            idle();
        }
    }

    /** Sends one touch event at a screen point, y counted down from the top, and draws a frame. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        gameView.dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }
}
