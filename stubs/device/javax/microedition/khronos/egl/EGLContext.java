/*
 * Stand-in for android-all's javax.microedition.khronos.egl.EGLContext (a device that is not rebuilt
 * here), found ahead of it on the test class path: Robolectric loads no javax.* class into its
 * sandbox, so the real EGL's native init fails. This EGL chooses one config, as an OpenGL ES 2.0
 * device does, and answers every other call with success and no value.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig"))
                    ((int[]) args[4])[0] = 1;
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
