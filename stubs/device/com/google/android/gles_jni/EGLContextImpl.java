/*
 * Stand-in for android-all's EGLContextImpl (a device that is not rebuilt here), found ahead of it on
 * the test class path: EGL10 makes its EGL_NO_CONTEXT from it, and the real one's GL fails in its
 * native init outside a device. This context has no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
