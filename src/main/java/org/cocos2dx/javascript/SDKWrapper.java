/*
 * A single instance, built when the class loads, receives the activity's GL view and lifecycle
 * callbacks. Every method body is empty, so these calls have no effect in any order and with any
 * argument, null included. A call added here runs for the whole app, because every caller shares
 * this one object.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The activity hands itself, its GL view and its lifecycle to this singleton. This game wires no
 * SDK plug-in through it (QuickSDK is driven by the activity, the ad SDK by JSNativeCommon), so
 * each call ends here.
 */
public class SDKWrapper {
    /**
     * The instance is created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {}

    public void setGLSurfaceView(GLSurfaceView view, Context context) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onNewIntent(Intent intent) {}

    public void onRestart() {}

    public void onStop() {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onStart() {}
}
