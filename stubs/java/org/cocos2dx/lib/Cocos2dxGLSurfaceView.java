// Stand-in for the cocos2d-x engine's GL view (the engine and its renderer are not in this repo):
// a GLSurfaceView with no renderer, whose queued events run on a render thread of its own.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView sInstance;
    private final ExecutorService mRenderThread =
            Executors.newSingleThreadExecutor(r -> new Thread(r, "GLThread"));

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        sInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    /**
     * Runs events on its own thread, unlike GLSurfaceView, whose thread starts only once a
     * renderer is set.
     */
    @Override
    public void queueEvent(Runnable r) {
        mRenderThread.execute(r);
    }
}
