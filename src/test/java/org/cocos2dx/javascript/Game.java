/*
 * Helpers shared by the Robolectric tests. launch builds and sets up the activity, then drains the
 * main looper so the SDK answers posted during start have already run. idle drains it again after
 * a test acts. The log readers turn the ShadowLog entries for one tag into their message texts, in
 * logged order, which the tests compare as whole lists.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game in its host and reads what it hands to JS. */
public final class Game {
    private Game() {}

    public static ActivityController<InstantAppActivity> launch() {
        ActivityController<InstantAppActivity> controller = Robolectric.buildActivity(InstantAppActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what is queued on the main looper, the GL thread and the SDKs' answers included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts evalString was handed, in order. */
    public static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    public static List<String> logs(String tag) {
        // ShadowLog keeps every entry for the tag since the test began, so the list only grows,
        // and tests use sizes and subList positions within it.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The script of an AppSDKManager event. */
    public static String event(String method, String type, String json) {
        // Tests compare this text character for character with what evalString received, the
        // typeof guard and single quotes included. Any change to the event format must match here.
        return "typeof AppSDKManager !== 'undefined' && AppSDKManager.Instance." + method + "('" + type + "','" + json + "')";
    }
}
