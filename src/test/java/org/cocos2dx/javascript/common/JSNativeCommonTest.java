/*
 * Drives the QuickSDK bridge calls of JSNativeCommon against the stubbed SDK: login, the logout,
 * switch and exit notifiers, pay, real-name, JS escaping and the keep-screen-on flag. It compares
 * the scripts handed to evalString and the SDK log lines with the expected text. Each test
 * launches the activity and resets the stub singletons first. SDK answers are posted, so most
 * checks come after Game.idle.
 */
package org.cocos2dx.javascript.common;

import static org.cocos2dx.javascript.Game.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.content.Context;
import android.content.SharedPreferences;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.InstantAppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSNativeCommonTest {
    /**
     * The prefix of every login callback script; the typeof guard must match exactly.
     */
    private static final String LOGIN = "typeof NativeJavaBridge !== 'undefined' && NativeJavaBridge.instance.";
    private InstantAppActivity activity;

    @Before
    public void launch() {
        activity = Game.launch().get();
        // Extend, User and Payment are singletons that outlive a test, so channel type 0, user u1
        // with token t1, and not-paying are restored before each one.
        Extend.getInstance().setChannelType(0);
        User.getInstance().setSignedInUser("u1", "t1");
        Payment.getInstance().setPaying(false);
    }

    private SharedPreferences prefs() {
        // Role flags and the role creation time are read from the "base" preferences file.
        return activity.getSharedPreferences("base", Context.MODE_PRIVATE);
    }

    private static void login() {
        JSNativeCommon.QuickLogin("");
        Game.idle();
    }

    @Test
    public void loginSendsTheChannelUserAndReportsTheRoleOnce() {
        // With channel type 7 and user u1, the expected success JSON carries userId "7u1", the
        // channel type written before the uid.
        Extend.getInstance().setChannelType(7);
        login();
        String success = LOGIN + "CallBack_QuickLoginSuccess('{\"userId\":\"7u1\",\"token\":\"t1\"}');";
        assertEquals(List.of(success), Game.scripts());
        assertTrue(prefs().getBoolean("isCreateRole", false));
        List<String> roles = Game.logs(User.TAG);
        assertEquals(1, roles.size());
        // The reported roleCreateTime must equal the createRoleTime stored in preferences, which
        // ties the report to the saved value.
        assertTrue(roles.get(0).contains("roleCreateTime=" + prefs().getLong("createRoleTime", 0) + ","));

        // A second login sends the success script again but adds no role report, since
        // isCreateRole is already set.
        login();
        assertEquals(List.of(success, success), Game.scripts());
        assertEquals(1, Game.logs(User.TAG).size());
    }

    @Test
    public void loginBeforeInitHasAnsweredLogsInOnceInitAnswers() throws Exception {
        // Reflection clears the private static isInitQuick, so the test starts as if init had not
        // answered yet. Two logins made now are expected to give just one success once the looper
        // runs.
        Field initDone = JSNativeCommon.class.getDeclaredField("isInitQuick");
        initDone.setAccessible(true);
        initDone.set(null, false);
        JSNativeCommon.QuickLogin("");
        JSNativeCommon.QuickLogin("");
        assertTrue(Game.scripts().isEmpty());
        Game.idle();
        assertEquals(1, Game.scripts().size());
        assertTrue(Game.scripts().get(0).contains("CallBack_QuickLoginSuccess"));
    }

    @Test
    public void loginFailureIsReported() {
        User.getInstance().setSignedInUser(null, null);
        login();
        // The expected method name must match the sent script exactly, spelling included.
        assertEquals(List.of(LOGIN + "CallBack_QucikLoginFail();"), Game.scripts());
    }

    @Test
    public void sdkScreensRaiseLogoutSwitchAccountAndExit() {
        login();
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        QuickSDK.getInstance().getExitNotifier().onSuccess();
        Game.idle();
        // Index 0 is the login success, so the three notifier events sit at 1 to 3, in the order
        // the notifiers fired.
        assertEquals(List.of(event("OnCommonEvent", "QuickLogoutSuccess", ""),
                event("OnCommonEvent", "QuickSwitchAccountSuccess", ""),
                event("OnCommonEvent", "QuickExitGame", "1")), Game.scripts().subList(1, 4));
        login();
        // After the logout notification, the next login reports the role again, which makes two
        // role log lines.
        assertEquals(2, Game.logs(User.TAG).size());
    }

    @Test
    public void payBillsOneItemAndReportsTheAnswer() {
        login();
        long created = prefs().getLong("createRoleTime", 0);
        // A payCents of 199 becomes amount and price 1.99 with count 1, as the bill line below
        // shows.
        String order = "{\"orderId\":\"o1\",\"payCfgID\":\"g1\",\"productName\":\"Gems\",\"payCents\":199,\"productInfo\":\"100 gems\"}";
        JSNativeCommon.QuickPay(order);
        // From here QuickSDK reports a payment in progress for the next QuickPay calls.
        Payment.getInstance().setPaying(true);
        JSNativeCommon.QuickPay(order);
        QuickSDK.getInstance().getPayNotifier().onCancel("o1");
        JSNativeCommon.QuickPay("{\"orderId\":\"o2\",\"payCfgID\":\"g1\",\"productName\":\"Gems\",\"payCents\":199}");
        Game.idle();
        List<String> bills = Game.logs(Payment.TAG);
        assertEquals(2, bills.size());
        // The role fields are filled with "1" and extrasParams with "default", while
        // roleCreateTime comes from preferences.
        assertEquals("pay {cpOrderID=o1, goodsName=Gems, count=1, amount=1.99, goodsID=g1, goodsDesc=100 gems, price=1.99,"
                + " extrasParams=default} role {serverID=1, serverName=1, gameRoleName=1, gameRoleID=1, roleCreateTime="
                + created + ", gameUserLevel=1, vipLevel=1, gameBalance=1, partyName=1}", bills.get(0));
        assertEquals(List.of(event("OnCommonEvent", "QuickPayCancel", "1"), event("OnCommonEvent", "QuickPayFail", "1"),
                event("OnCommonEvent", "QuickPaySuccess", "1")), Game.scripts().subList(1, 4));
    }

    @Test
    public void realNameTellsWhetherTheGameMayGoOn() throws Exception {
        // Only realName and resumeGame are forwarded to JS, and the other fields are dropped. A
        // null result gives false for both.
        Extend.getInstance().setRealNameResult(new JSONObject(
                "{\"uid\":\"u1\",\"age\":20,\"realName\":true,\"resumeGame\":true,\"other\":\"\"}"));
        JSNativeCommon.QuickVerifyRealName("");
        Game.idle();
        Extend.getInstance().setRealNameResult(null);
        JSNativeCommon.QuickVerifyRealName("");
        Game.idle();
        assertEquals(List.of(event("OnCommonEvent", "QuickCantGame", "{\"realName\":true,\"resumeGame\":true}"),
                event("OnCommonEvent", "QuickCantGame", "{\"realName\":false,\"resumeGame\":false}")), Game.scripts());
    }

    @Test
    public void valuesReachJsEscapedInsideTheirQuotes() {
        // The single quote gains a backslash, the backslash is doubled, and the newline becomes
        // \n, so the values stay inside the script's quotes.
        JSNativeCommon.OnCommonEvent("it's", "a\\b\nc");
        Game.idle();
        assertEquals(List.of(event("OnCommonEvent", "it\\'s", "a\\\\b\\nc")), Game.scripts());
    }

    @Test
    public void setScreenLightKeepsTheScreenOnOnlyForOne() {
        // "1" sets FLAG_KEEP_SCREEN_ON on the window, and "0" clears it again.
        JSNativeCommon.setScreenLight("1");
        assertTrue((activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
        JSNativeCommon.setScreenLight("0");
        assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    }
}
