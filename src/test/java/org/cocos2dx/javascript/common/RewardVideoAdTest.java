/*
 * Checks the reward video path of JSNativeCommon against the ad SDK stub. Start preloads an ad,
 * and showing one sends its events to JS and replaces the held ad. Failed loads, TapAD, text that
 * is not JSON and activity destroy are each covered. The held ad is read by reflection, so the
 * tests see the object the code keeps. Events arrive only after Game.idle because the stub posts
 * its answers to the main looper.
 */
package org.cocos2dx.javascript.common;

import static org.cocos2dx.javascript.Game.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.InstantAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    /**
     * The stub also reports onRewardArrived, and no script is expected for it, so the list holds
     * four events.
     */
    private static final List<String> SHOWN = List.of(ad("onAdShow"), ad("onVideoComplete"), ad("onRewardVerify"), ad("onAdClose"));

    private static String ad(String type) {
        return event("OnRewardVideoAdLoadEvent", type, "null");
    }

    /**
     * Reads the private static field directly, so the tests inspect the same ad object the code
     * holds.
     */
    private static TTRewardVideoAd heldAd() throws Exception {
        Field held = JSNativeCommon.class.getDeclaredField("mttRewardVideoAd");
        held.setAccessible(true);
        return (TTRewardVideoAd) held.get(null);
    }

    @Test
    public void startPreloadsTheRewardAd() throws Exception {
        Game.launch();
        assertNotNull(heldAd());
    }

    @Test
    public void showVideoAdShowsAFreshAdOnceWithEachEventOnce() throws Exception {
        Game.launch();
        TTRewardVideoAd preloaded = heldAd();
        JSNativeCommon.ShowVideoAd("{}");
        Game.idle();
        assertEquals(SHOWN, Game.scripts());
        assertNotNull(heldAd());
        // After a show, a new ad must be held, not the one preloaded at start.
        assertNotSame(preloaded, heldAd());
    }

    @Test
    public void showVideoAdWhileNoAdIsHeldGivesVideoError() {
        Game.launch();
        JSNativeCommon.ShowVideoAd("{}");
        // The second call comes before the first call's answers run. Its onVideoError is expected
        // as the very first script.
        JSNativeCommon.ShowVideoAd("{}");
        Game.idle();
        assertEquals(ad("onVideoError"), Game.scripts().get(0));
    }

    @Test
    public void showVideoAdWhoseFreshLoadFailsGivesVideoError() {
        Game.launch();
        String unitId = JSNativeCommon.ttAdUnitID;
        // The stub fails any load with an empty unit id, so the only event expected is
        // onVideoError.
        JSNativeCommon.ttAdUnitID = "";
        try {
            JSNativeCommon.ShowVideoAd("{}");
            Game.idle();
            assertEquals(List.of(ad("onVideoError")), Game.scripts());
        } finally {
            // The unit id is a shared static, so it is restored even when an assertion fails, to
            // keep later tests unaffected.
            JSNativeCommon.ttAdUnitID = unitId;
        }
    }

    @Test
    public void tapAdShowsNothingAndGroMoreComesBack() throws Exception {
        Game.launch();
        TTRewardVideoAd preloaded = heldAd();
        // With 1, no script is sent and the preloaded ad stays held. Setting 2 makes the same call
        // produce the four events again.
        InstantAppActivity.SetAdvertiser(1);
        JSNativeCommon.ShowVideoAd("{}");
        Game.idle();
        assertTrue(Game.scripts().isEmpty());
        assertSame(preloaded, heldAd());
        InstantAppActivity.SetAdvertiser(2);
        JSNativeCommon.ShowVideoAd("{}");
        Game.idle();
        assertEquals(SHOWN, Game.scripts());
    }

    @Test
    public void showVideoAdWithTextThatIsNotJsonDoesNothing() throws Exception {
        Game.launch();
        TTRewardVideoAd preloaded = heldAd();
        // Text that is not JSON must neither send a script nor touch the held ad.
        JSNativeCommon.ShowVideoAd("not json");
        Game.idle();
        assertTrue(Game.scripts().isEmpty());
        assertSame(preloaded, heldAd());
    }

    @Test
    public void destroyEndsTheHeldAd() throws Exception {
        ActivityController<InstantAppActivity> controller = Game.launch();
        TTRewardVideoAd held = heldAd();
        assertTrue(held.getMediationManager().isReady());
        // Destroying the activity is expected to destroy the held ad's mediation manager.
        controller.pause().stop().destroy();
        assertFalse(held.getMediationManager().isReady());
    }
}
