// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
// Real-name (function 105) is the one function offered; nobody is verified unless a test's own
// call hands it a result.
package com.quicksdk;

import android.app.Activity;

import org.json.JSONObject;

public class Extend {
    private static final int REAL_NAME = 105;
    private static final Extend instance = new Extend();
    private int channelType;
    private JSONObject realNameResult;

    public static Extend getInstance() {
        return instance;
    }

    /** A test's own call: the channel type. */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /** A test's own call: the verification result (null: not verified). */
    public void setRealNameResult(JSONObject result) {
        realNameResult = result;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Only 105 gives true here, whatever the channel. In QuickSDK the answer depends on the
     * channel in use.
     */
    public boolean isFunctionSupported(int functionType) {
        return functionType == REAL_NAME;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        final JSONObject result = realNameResult;
        QuickSDK.answer(() -> {
            if (functionType == REAL_NAME && result != null) {
                callBack.onSuccess(result);
            } else {
                callBack.onFailed("not verified");
            }
        });
    }
}
