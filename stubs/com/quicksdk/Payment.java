// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
// Billing answers unpaid unless a test's own call sets it to pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    public static final String TAG = "QuickSDK Payment";
    private static final Payment instance = new Payment();
    private boolean paying;

    public static Payment getInstance() {
        return instance;
    }

    /** A test's own call: whether pay succeeds. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(TAG, "pay " + order + " role " + role);
        final boolean paid = paying;
        QuickSDK.answer(() -> {
            if (paid) {
                QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
            } else {
                QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
            }
        });
    }
}
