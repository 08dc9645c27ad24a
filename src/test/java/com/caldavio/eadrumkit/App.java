package com.caldavio.eadrumkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldavio.eadrumkit.core.AppGlobal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Drives the app the way a person does: from the launcher, by touches and keys. */
final class App {
    static AppGlobal global() {
        return (AppGlobal) RuntimeEnvironment.getApplication();
    }

    /** The launcher intent the manifest declares, resolved by the package manager. */
    static Activity launch() {
        return start(global().getPackageManager().getLaunchIntentForPackage(global().getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            CONTROLLERS.put(activity, controller);
            System.out.println("screen: " + screen.getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    /** Leaves the screen on top for the one beneath, in the order Android does it. */
    static void returnTo(Activity beneath, Activity top) {
        CONTROLLERS.get(top).pause();
        CONTROLLERS.get(beneath).resume();
        CONTROLLERS.get(top).stop().destroy();
    }

    static Intent next() {
        return shadowOf(global()).getNextStartedActivity();
    }

    /** Waits out the splash's 3 s timer (up to 7 s on a busy machine), then runs what it posted. */
    static void waitSplash() throws InterruptedException {
        Thread.sleep(3000);
        for (int i = 0; i < 40 && shadowOf(global()).peekNextStartedActivity() == null; i++)
            Thread.sleep(100);
        idle(0);
    }

    static MenuActivity menu() throws InterruptedException {
        launch();
        waitSplash();
        return (MenuActivity) start(next());
    }

    static MainActivity kit() throws InterruptedException {
        menu().buttonPlay.performClick();
        return (MainActivity) start(next());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One touch event; xy holds x, y for each finger down, the acting finger last. */
    static void touch(View view, int action, int... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN)
            action |= (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap: down, then up, then what the tap posted. */
    static void tap(View view, int x, int y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(0);
    }

    static List<ShadowSoundPool.Playback> plays(int rawId) {
        return shadowOf(global().getSoundPool()).getResourcePlaybacks(rawId);
    }

    /** Where a view's centre is on the screen. */
    static int[] centre(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new int[]{xy[0] + view.getWidth() / 2, xy[1] + view.getHeight() / 2};
    }

    static void clearPlays() {
        shadowOf(global().getSoundPool()).clearPlayed();
    }
}
