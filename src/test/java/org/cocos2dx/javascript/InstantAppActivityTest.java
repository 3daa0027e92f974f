/*
 * Checks the activity's start-up, its lifecycle forwarding and the static helpers that JS calls,
 * each on a freshly launched activity. Results are read back from what the host exposes: the
 * content view, log lines tagged by QuickSDK and the ad holder, the clipboard service, the next
 * started intent and the scripts passed to evalString.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import org.cocos2dx.javascript.common.JSNativeCommon;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InstantAppActivityTest {
    @Test
    public void startShowsTheGameViewInitsQuickSdkAndStartsTheAdSdk() {
        InstantAppActivity activity = Game.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // "Quick" and "ad SDK started" are the exact tag and text logged by the SDK start paths,
        // so launch alone must have run both answers.
        assertTrue(Game.logs("Quick").contains("InitSuccess"));
        assertTrue(Game.logs("GMAdManagerHolder").contains("ad SDK started"));
    }

    @Test
    public void lifecyclePassesThroughTheWrapperAndTheSdk() {
        ActivityController<InstantAppActivity> controller = Game.launch();
        InstantAppActivity activity = controller.get();
        Bundle state = new Bundle();
        // Drives every lifecycle step at least once, including a save and restore round trip and a
        // stop and restart, to show that none of them throws.
        controller.pause().resume().newIntent(new Intent()).saveInstanceState(state).pause().stop().restart().start()
                .restoreInstanceState(state).resume();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.onBackPressed();
        // A back press is expected to finish the activity.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void appInfoComesFromTheBuildAndTheManifest() {
        InstantAppActivity activity = Game.launch().get();
        // These values are expected to come from the build, not from code, so they change with the
        // app's version settings.
        assertEquals("0.0.22", InstantAppActivity.getAppVersion());
        assertEquals("22", InstantAppActivity.getAppBuildVersion());
        assertEquals("魔物背包系统", InstantAppActivity.getAppDisplayName());
        assertEquals("Done", activity.getString(org.cocos2dx.lib.R.string.done));
        assertEquals("Send", activity.getString(org.cocos2dx.lib.R.string.send));
    }

    @Test
    public void copyToClipboardPutsTheTextOnTheClipboard() {
        InstantAppActivity activity = Game.launch().get();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        InstantAppActivity.copyToClipboard("room 1");
        assertEquals("room 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        JSNativeCommon.copyToClipboard("room 2");
        assertEquals("room 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinQQGroupStartsTheGroupIntentWithTheKey() {
        InstantAppActivity activity = Game.launch().get();
        // Robolectric accepts any started intent by default, so the first call returns true. After
        // checkActivities(true), an intent that nothing resolves throws ActivityNotFoundException,
        // and joinQQGroup is expected to return false.
        assertTrue(InstantAppActivity.joinQQGroup("k42"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqopensdkapi", intent.getData().getScheme());
        // "%26k%3Dk42" is "&k=k42" URL-encoded, so the key must end the intent's data string.
        assertTrue(intent.getDataString().endsWith("%26k%3Dk42"));

        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(InstantAppActivity.joinQQGroup("k42"));
    }

    @Test
    public void callBackTSHandsTheScriptToEvalStringOnTheGLThread() {
        Game.launch();
        InstantAppActivity.CallBackTS("a();");
        JSNativeCommon.CallBackTS("b();");
        // Nothing is evaluated before idle. Both scripts are posted and then run in call order,
        // whichever class they came through.
        assertTrue(Game.scripts().isEmpty());
        Game.idle();
        assertEquals(List.of("a();", "b();"), Game.scripts());
    }
}
