/*
 * Prepares shared app state behind a splash image, then moves on to MenuActivity after three
 * seconds. onCreate does the work in order: it sizes the per-sound volume arrays and fits a 5:3
 * drawing area inside the display. It then restores saved settings into the AppGlobal application
 * object and queues every drum sample into a new SoundPool. A one-shot Timer task later shows a
 * preloaded interstitial ad if it is ready, starts the menu and finishes this activity.
 * onBackPressed shares the timer field with that task and cancels it, so leaving early stops the
 * menu from opening.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caldavio.eadrumkit.core.AppGlobal;
import com.caldavio.eadrumkit.core.Constants;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {
    /**
     * Shared between the UI thread and the Timer's own thread: onBackPressed cancels it and sets
     * it to null, so readers must allow for null.
     */
    Timer timer; //스플래시 화면 표시용 타이머
    /**
     * Application-wide object that keeps the settings, screen metrics and sound IDs written here,
     * so the menu and later screens can read them after this activity is finished.
     */
    AppGlobal appGlobal;
    ImageView imgSplashScreen;
    /**
     * Starts loading in onCreate and is shown from the timer task only if loading finished within
     * the three-second delay.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // Makes the hardware volume keys adjust the music stream, which is the stream the
        // SoundPool built in loadSound plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //전역 변수 초기화(이 타이밍에서 처리)
        appGlobal = (AppGlobal) getApplicationContext();
        // The cast above only succeeds if the manifest's application class is AppGlobal; otherwise
        // onCreate ends with a ClassCastException before this line.
        assert appGlobal != null;
        // Fresh zero-filled arrays of 9 entries replace any left from an earlier run of this
        // activity in the same process, before the volume and balance loads further down.
        appGlobal.CurrentBalance = new float[9];
        appGlobal.CurrentVolume = new float[9];
        // Indexed as [sound][0 or 1], one pair of channel volumes per sound, 18 floats in total.
        appGlobal.ArrayVolume = new float[9][2]; //드럼 소리별 좌우 볼륨

        //전면 광고 준비
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener only calls the superclass, so closing the ad triggers nothing here;
        // navigation does not wait for it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        // Loading is asynchronous and returns at once; the timer task checks isLoaded before
        // showing.
        interstitialAd.loadAd(adRequest);

        //화면 크기 구하기
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the display's pixel width, height and density factor used below.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float screenDensity = dm.density;

        //기준 크기는 800 * 480 (세로 = 가로 * 0.6)
        if (screenWidth * 0.6 > screenHeight) {
            // The factor 1.666 is slightly below 5/3, so the width can come out one pixel short,
            // as in 1199 rather than 1200.
            screenWidth = (int) (screenHeight * 1.666);
        } else {
            screenHeight = (int) (screenWidth * 0.6);
        }

        // Scale relative to an 800-pixel-wide layout, e.g. 1199 / 800 = 1.49875.
        final float screenScale = screenWidth / 800.0f;
        // With the numbers above and a density of 2.0: 1.49875 * 1.5 / 2.0 = 1.1240625.
        final float fontScale = (float) ((screenScale * 1.5) / screenDensity);

        appGlobal.setScreenSize(screenWidth, screenHeight);
        appGlobal.setScreenScale(screenScale);
        appGlobal.setFontScale(fontScale);

        imgSplashScreen = findViewById(R.id.imgSplashScreen);

        ViewGroup.LayoutParams layoutParams = imgSplashScreen.getLayoutParams();
        // The layout params are changed in place; this runs in onCreate, before the first layout
        // pass measures the image. If the view has no params, it keeps the size from the layout
        // file.
        if (layoutParams != null) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
        }


        // On a first run nothing is saved, so these defaults apply: reverb and flip off, rate on,
        // sound and preset type 0, ad link count 0.
        boolean isReverb = appGlobal.loadBoolean(Constants.KEY_IS_REVERB, false);
        boolean isFlip = appGlobal.loadBoolean(Constants.KEY_IS_FLIP, false);
        boolean isRate = appGlobal.loadBoolean(Constants.KEY_IS_RATE, true);
        int soundTypeId = appGlobal.loadInteger(Constants.KEY_SOUND_TYPE_ID, 0);
        int presetTypeId = appGlobal.loadInteger(Constants.KEY_PRESET_TYPE_ID, 0);
        int adLinkShowCount = appGlobal.loadInteger(Constants.KEY_AD_LINK_SHOW_COUNT, 0);

        appGlobal.setIsReverb(isReverb);
        appGlobal.setIsFlip(isFlip);
        appGlobal.setIsRate(isRate);
        appGlobal.setPresetTypeId(presetTypeId);
        appGlobal.setSoundTypeId(soundTypeId);
        // These two loads run after the arrays were allocated at the top of onCreate, and
        // initArrayVolume below runs after both.
        appGlobal.loadCurrentVolume();
        appGlobal.loadCurrentBalance();
        appGlobal.setAdLinkShowCount(adLinkShowCount);

        appGlobal.initArrayVolume();

        // Queues every sample before the timer is scheduled; SoundPool decodes in the background,
        // so some sounds may still be loading when the menu opens.
        loadSound();

        // If creating or scheduling the timer throws, the trace is printed and nothing starts the
        // menu, so the splash stays until Back is pressed.
        try {
            timer = new Timer();

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // From here on, the code runs on the Timer's own background thread, not the UI
                    // thread. Only the ad display is posted to the UI thread. The menu is then
                    // started and this activity finished without waiting for the ad.
                    // Back may null the field on the UI thread meanwhile, so it is read once.
                    Timer splashTimer = timer;
                    // Cancelling from inside the running task does not stop this run; it only ends
                    // the timer thread once the task returns, so the Timer is not left idle.
                    if (splashTimer != null)
                        splashTimer.cancel(); //종료

                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code here will run in UI thread
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The menu is started right after posting the ad runnable, so the ad and the
                    // menu launch can happen in either order.
                    Intent myIntent = new Intent(SplashScreenActivity.this, MenuActivity.class);
                    startActivity(myIntent);

                    // Finishing removes the splash from the back stack, so pressing Back in the
                    // menu does not return here.
                    finish();
                }
            };
            // Runs the task once, 3000 ms after onCreate; nothing repeats it.
            timer.schedule(task, 3000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // If the task has not run yet, cancelling discards it, so the menu is never started and
        // super.onBackPressed closes the splash. If it already ran, cancel has no effect.
        timer.cancel(); //종료
        // The task reads this field when it runs, and a null read makes it skip its own cancel
        // call.
        timer = null;

        super.onBackPressed();
    }//End onBackPressed

    /**
     * Builds a new ID array of Constants.TOTAL_SOUNDS entries and a new SoundPool, stores both in
     * AppGlobal, then loads each raw sample and its _r counterpart. The load returns its sound ID
     * at once, and that ID goes into the slot given by the matching SoundId ordinal.
     */
    private void loadSound() {
        appGlobal.setSoundIds(new int[Constants.TOTAL_SOUNDS]);
        // Allows at most 10 sounds to play at once on the music stream; sample-rate quality 0 is
        // the default.
        appGlobal.setSoundPool(new SoundPool(10, AudioManager.STREAM_MUSIC, 0));
        // The ordinal is used directly as the array index, so every SoundId used here must have an
        // ordinal below TOTAL_SOUNDS or an ArrayIndexOutOfBoundsException is thrown. Each load is
        // given priority 1.
        appGlobal.getSoundIds()[AppGlobal.SoundId.A1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f1_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G1.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g1, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G1_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g1_r, 1);

        // Same pattern for the group numbered 2, which has ten lettered pairs (A2 to J2).
        appGlobal.getSoundIds()[AppGlobal.SoundId.A2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.H2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.h2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.H2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.h2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.I2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.i2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.I2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.i2_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.J2.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.j2, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.J2_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.j2_r, 1);

        // Groups 3, 4 and 5 each have four pairs, A to D.
        appGlobal.getSoundIds()[AppGlobal.SoundId.A3.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a3, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A3_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a3_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B3.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b3, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B3_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b3_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C3.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c3, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C3_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c3_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D3.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d3, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D3_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d3_r, 1);

        appGlobal.getSoundIds()[AppGlobal.SoundId.A4.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a4, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A4_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a4_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B4.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b4, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B4_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b4_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C4.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c4, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C4_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c4_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D4.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d4, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D4_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d4_r, 1);

        appGlobal.getSoundIds()[AppGlobal.SoundId.A5.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a5, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A5_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a5_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B5.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b5, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B5_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b5_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C5.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c5, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C5_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c5_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D5.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d5, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D5_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d5_r, 1);

        // Group 6 is the largest, with twelve pairs, A6 to L6.
        appGlobal.getSoundIds()[AppGlobal.SoundId.A6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.C6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.c6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.D6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.d6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.E6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.e6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.F6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.f6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.G6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.g6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.H6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.h6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.H6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.h6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.I6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.i6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.I6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.i6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.J6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.j6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.J6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.j6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.K6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.k6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.K6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.k6_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.L6.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.l6, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.L6_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.l6_r, 1);

        // Groups 7, 8 and 9 each have two pairs, A and B; in total the method issues 100 loads.
        appGlobal.getSoundIds()[AppGlobal.SoundId.A7.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a7, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A7_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a7_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B7.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b7, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B7_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b7_r, 1);

        appGlobal.getSoundIds()[AppGlobal.SoundId.A8.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a8, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A8_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a8_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B8.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b8, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B8_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b8_r, 1);

        appGlobal.getSoundIds()[AppGlobal.SoundId.A9.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a9, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.A9_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.a9_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B9.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b9, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.B9_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.b9_r, 1);

        // SoundId.R here is the enum constant reached through AppGlobal, while R.raw refers to the
        // generated resource class, so the two names do not clash.
        appGlobal.getSoundIds()[AppGlobal.SoundId.P.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.p, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.P_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.p_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.Q.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.q, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.Q_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.q_r, 1);
        appGlobal.getSoundIds()[AppGlobal.SoundId.R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.r, 1);
        // Last load; the method returns while decoding may still be going on, and the IDs are
        // already usable for lookup.
        appGlobal.getSoundIds()[AppGlobal.SoundId.R_R.ordinal()] = appGlobal.getSoundPool().load(this, R.raw.r_r, 1);
    }//End loadSound

}
