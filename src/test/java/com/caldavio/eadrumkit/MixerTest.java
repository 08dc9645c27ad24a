/*
 * Checks the mixer screen, opened from the kit's settings overlay, by touching its sliders,
 * balance knobs and buttons through the decor view and reading the results straight from the
 * shared AppGlobal arrays. CurrentVolume and CurrentBalance hold each channel's settings;
 * ArrayVolume holds the derived left and right gains, where the side opposite the balance is
 * scaled by 1 − |balance|. Leaving goes through back(), which replays the activity lifecycle with
 * App.returnTo so the kit picks up changes on resume. Persistence is checked by overwriting the
 * in-memory values and calling App.launch, which must reload what was saved.
 */
package com.caldavio.eadrumkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.caldavio.eadrumkit.controls.Balance;
import com.caldavio.eadrumkit.controls.Slider;
import com.caldavio.eadrumkit.core.AppGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mixer: J11 channels, J12 presets, J13 reverb, J14 save and back. */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    /**
     * Colours of the Cancel button's text: WHITE after a hand edit, GREY after a preset is applied
     * or Cancel restores one.
     */
    static final int WHITE = 0xFFFFFFFF, GREY = 0xFF808080;

    MainActivity kit;
    MixerActivity mixer;
    View screen;
    /**
     * The application object, shared by every activity in the test, so mixer edits are visible to
     * the kit and to the splash on relaunch.
     */
    AppGlobal g = App.global();

    void openMixer() throws Exception {
        kit = App.kit();
        App.tap(kit.getWindow().getDecorView(), 760, 30);
        App.idle(300);
        tapMixerItem();
    }

    /** The Mixer item of the kit's open settings overlay. */
    void tapMixerItem() {
        // 680,30 is the Mixer item in the open overlay; the tap records a start intent that
        // App.start then runs as a real activity.
        App.tap(kit.getWindow().getDecorView(), 680, 30);
        mixer = (MixerActivity) App.start(App.next());
        screen = mixer.getWindow().getDecorView();
        App.idle(0);
    }

    /** Drags a slider's thumb to the top (volume 1.0) and releases it. */
    void dragToTop(Slider slider) {
        // 1000 px above the thumb is well past the slider's top, so the value ends at its maximum.
        int[] c = App.centre(slider.getChildAt(0));
        App.touch(screen, MotionEvent.ACTION_DOWN, c[0], c[1]);
        App.touch(screen, MotionEvent.ACTION_MOVE, c[0], c[1] - 1000);
        App.touch(screen, MotionEvent.ACTION_UP, c[0], c[1] - 1000);
        App.idle(0);
    }

    /** Turns a knob a quarter turn (90 degrees, value 0.6) to one side and releases it. */
    void turn(Balance balance, int side) {
        // The knob is the first child of the balance's first child. Pressing 10 px above its
        // centre and moving to 10 px beside it sweeps a right angle; side +1 gives a positive
        // value and −1 a negative one.
        int[] c = App.centre(((ViewGroup) balance.getChildAt(0)).getChildAt(0));
        App.touch(screen, MotionEvent.ACTION_DOWN, c[0], c[1] - 10);
        App.touch(screen, MotionEvent.ACTION_MOVE, c[0] + side * 10, c[1]);
        App.touch(screen, MotionEvent.ACTION_UP, c[0] + side * 10, c[1]);
        App.idle(0);
    }

    /**
     * Taps the view's on-screen centre so the press goes through touch dispatch like a finger, not
     * through performClick.
     */
    void press(View button) {
        int[] c = App.centre(button);
        App.tap(screen, c[0], c[1]);
    }

    void back() {
        press(mixer.btnMixerBack);
        assertTrue(mixer.isFinishing());
        App.returnTo(kit, mixer);
        // The overlay that opened the mixer is still up on the kit, so this tap only closes it;
        // pads play normally afterwards.
        App.tap(kit.getWindow().getDecorView(), 400, 300); // closes the overlay left open
        App.idle(300);
    }

    void playPad(int x, int y) {
        App.tap(kit.getWindow().getDecorView(), x, y);
    }

    static void assertGains(float left, float right, float[] row) {
        // Each ArrayVolume row is {left, right}.
        assertArrayEquals(new float[]{left, right}, row, 1e-5f);
    }

    @Test
    public void channelsPlayAndTheirControlsSetTheGainsByThePanLaw() throws Exception {
        openMixer();
        // Pairs of play button and expected sample. Buttons 3 and 4 preview a6 and a3, so channel
        // order differs from pad numbering.
        Object[] buttons = {mixer.btnMixerPlay1, R.raw.a1, mixer.btnMixerPlay2, R.raw.b2, mixer.btnMixerPlay3, R.raw.a6,
                mixer.btnMixerPlay4, R.raw.a3, mixer.btnMixerPlay5, R.raw.a4, mixer.btnMixerPlay6, R.raw.a5,
                mixer.btnMixerPlay7, R.raw.a7, mixer.btnMixerPlay8, R.raw.a8, mixer.btnMixerPlay9, R.raw.a9};
        for (int i = 0; i < buttons.length; i += 2) {
            press((View) buttons[i]);
            assertEquals(1, App.plays((Integer) buttons[i + 1]).size());
        }

        dragToTop(mixer.slider1);
        assertEquals(1.0f, g.CurrentVolume[0], 1e-6);
        assertGains(1.0f, 1.0f, g.ArrayVolume[0]);
        assertEquals(WHITE, mixer.btnMixerCancel.getCurrentTextColor());
        turn(mixer.balance2, 1);
        assertEquals(0.6f, g.CurrentBalance[1], 1e-6);
        // Default volume 0.8 with balance +0.6: left is 0.8 × (1 − 0.6) = 0.32, right stays 0.8.
        assertGains(0.32f, 0.8f, g.ArrayVolume[1]);
        turn(mixer.balance3, -1);
        assertGains(0.8f, 0.32f, g.ArrayVolume[2]);
        assertEquals(1.0f, g.CurrentVolume[0], 1e-6);
        // Hand edits keep the preset selection at 0.
        assertEquals(0, mixer.spinnerPreset.getSelectedItemPosition());

        back();
        App.clearPlays();
        playPad(597, 355);
        assertEquals(1.0f, App.plays(R.raw.a1).get(0).leftVolume, 1e-6);
        playPad(397, 358);
        assertEquals(0.32f, App.plays(R.raw.b2).get(0).leftVolume, 1e-5);
    }

    @Test
    public void channelFourPreviewsThePadThreeSample() throws Exception {
        openMixer();
        g.setSoundTypeId(4);
        // The preview keeps playing a3 after the sound type changes to 4; b3 is never played.
        press(mixer.btnMixerPlay4);
        assertEquals(1, App.plays(R.raw.a3).size());
        assertTrue(App.plays(R.raw.b3).isEmpty());
    }

    @Test
    public void presetsApplyTheirRowsAndCancelAndResetRestore() throws Exception {
        g.saveInteger("KeyPresetTypeId", 3);
        openMixer();
        assertEquals(3, mixer.spinnerPreset.getSelectedItemPosition());
        // A preset id saved before start is selected on open and its volume row is applied.
        assertArrayEquals(g.VolumeType[3], g.CurrentVolume, 1e-6f);

        mixer.spinnerPreset.setSelection(1);
        App.idle(0);
        assertArrayEquals(g.VolumeType[1], g.CurrentVolume, 1e-6f);
        assertArrayEquals(g.BalanceType[1], g.CurrentBalance, 1e-6f);
        // Preset 1 gives channel 3 volume 0.4 and balance 0.3, so its left gain is 0.4 × 0.7 =
        // 0.28.
        assertGains(0.28f, 0.4f, g.ArrayVolume[2]);
        assertEquals(0.6f, mixer.slider2.getValue(), 1e-6);
        assertEquals(0.3f, mixer.balance3.getValue(), 1e-6);
        assertEquals(GREY, mixer.btnMixerCancel.getCurrentTextColor());

        // a hand edit keeps the edited values under INIT
        dragToTop(mixer.slider3);
        // The edit moves the spinner to 0 but leaves channel 2 at the preset's 0.6 rather than
        // resetting it.
        assertEquals(0, mixer.spinnerPreset.getSelectedItemPosition());
        assertEquals(1.0f, g.CurrentVolume[2], 1e-6);
        assertEquals(0.6f, g.CurrentVolume[1], 1e-6);

        // Cancel brings back preset 1 in full: the selection, the stored id, the volumes, the
        // gains and the slider position.
        press(mixer.btnMixerCancel);
        assertEquals(1, mixer.spinnerPreset.getSelectedItemPosition());
        assertEquals(1, g.getPresetTypeId());
        assertArrayEquals(g.VolumeType[1], g.CurrentVolume, 1e-6f);
        assertGains(0.28f, 0.4f, g.ArrayVolume[2]);
        assertEquals(0.4f, mixer.slider3.getValue(), 1e-6);
        assertEquals(GREY, mixer.btnMixerCancel.getCurrentTextColor());

        // Reset returns to row 0, whose balance is 0 and whose gains are 0.8 on both sides.
        press(mixer.btnMixerReset);
        assertEquals(0, mixer.spinnerPreset.getSelectedItemPosition());
        assertArrayEquals(g.VolumeType[0], g.CurrentVolume, 1e-6f);
        assertGains(0.8f, 0.8f, g.ArrayVolume[2]);
        assertEquals(0.0f, mixer.balance3.getValue(), 1e-6);

        // a hand edit under INIT still lets the next preset apply
        dragToTop(mixer.slider1);
        mixer.spinnerPreset.setSelection(6);
        App.idle(0);
        assertArrayEquals(g.VolumeType[6], g.CurrentVolume, 1e-6f);

        // back on the kit, the preset image follows the preset
        back();
        assertTrue(KitTest.shows(kit.texturePreset, R.drawable.blues));
    }

    @Test
    public void reverbTogglesTheSurfaceAndTheRSamples() throws Exception {
        openMixer();
        press(mixer.btnMixerReverb);
        assertTrue(g.getIsReverb());
        // The surface background is compared by pixels against func_on.
        assertTrue(((BitmapDrawable) mixer.layoutMixerSurface.getBackground()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(mixer.getResources(), R.drawable.func_on)));
        press(mixer.btnMixerPlay1);
        assertEquals(1, App.plays(R.raw.a1_r).size());
        back();
        // The kit's pad at 774,179 plays p_r instead of p once reverb is on.
        playPad(774, 179);
        assertEquals(1, App.plays(R.raw.p_r).size());
        assertTrue(App.plays(R.raw.p).isEmpty());
    }

    @Test
    public void leavingSavesOnlyAfterAChangeAndTheNextStartLoadsIt() throws Exception {
        openMixer();
        // A back key with no edit finishes the mixer without writing KeyVolume and without
        // starting another activity.
        mixer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(mixer.isFinishing());
        App.returnTo(kit, mixer);
        assertNull(g.loadString("KeyVolume", null));

        assertNull(App.next());
        tapMixerItem(); // the overlay is still up on return
        mixer.spinnerPreset.setSelection(5);
        App.idle(0);
        press(mixer.btnMixerReverb);
        turn(mixer.balance9, -1);
        back();

        // In-memory values are overwritten so that the launch can only restore them from storage.
        g.setIsReverb(false);
        g.CurrentVolume[0] = 0f;
        g.CurrentBalance[8] = 0f;
        App.launch();
        assertTrue(g.getIsReverb());
        // The saved preset id is 0 because the knob turn after choosing preset 5 counts as a hand
        // edit.
        assertEquals(0, g.getPresetTypeId());
        assertEquals(g.VolumeType[5][0], g.CurrentVolume[0], 1e-6);
        assertEquals(-0.6f, g.CurrentBalance[8], 1e-6);
        // Balance −0.6 scales the right side to 1 − 0.6 = 0.4 of the channel's volume.
        assertGains(g.VolumeType[5][8], g.VolumeType[5][8] * 0.4f, g.ArrayVolume[8]);

        // Reset alone is a change to save
        openMixer();
        press(mixer.btnMixerReset);
        back();
        App.launch();
        assertEquals(0f, g.CurrentBalance[8], 1e-6);
    }

    @Test
    public void aKnobTappedWithoutATurnKeepsItsValueAndAngle() throws Exception {
        g.saveInteger("KeyPresetTypeId", 1);
        openMixer();
        View knob = ((ViewGroup) mixer.balance3.getChildAt(0)).getChildAt(0);
        int[] c = App.centre(knob);
        App.tap(screen, c[0], c[1]);
        // A tap with no move leaves the balance at preset 1's 0.3.
        assertEquals(0.3f, g.CurrentBalance[2], 1e-6);

        // The knob's angle is read from its animation's current transform: atan2 of the rotation
        // matrix's skew-Y and scale-X terms. Value 0.3 gives 45 degrees, in line with the 0.6 ↔ 90
        // degrees of a quarter turn.
        Animation turned = knob.getAnimation();
        Transformation t = new Transformation();
        turned.initialize(10, 10, 10, 10);
        turned.getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertEquals(45, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.5);
    }
}
