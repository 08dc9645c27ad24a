/*
 * Follows a cold start from the launcher through the splash, where screen metrics, default gains
 * and all sound ids are set up, to the menu. It also checks that Back during the splash cancels
 * the timed move to the menu.
 */
package com.caldavio.eadrumkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caldavio.eadrumkit.core.AppGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J1: the launcher start through the splash to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensSplashThenMenu() throws Exception {
        Activity splash = App.launch();
        assertTrue(splash instanceof SplashScreenActivity);
        AppGlobal g = App.global();
        assertEquals(800, g.getScreenWidth());
        assertEquals(480, g.getScreenHeight());
        assertEquals(1.0f, g.getScreenScale(), 1e-6);
        assertEquals(0.8f, g.ArrayVolume[4][1], 1e-6);
        int[] ids = g.getSoundIds();
        // Sound loading must produce 100 distinct nonzero ids.
        assertEquals(100, Arrays.stream(ids).filter(id -> id != 0).distinct().count());

        App.waitSplash();
        Activity menu = App.start(App.next());
        assertTrue(menu instanceof MenuActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashStopsTheTimer() throws Exception {
        Activity splash = App.launch();
        splash.onBackPressed();
        // After the full wait no start intent was recorded, so the splash's timer did not fire
        // once Back finished it.
        App.waitSplash();
        assertNull(App.next());
        assertTrue(splash.isFinishing());
    }
}
