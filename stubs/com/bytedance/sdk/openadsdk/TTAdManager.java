// Stand-in for the Pangle/GroMore ad SDK (an ad service is not rebuilt here): plain, and it answers
// after the call returns, on the main thread, as the real one does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
