// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
// init keeps the product code and answers success; the lifecycle calls do nothing more.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProductCode(productCode);
        QuickSDK.answer(() -> QuickSDK.getInstance().getInitNotifier().onSuccess());
    }

    public void onCreate(Activity activity) {}

    public void onStart(Activity activity) {}

    public void onRestart(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void onNewIntent(Intent intent) {}

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
