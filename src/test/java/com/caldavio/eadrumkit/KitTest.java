/*
 * Exercises the drum-kit screen end to end under Robolectric, reaching it through the launcher,
 * splash and menu by way of App.kit, then dispatching real MotionEvents and KeyEvents to the
 * window's decor view. Sample playback is checked through the shadowed SoundPool's recorded
 * playbacks, which are process-wide and must be cleared between checks, so assertPlayedOnce clears
 * after each match. Persisted settings are written through AppGlobal before startKit so the kit
 * loads them, and some tests call App.launch afterwards to prove the splash reloads stored values
 * over in-memory ones. Fades are waited out with App.idle(300) before asserting visibility.
 */
package com.caldavio.eadrumkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldavio.eadrumkit.controls.Texture2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileInputStream;
import java.util.List;

/** The kit: J3 pads, J4 rolls, J5 overlay, J6 sound type, J7 flip, J8 share, J15 exit, J16 rate. */
@RunWith(RobolectricTestRunner.class)
public class KitTest {
    // Pad centres at 800x480, unflipped and flipped
    static final int[] PAD1 = {597, 355}, PAD1_FLIP = {197, 355}, PAD3 = {245, 183}, PAD4 = {423, 143}, PAD5 = {598, 237};
    /**
     * NOWHERE hits no pad, so a touch there starts a gesture without playing anything;
     * OUTSIDE_PANELS lies outside both the exit and rate panels, so tapping it dismisses them.
     */
    static final int[] NOWHERE = {700, 460}, OUTSIDE_PANELS = {100, 200};
    /**
     * Centres of the eight sound-type tiles in the open overlay, indexed by type id: tapping
     * TILES[t] is asserted to select type t.
     */
    static final int[][] TILES = {{96, 95}, {264, 95}, {471, 95}, {687, 95}, {96, 146}, {264, 146}, {471, 146}, {687, 146}};

    /**
     * Set by startKit; every test calls startKit before using it.
     */
    MainActivity kit;
    /**
     * The decor view is the window's root, so touches pass through the same dispatch path as a
     * real screen, including any overlay drawn above the pads.
     */
    View screen;

    /**
     * Runs the full launcher, splash and menu path, so any settings saved beforehand are what the
     * kit loads.
     */
    void startKit() throws Exception {
        kit = App.kit();
        screen = kit.getWindow().getDecorView();
    }

    /**
     * Takes an {x, y} pair such as PAD1 and runs whatever the tap posts to the main looper.
     */
    void tap(int[] xy) {
        App.tap(screen, xy[0], xy[1]);
    }

    /**
     * Sends both halves of a key press to the activity, then idles so any work the key posted has
     * run before the test asserts.
     */
    void key(int code) {
        kit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        kit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        App.idle(0);
    }

    /**
     * At 760,30 with the overlay closed the tap opens it; the 300 ms idle lets the fade-in finish,
     * since the tests assert VISIBLE right after.
     */
    void openOverlay() {
        tap(new int[]{760, 30});
        App.idle(300);
    }

    /**
     * Compares pixels, not object identity: the first child's bitmap is checked with sameAs
     * against a freshly decoded copy of the resource, so a mirrored copy of the same image
     * compares false.
     */
    static boolean shows(Texture2D texture, int drawableId) {
        ImageView image = (ImageView) texture.getChildAt(0);
        return ((BitmapDrawable) image.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(image.getResources(), drawableId));
    }

    /**
     * Requires exactly one playback of the sample, with left and right gains within 1e-5, then
     * clears all recorded plays so the next check counts from zero.
     */
    static void assertPlayedOnce(int raw, float left, float right) {
        List<ShadowSoundPool.Playback> plays = App.plays(raw);
        assertEquals("plays of " + raw, 1, plays.size());
        assertEquals(left, plays.get(0).leftVolume, 1e-5);
        assertEquals(right, plays.get(0).rightVolume, 1e-5);
        App.clearPlays();
    }

    @Test
    public void padsPlayTheirSampleAtTheirChannelGains() throws Exception {
        // Nine semicolon-separated channel values are stored before the kit starts. With channel 1
        // at volume 0.1 and balance -0.5, the quieter right side becomes 0.1 × (1 − 0.5) = 0.05,
        // which is the expected pair for PAD1.
        App.global().saveString("KeyVolume", "0.1;0.2;0.3;0.4;0.5;0.6;0.7;0.8;0.9");
        App.global().saveString("KeyBalance", "-0.5;0.5;0;0;0;0;0;0;0");
        startKit();
        // Each row holds a tap point, the sample it must play, and the expected left and right
        // gains. Both pad 2 points use channel 2 (0.1, 0.2 from balance 0.5); the three pad 6
        // points share channel 3 at 0.3; the three right-edge pads play at full gain 1.
        Object[][] cases = {
                {PAD1, R.raw.a1, 0.1f, 0.05f},
                {new int[]{397, 358}, R.raw.b2, 0.1f, 0.2f}, {new int[]{397, 473}, R.raw.a2, 0.1f, 0.2f},
                {PAD3, R.raw.a3, 0.4f, 0.4f}, {PAD4, R.raw.a4, 0.5f, 0.5f}, {PAD5, R.raw.a5, 0.6f, 0.6f},
                {new int[]{100, 357}, R.raw.b6, 0.3f, 0.3f}, {new int[]{20, 297}, R.raw.c6, 0.3f, 0.3f},
                {new int[]{170, 427}, R.raw.a6, 0.3f, 0.3f},
                {new int[]{87, 51}, R.raw.a7, 0.7f, 0.7f}, {new int[]{396, 60}, R.raw.a8, 0.8f, 0.8f},
                {new int[]{642, 46}, R.raw.a9, 0.9f, 0.9f},
                {new int[]{774, 179}, R.raw.p, 1f, 1f}, {new int[]{774, 299}, R.raw.q, 1f, 1f},
                {new int[]{774, 419}, R.raw.r, 1f, 1f},
        };
        for (Object[] c : cases) {
            tap((int[]) c[0]);
            assertPlayedOnce((Integer) c[1], (Float) c[2], (Float) c[3]);
        }

        // a second finger plays while the first stays down; the hit pad kicks
        App.touch(screen, MotionEvent.ACTION_DOWN, PAD1[0], PAD1[1]);
        // A down on a pad starts an animation on the pad's image before the finger lifts.
        assertNotNull(kit.textureD1.getChildAt(0).getAnimation());
        // The helper encodes pointer index n − 1 = 1 into the action, so this down belongs to the
        // PAD4 finger while the PAD1 finger stays held.
        App.touch(screen, MotionEvent.ACTION_POINTER_DOWN, PAD1[0], PAD1[1], PAD4[0], PAD4[1]);
        assertPlayedOnce(R.raw.a4, 0.5f, 0.5f);
    }

    @Test
    public void hitZonesFollowTheDisksNotTheRects() throws Exception {
        startKit();
        // Gains are the 0.8 default here because no channel values were saved.
        tap(NOWHERE);
        tap(new int[]{725, 130}); // pad 10's corner, outside its disk: pad 9 beneath takes it
        assertTrue(App.plays(R.raw.p).isEmpty());
        assertPlayedOnce(R.raw.a9, 0.8f, 0.8f);
        tap(new int[]{165, 166}); // where pads 7 and 3 overlap the higher number wins
        assertPlayedOnce(R.raw.a7, 0.8f, 0.8f);
        assertTrue(App.plays(R.raw.a3).isEmpty());
    }

    /**
     * One finger drags PAD3 → inside PAD3 → PAD4 → inside PAD4 → PAD5 → PAD4. A pad plays on
     * entering it and not on moving within it, so PAD4 is entered twice and plays twice. The final
     * up plays nothing.
     */
    @Test
    public void dragRollsPlayEachTomOncePerEntry() throws Exception {
        startKit();
        App.touch(screen, MotionEvent.ACTION_DOWN, PAD3[0], PAD3[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, 250, 190);
        App.touch(screen, MotionEvent.ACTION_MOVE, PAD4[0], PAD4[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, 420, 140);
        App.touch(screen, MotionEvent.ACTION_MOVE, PAD5[0], PAD5[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, PAD4[0], PAD4[1]);
        App.touch(screen, MotionEvent.ACTION_UP, PAD4[0], PAD4[1]);
        assertEquals(1, App.plays(R.raw.a3).size());
        assertEquals(2, App.plays(R.raw.a4).size());
        assertEquals(1, App.plays(R.raw.a5).size());
        App.clearPlays();

        // a move onto pad 7 blocks pad 3 beneath it
        App.touch(screen, MotionEvent.ACTION_DOWN, NOWHERE[0], NOWHERE[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, 165, 166);
        assertTrue(App.plays(R.raw.a3).isEmpty());
        // A move onto pad 7 does not play pad 7 itself either; only the lower pad is blocked.
        assertTrue(App.plays(R.raw.a7).isEmpty());
        App.touch(screen, MotionEvent.ACTION_UP, 165, 166);
    }

    /**
     * Expects two plays of PAD3: one from the first down, and one from a later move entering it.
     * The second is only possible if lifting the last finger reset the entry state left by the
     * first touch.
     */
    @Test
    public void liftingTheLastFingerClearsTheLatches() throws Exception {
        startKit();
        App.touch(screen, MotionEvent.ACTION_DOWN, PAD3[0], PAD3[1]);
        App.touch(screen, MotionEvent.ACTION_UP, PAD3[0], PAD3[1]);
        App.touch(screen, MotionEvent.ACTION_DOWN, NOWHERE[0], NOWHERE[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, PAD3[0], PAD3[1]);
        assertEquals(2, App.plays(R.raw.a3).size());
    }

    @Test
    public void settingsOverlayFadesInAndOutAndBlocksThePads() throws Exception {
        startKit();
        View[] overlay = {kit.textureMenu, kit.texturePreset, kit.textureSoundType};
        openOverlay();
        for (View v : overlay) assertEquals(View.VISIBLE, v.getVisibility());
        // While the overlay is open, a drag onto a pad, a tap on a pad under the panel, and a tap
        // outside the panel all play nothing; the outside tap only closes the overlay.
        App.touch(screen, MotionEvent.ACTION_MOVE, PAD5[0], PAD5[1]);
        tap(new int[]{620, 30}); // pad 9 under the open panel
        tap(PAD1); // outside the panel: only closes it
        App.idle(300);
        for (View v : overlay) assertEquals(View.INVISIBLE, v.getVisibility());
        assertTrue(App.plays(R.raw.a5).isEmpty());
        assertTrue(App.plays(R.raw.a9).isEmpty());
        assertTrue(App.plays(R.raw.a1).isEmpty());

        key(KeyEvent.KEYCODE_MENU);
        App.idle(300);
        for (View v : overlay) assertEquals(View.VISIBLE, v.getVisibility());
        // Back with the overlay open only closes the overlay; the exit panel must not appear.
        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        for (View v : overlay) assertEquals(View.INVISIBLE, v.getVisibility());
        assertFalse(kit.textureExit.getVisibility() == View.VISIBLE);
        tap(PAD1);
        assertEquals(1, App.plays(R.raw.a1).size());
    }

    @Test
    public void soundTypeTilesSetTheTypeTheImageAndThePadSamples() throws Exception {
        startKit();
        int[] images = {R.drawable.type0, R.drawable.type1, R.drawable.type2, R.drawable.type3,
                R.drawable.type4, R.drawable.type5, R.drawable.type6, R.drawable.type7};
        // The pad 1 sample expected for each sound type, indexed like TILES; types 1 and 2 both
        // expect c1.
        int[] pad1 = {R.raw.a1, R.raw.c1, R.raw.c1, R.raw.f1, R.raw.b1, R.raw.d1, R.raw.e1, R.raw.g1};
        // Types are visited out of order, so each selection replaces a different one. The first
        // PAD1 tap only closes the overlay; after its fade, the second tap plays.
        for (int t : new int[]{3, 7, 0, 6}) {
            openOverlay();
            tap(TILES[t]);
            assertEquals(t, App.global().getSoundTypeId());
            assertEquals(t, App.global().loadInteger("KeySoundTypeId", -1));
            assertTrue(shows(kit.textureSoundType, images[t]));
            tap(PAD1);
            App.idle(300);
            tap(PAD1);
            assertPlayedOnce(pad1[t], 0.8f, 0.8f);
        }
        // The in-memory type is reset to 0, and the launch must bring back 6, the last type
        // chosen, from storage.
        App.global().setSoundTypeId(0);
        App.launch();
        assertEquals(6, App.global().getSoundTypeId());
    }

    @Test
    public void flipMirrorsEveryPadAndItsHitArea() throws Exception {
        startKit();
        openOverlay();
        // The item at 400,30 in the open overlay turns flip on; the 500 ms and 300 ms idles let
        // its work and then the overlay fade finish.
        tap(new int[]{400, 30});
        App.idle(500);
        App.idle(300);
        assertTrue(App.global().getIsFlip());
        assertTrue(App.global().loadBoolean("KeyIsFlip", false));
        assertTrue(shows(kit.textureD6, R.drawable.d6a));
        assertTrue(shows(kit.textureD9, R.drawable.d9a));
        assertFalse(shows(kit.textureD1, R.drawable.d1)); // a mirrored copy of its bitmap
        // Flip moves pad 1's left margin to 26, so the pad sits mirrored across the screen.
        assertEquals(26, ((ViewGroup.MarginLayoutParams) kit.textureD1.getLayoutParams()).leftMargin);

        tap(PAD1); // closes the overlay
        App.idle(300);
        tap(PAD1_FLIP);
        assertPlayedOnce(R.raw.a1, 0.8f, 0.8f);
        // pad 6's split mirrors: its top-right corner is now the triangle
        tap(new int[]{696 + 80, 357 - 60});
        assertPlayedOnce(R.raw.c6, 0.8f, 0.8f);
        tap(new int[]{696 - 80, 357 - 60});
        assertPlayedOnce(R.raw.a6, 0.8f, 0.8f);

        // Clearing flip in memory and relaunching must restore true from KeyIsFlip.
        App.global().setIsFlip(false);
        App.launch();
        assertTrue(App.global().getIsFlip());
    }

    @Test
    public void shareSendsTheLogoAsAJpeg() throws Exception {
        startKit();
        openOverlay();
        // With the overlay open, the same 760,30 spot that opened it is the share item.
        tap(new int[]{760, 30});
        Intent chooser = App.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("Electronic A Drum Kit", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.caldavio.eadrumkit"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (FileInputStream in = new FileInputStream(stream.getPath())) {
            // The stream file's first two bytes must be the JPEG start-of-image marker FF D8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void exitPanelFadesInAndOutAndYesLeaves() throws Exception {
        startKit();
        // The first kit start has already raised the stored count from 0 to 1.
        assertEquals(1, App.global().loadInteger("KeyAdLinkShowCount", 0));
        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        assertEquals(View.VISIBLE, kit.textureExit.getVisibility());
        assertEquals(View.VISIBLE, kit.textureRate.getVisibility());
        // PAD1 lies under the rate panel, so while the panels are up that tap reaches neither a
        // pad nor a panel button.
        tap(PAD1); // inside the rate panel but on no button: nothing
        assertTrue(App.plays(R.raw.a1).isEmpty());
        tap(OUTSIDE_PANELS);
        App.idle(300);
        assertEquals(View.INVISIBLE, kit.textureExit.getVisibility());
        assertEquals(View.INVISIBLE, kit.textureRate.getVisibility());

        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        tap(new int[]{600, 450}); // No
        App.idle(300);
        assertEquals(View.INVISIBLE, kit.textureExit.getVisibility());
        assertFalse(kit.isFinishing());

        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        tap(new int[]{200, 450}); // Yes
        assertTrue(kit.isFinishing());
    }

    /**
     * From a stored 4, the next kit start stores 5 and the one after stores 2, so the count climbs
     * to 5 and then restarts at 2.
     */
    @Test
    public void adLinkCountStepsToFiveThenWrapsToTwo() throws Exception {
        startKit();
        App.global().setAdLinkShowCount(4);
        App.start(new Intent(kit, MainActivity.class));
        assertEquals(5, App.global().loadInteger("KeyAdLinkShowCount", 0));
        App.start(new Intent(kit, MainActivity.class));
        assertEquals(2, App.global().loadInteger("KeyAdLinkShowCount", 0));
    }

    @Test
    public void rateOpensTheStoreAndTurnsThePromptOffForGood() throws Exception {
        startKit();
        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        // The rate button at 400,240 opens the store page and hides only the rate panel, leaving
        // the exit panel up.
        tap(new int[]{400, 240});
        Intent store = App.next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.caldavio.eadrumkit", store.getDataString());
        App.idle(300);
        assertEquals(View.INVISIBLE, kit.textureRate.getVisibility());
        assertEquals(View.VISIBLE, kit.textureExit.getVisibility());
        // Setting the flag back in memory and relaunching must restore false from storage, so the
        // prompt stays off across starts.
        App.global().setIsRate(true);
        App.launch();
        assertFalse(App.global().getIsRate());
    }

    @Test
    public void notNowOnlyHidesTheRatePanelAndNotShowTurnsItOff() throws Exception {
        startKit();
        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        // Not now leaves the stored flag on, so the next back shows the rate panel again. Not show
        // at 400,290 stores false, so the following back shows only the exit panel.
        tap(new int[]{400, 330}); // not now
        App.idle(300);
        assertNull(App.next());
        assertTrue(App.global().getIsRate());
        tap(OUTSIDE_PANELS);
        App.idle(300);

        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        assertEquals(View.VISIBLE, kit.textureRate.getVisibility());
        tap(new int[]{400, 290}); // not show
        App.idle(300);
        assertNull(App.next());
        assertFalse(App.global().loadBoolean("KeyIsRate", true));
        tap(OUTSIDE_PANELS);
        App.idle(300);

        key(KeyEvent.KEYCODE_BACK);
        App.idle(300);
        assertEquals(View.VISIBLE, kit.textureExit.getVisibility());
        assertEquals(View.INVISIBLE, kit.textureRate.getVisibility());
    }
}
