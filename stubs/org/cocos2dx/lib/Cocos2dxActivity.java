// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): it shows the game
// view and queues GL-thread work on the main looper. There is no renderer and no JS VM.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Queues the runnable for the GL thread; here that is the main looper, never inline. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x itself queues the runnable on the GL view's render thread, so here it runs on
        // the UI thread instead.
        glThread.post(runnable);
    }
}
