// Stand-in for the QuickSDK channel SDK (sign-in, billing and real-name are not rebuilt here).
// There is no account here: login fails unless a test's own call has signed a user in.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    public static final String TAG = "QuickSDK User";
    private static final User instance = new User();
    private UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    /** A test's own call: the account that login signs in (null: none). */
    public void setSignedInUser(String uid, String token) {
        signedIn = uid == null ? null : new UserInfo(uid, token);
    }

    public void login(Activity activity) {
        final UserInfo user = signedIn;
        QuickSDK.answer(() -> {
            if (user == null) {
                QuickSDK.getInstance().getLoginNotifier().onFailed("no account", "nobody is signed in");
            } else {
                QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(TAG, "setGameRoleInfo " + roleInfo);
    }
}
