// Stand-in for the Cocos2d-x engine's JS bridge (the engine is not rebuilt here): there is no JS
// engine, so each script it is handed is written to the log under the tag TAG.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
