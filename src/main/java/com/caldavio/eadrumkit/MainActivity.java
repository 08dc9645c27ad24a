/*
 * Runs the drum-kit screen. onCreate scales every pad, panel and tap area from the screen size
 * held by the application object. onTouch sends each finger press to onDown and each drag to the
 * roll handlers. onDown routes a press by state: first the exit and rate panels, then the settings
 * menu, then the pad hit tests, which call playSound to pick a sample for the current sound type.
 * The flags isExitOpened, isRateOpened and isMenuOpened, with the application object's show-menu
 * and flip settings, decide that routing, and several of them change when an alpha animation
 * starts or ends, not at the tap itself. onCreate must run first because it builds every rect and
 * texture the handlers read.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.caldavio.eadrumkit.controls.Texture2D;
import com.caldavio.eadrumkit.core.AppGlobal;
import com.caldavio.eadrumkit.core.Constants;
import com.caldavio.eadrumkit.core.DataTexture;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity extends Activity implements View.OnTouchListener {

    // ===========================================================
    // Fields
    // ===========================================================

	AppGlobal appGlobal;

    /**
     * Root layout, sized to the full screen in onCreate with this activity as its touch listener,
     * so every tap reaches onTouch in the same coordinates the rects below are built in.
     */
    RelativeLayout layoutMainContent;

	/**
	 * Full-screen kit background; it fades out, is mirrored and fades back in together with the
	 * twelve pads when the menu's Flip button is pressed.
	 */
	Texture2D textureBackground;
	Texture2D textureBanner;

	/**
	 * Pad images 1 to 12. Pads 1 to 9 run their kick animation when inCircle accepts a hit, except
	 * on pad 2's outer ring; pads 10 to 12 are hit through inUtility and are never animated.
	 */
	Texture2D textureD1;
	Texture2D textureD2;
	Texture2D textureD3;
	Texture2D textureD4;
	Texture2D textureD5;
    Texture2D textureD6;
    Texture2D textureD7;
	Texture2D textureD8;
	Texture2D textureD9;
    Texture2D textureD10;
	Texture2D textureD11;
	Texture2D textureD12;

	/**
	 * Settings icon; its layout passes 0.905w in both horizontal slots and it is left out of the
	 * flip animation, so it stays at the right edge in both orientations.
	 */
	Texture2D textureSetting;
	/**
	 * Sound-type panel drawn with the menu; its image is switched between type0 and type7 to show
	 * the selected type.
	 */
	Texture2D textureSoundType;

	/**
	 * Menu and preset panels, hidden at start and always shown or hidden together with
	 * textureSoundType by the same animation.
	 */
	Texture2D textureMenu;
	Texture2D texturePreset;

	/**
	 * Exit panel and its label strip; both occupy the bottom band of height exitHeight and are
	 * always faded in and out together.
	 */
	Texture2D textureExit;
	Texture2D textureExitLang;

	/**
	 * Full-screen rate prompt, shown over the exit panel only while the application object's rate
	 * setting is true.
	 */
	Texture2D textureRate;

	/**
	 * Tap areas of pads 1 to 12 in normal orientation, built in onCreate from each pad's layout;
	 * inCircle, inUtility and inMove test the disk inscribed in them, not the whole rect.
	 */
	Rect rectClick1, rectClick2, rectClick3, rectClick4, rectClick5, rectClick6, rectClick7, rectClick8, rectClick9, rectClick10, rectClick11, rectClick12;
	/**
	 * The same tap areas for the mirrored layout, built from LeftFlip instead of Left; onDown and
	 * the move handlers pick one set or the other by reading the flip setting on every event.
	 */
	Rect rectFlipClick1, rectFlipClick2, rectFlipClick3, rectFlipClick4, rectFlipClick5, rectFlipClick6, rectFlipClick7, rectFlipClick8, rectFlipClick9, rectFlipClick10, rectFlipClick11, rectFlipClick12;
	Rect rectBigClick6, rectBigClick7, rectBigClick9, rectFlipBigClick6, rectFlipBigClick7, rectFlipBigClick9;
	/**
	 * Fixed buttons: the settings icon, the rate prompt's Rate, Not-show and Not-now buttons, and
	 * the exit panel's Yes and No squares.
	 */
	Rect rectClickSetting, rectClickFacebook, rectClickTwitter, rectClickRate, rectClickRateNotShow, rectClickRateNotNow, rectClickExitYes, rectClickExitNo;
	/**
	 * Menu row buttons; all lie in the top band of height itemMenuHeight and are tested only while
	 * the show-menu setting is true.
	 */
	Rect rectClickMenuAbout, rectClickMenuHelp, rectClickMenuMixer, rectClickMenuFlip, rectClickMenuShare;
	/**
	 * Sound-type buttons in two rows of four; rect N selects the Nth case of the image switch at
	 * the end of onCreate, types 0 to 3 in the upper row and 4 to 7 in the lower.
	 */
	Rect rectClickSoundType0, rectClickSoundType1, rectClickSoundType2, rectClickSoundType3, rectClickSoundType4, rectClickSoundType5, rectClickSoundType6, rectClickSoundType7;

	/**
	 * Panel bounds: a press outside rectMenu closes the menu, a press inside rectRate goes to the
	 * rate buttons, and rectExit is the full-width bottom strip that holds Yes and No.
	 */
	Rect rectMenu, rectShare, rectRate, rectExit;

	/**
	 * True only from the end of the menu's show fade to the start of its hide fade; it blocks drag
	 * playback and makes back close the menu. The show-menu setting changes at the tap itself, so
	 * the two differ while a fade runs.
	 */
	boolean isMenuOpened = false;

	/**
	 * True while the rate prompt is up; set when the exit show fade starts and cleared when any
	 * hide fade over it starts.
	 */
	boolean isRateOpened = false;

	/**
	 * While true, onDown sends every press to the exit and rate handling, so no pad or menu button
	 * answers, and back does nothing.
	 */
	boolean isExitOpened = false;

	/**
	 * Sizes derived in onCreate from the screen; centerRadius and ringRadius are distances from a
	 * pad centre used for pad 6 and pad 2 zones, and the heights size the menu, exit and menu-row
	 * bands.
	 */
	int centerRadius, spacing57, ringRadius, menuHeight = 0, exitHeight = 0,
			width68, itemMenuHeight = 0, heightBanner;

	/**
	 * Stream returned by the last pad-6 play; playSound stops it before starting the next pad-6
	 * sample, so a new pad-6 hit cuts off the previous one.
	 */
	int streamId;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        appGlobal = (AppGlobal) getApplicationContext();

        // The hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Counts launches up to MAX_AD_LINK_SHOW_COUNT and then starts again at 2, not at 0 or 1;
        // the new count is saved at once so it carries over to the next launch.
        if (appGlobal.getAdLinkShowCount() < Constants.MAX_AD_LINK_SHOW_COUNT) {
            appGlobal.setAdLinkShowCount(appGlobal.getAdLinkShowCount() + 1);
        } else {
            appGlobal.setAdLinkShowCount(2);
        }
        appGlobal.saveInteger(Constants.KEY_AD_LINK_SHOW_COUNT, appGlobal.getAdLinkShowCount());

		// With heightBanner at 0 the banner texture has zero height, and every panel and button
		// offset by it starts at the top edge of the screen.
		heightBanner = 0;

        // Everything below is a fraction of these two values, so the layout scales with the
        // screen; the worked numbers in these comments use w = 800 and, where height matters, h =
        // 480.
        int h = appGlobal.getScreenHeight();
		int w = appGlobal.getScreenWidth();

		// If the layout has no params yet it keeps its XML size; the touch listener is set either
		// way.
		layoutMainContent = findViewById(R.id.layoutMainContent);
		ViewGroup.LayoutParams params = layoutMainContent.getLayoutParams();
		if (params != null) {
			params.width = w;
			params.height = h;
		}
		layoutMainContent.setOnTouchListener(this);

		// Tap-area insets: at w = 800 smallMargin is 6 (half 3) and largeMargin is 10 (half 5). A
		// pad rect moves in by the half margin at left and top but by the full margin at right and
		// bottom, so a 270-px pad becomes a 261-px square.
		int smallMargin = (int) (w * 0.0075), HalfSmallMargin = (int) (smallMargin * 0.5);
        int largeMargin = (int) (w * 0.0125), HalfLargeMargin = (int) (largeMargin * 0.5);

        // At w = 800 centerRadius is 45 and ringRadius 103; at h = 480 menuHeight is 178 and both
        // exitHeight and itemMenuHeight are 63, so the exit strip and the Yes and No squares share
        // one height.
        centerRadius = (int) (w * 0.05625);
		spacing57 = (int) (w * 0.07125);
		ringRadius = (int) (w * 0.12875);
		width68 = (int) (w * 0.68);
		menuHeight = (int) (h * 0.3714375);
		exitHeight = (int) (h * 0.13125);
		itemMenuHeight = (int) (h * 0.13125);

		// In every pad call the third argument equals w minus the first minus the fourth, for pad
		// 1 1 − 0.5325 − 0.435 = 0.0325, which is where the pad would start if mirrored across the
		// screen; the fourth and fifth arguments are equal, so each pad is square.
		DataTexture dtBackground = new DataTexture(0, 0, 0, w, h,
                appGlobal.getIsFlip(), R.drawable.background, 0);

		DataTexture dtD1 = new DataTexture((int) (w * 0.5325),
				(int) (h * 0.385), (int) (w * 0.0325), (int) (w * 0.435),
				(int) (w * 0.435), appGlobal.getIsFlip(), R.drawable.d1, 0);

		DataTexture dtD2 = new DataTexture((int) (w * 0.33),
				(int) (h * 0.46875), (int) (w * 0.3325), (int) (w * 0.3375),
				(int) (w * 0.3375), appGlobal.getIsFlip(), R.drawable.d2, 0);

		DataTexture dtD3 = new DataTexture((int) (w * 0.175),
				(int) (h * 0.1625), (int) (w * 0.5575), (int) (w * 0.2675),
				(int) (w * 0.2675), appGlobal.getIsFlip(), R.drawable.d3, 0);

		DataTexture dtD4 = new DataTexture((int) (w * 0.3975),
				(int) (h * 0.0792), (int) (w * 0.335), (int) (w * 0.2675),
				(int) (w * 0.2675), appGlobal.getIsFlip(), R.drawable.d4, 0);

		DataTexture dtD5 = new DataTexture((int) (w * 0.5975),
				(int) (h * 0.2458), (int) (w * 0.0975), (int) (w * 0.305),
				(int) (w * 0.305), appGlobal.getIsFlip(), R.drawable.d5, 0);

        // Pads 6 to 9 start past the left or top screen edge and are the only pads given a
        // distinct second drawable; pads 1 to 5 and 10 to 12 pass 0 there.
        DataTexture dtD6 = new DataTexture(-(int) (w * 0.07),
                (int) (h * 0.4208), (int) (w * 0.675), (int) (w * 0.395),
                (int) (w * 0.395), appGlobal.getIsFlip(), R.drawable.d6, R.drawable.d6a);

        DataTexture dtD7 = new DataTexture(-(int) (w * 0.105),
                -(int) (h * 0.25), (int) (w * 0.6725), (int) (w * 0.4325),
                (int) (w * 0.4325), appGlobal.getIsFlip(), R.drawable.d7,R.drawable.d7a);

        DataTexture dtD8 = new DataTexture((int) (w * 0.33),
                -(int) (h * 0.283), (int) (w * 0.3325), (int) (w * 0.3375),
                (int) (w * 0.3375), appGlobal.getIsFlip(), R.drawable.d8,R.drawable.d8a);

        DataTexture dtD9 = new DataTexture((int) (w * 0.605),
                -(int) (h * 0.2354), -(int) (w * 0.005), (int) (w * 0.4),
                (int) (w * 0.4), appGlobal.getIsFlip(), R.drawable.d9,R.drawable.d9a);

		DataTexture dtD10 = new DataTexture((int) (w * 0.905),
				(int) (h * 0.2708), -(int) (w * 0.03), (int) (w * 0.125),
				(int) (w * 0.125), appGlobal.getIsFlip(), R.drawable.d10, 0);

		DataTexture dtD11 = new DataTexture((int) (w * 0.905),
				(int) (h * 0.5208), -(int) (w * 0.03), (int) (w * 0.125),
				(int) (w * 0.125), appGlobal.getIsFlip(), R.drawable.d11, 0);

		DataTexture dtD12 = new DataTexture((int) (w * 0.905),
				(int) (h * 0.7708), -(int) (w * 0.03), (int) (w * 0.125),
				(int) (w * 0.125), appGlobal.getIsFlip(), R.drawable.d12, 0);

        // The icon's top is 0.058h above heightBanner, so with heightBanner 0 it begins above the
        // screen; its tap area at rectClickSetting starts at heightBanner instead.
        DataTexture dtSetting = new DataTexture((int) (w * 0.905), heightBanner
                - (int) (h * 0.058), (int) (w * 0.905), (int) (w * 0.125),
                (int) (w * 0.125), appGlobal.getIsFlip(), R.drawable.setting,
                R.drawable.setting);

		// Menu, preset and sound-type panels all start at heightBanner; the preset panel is one
		// menu row high while the other two are menuHeight.
		DataTexture dtMenu = new DataTexture(0, heightBanner, 0, w, menuHeight,
                appGlobal.getIsFlip(), R.drawable.menu, R.drawable.menu);

		DataTexture dtPreset = new DataTexture(0, heightBanner, 0, w,
				itemMenuHeight, appGlobal.getIsFlip(), R.drawable.init, R.drawable.init);

		DataTexture dtSoundType = new DataTexture(0, heightBanner, 0, w,
				menuHeight, appGlobal.getIsFlip(), R.drawable.type0,R.drawable.type0);

		DataTexture dtExit = new DataTexture(0, h - exitHeight, 0, w,
				exitHeight, appGlobal.getIsFlip(), R.drawable.exit_panel, R.drawable.exit_panel);

		DataTexture dtExitLang = new DataTexture(0, h - exitHeight, 0, w,
				exitHeight, appGlobal.getIsFlip(), R.drawable.exit_lang, R.drawable.exit_lang);

		// The rate and banner textures pass false where every other texture passes the current
		// flip setting.
		DataTexture dtRate = new DataTexture(0, 0, 0, w, h, false,
				R.drawable.rate, R.drawable.rate);

		DataTexture dtBanner = new DataTexture(0, 0, 0, w, heightBanner, false,
				R.drawable.adv_background, R.drawable.adv_background);

		// Pads 1 and 8 use the larger inset and pads 2 to 7 and 9 the smaller; inCircle then
		// subtracts its own delta on top of this inset.
		rectClick1 = new Rect(dtD1.Left + HalfLargeMargin, dtD1.Top
				+ HalfLargeMargin, dtD1.Left + dtD1.Width - largeMargin, dtD1.Top + dtD1.Height - largeMargin);

		rectClick2 = new Rect(dtD2.Left + HalfSmallMargin, dtD2.Top
				+ HalfSmallMargin, dtD2.Left + dtD2.Width - smallMargin, dtD2.Top
				+ dtD2.Height - smallMargin);

		rectClick3 = new Rect(dtD3.Left + HalfSmallMargin, dtD3.Top
				+ HalfSmallMargin, dtD3.Left + dtD3.Width - smallMargin, dtD3.Top
				+ dtD3.Height - smallMargin);

		rectClick4 = new Rect(dtD4.Left + HalfSmallMargin, dtD4.Top
				+ HalfSmallMargin, dtD4.Left + dtD4.Width - smallMargin, dtD4.Top
				+ dtD4.Height - smallMargin);

		rectClick5 = new Rect(dtD5.Left + HalfSmallMargin, dtD5.Top
				+ HalfSmallMargin, dtD5.Left + dtD5.Width - smallMargin, dtD5.Top
				+ dtD5.Height - smallMargin);

        rectClick6 = new Rect(dtD6.Left + HalfSmallMargin, dtD6.Top
                + HalfSmallMargin, dtD6.Left + dtD6.Width - smallMargin, dtD6.Top
                + dtD6.Height - smallMargin);

        rectClick7 = new Rect(dtD7.Left + HalfSmallMargin, dtD7.Top
                + HalfSmallMargin, dtD7.Left + dtD7.Width - smallMargin, dtD7.Top
                + dtD7.Height - smallMargin);

        rectClick8 = new Rect(dtD8.Left + HalfLargeMargin, dtD8.Top
                + HalfLargeMargin, dtD8.Left + dtD8.Width - largeMargin, dtD8.Top
                + dtD8.Height - largeMargin);

        rectClick9 = new Rect(dtD9.Left + HalfSmallMargin, dtD9.Top
                + HalfSmallMargin, dtD9.Left + dtD9.Width - smallMargin, dtD9.Top
                + dtD9.Height - smallMargin);

        // Pads 10 to 12 use their full bounds with no inset, so inUtility's disk covers the whole
        // drawn pad: 100 px wide at w = 800, radius 50.
        rectClick10 = new Rect(dtD10.Left, dtD10.Top,
				dtD10.Left + dtD10.Width, dtD10.Top + dtD10.Height);

		rectClick11 = new Rect(dtD11.Left, dtD11.Top,
				dtD11.Left + dtD11.Width, dtD11.Top + dtD11.Height);

		rectClick12 = new Rect(dtD12.Left, dtD12.Top,
				dtD12.Left + dtD12.Width, dtD12.Top + dtD12.Height);

		// Mirrored rects reuse Top, Width and Height and differ only in the left edge, so a flip
		// moves tap areas horizontally only.
		rectFlipClick1 = new Rect(dtD1.LeftFlip + HalfLargeMargin, dtD1.Top
                + HalfLargeMargin, dtD1.LeftFlip + dtD1.Width - largeMargin, dtD1.Top
                + dtD1.Height - largeMargin);

        rectFlipClick2 = new Rect(dtD2.LeftFlip + HalfSmallMargin, dtD2.Top
                + HalfSmallMargin, dtD2.LeftFlip + dtD2.Width - smallMargin, dtD2.Top
                + dtD2.Height - smallMargin);

        rectFlipClick3 = new Rect(dtD3.LeftFlip + HalfSmallMargin, dtD3.Top
                + HalfSmallMargin, dtD3.LeftFlip + dtD3.Width - smallMargin, dtD3.Top
                + dtD3.Height - smallMargin);

        rectFlipClick4 = new Rect(dtD4.LeftFlip + HalfSmallMargin, dtD4.Top
                + HalfSmallMargin, dtD4.LeftFlip + dtD4.Width - smallMargin, dtD4.Top
                + dtD4.Height - smallMargin);

        rectFlipClick5 = new Rect(dtD5.LeftFlip + HalfSmallMargin, dtD5.Top
                + HalfSmallMargin, dtD5.LeftFlip + dtD5.Width - smallMargin, dtD5.Top
                + dtD5.Height - smallMargin);

        rectFlipClick6 = new Rect(dtD6.LeftFlip + HalfSmallMargin, dtD6.Top
                + HalfSmallMargin, dtD6.LeftFlip + dtD6.Width - smallMargin, dtD6.Top
                + dtD6.Height - smallMargin);

        rectFlipClick7 = new Rect(dtD7.LeftFlip + HalfSmallMargin, dtD7.Top
                + HalfSmallMargin, dtD7.LeftFlip + dtD7.Width - smallMargin, dtD7.Top
                + dtD7.Height - smallMargin);

        rectFlipClick8 = new Rect(dtD8.LeftFlip + HalfLargeMargin, dtD8.Top
                + HalfLargeMargin, dtD8.LeftFlip + dtD8.Width - largeMargin, dtD8.Top
                + dtD8.Height - largeMargin);

        rectFlipClick9 = new Rect(dtD9.LeftFlip + HalfSmallMargin, dtD9.Top
                + HalfSmallMargin, dtD9.LeftFlip + dtD9.Width - smallMargin, dtD9.Top
                + dtD9.Height - smallMargin);

        rectFlipClick10 = new Rect(dtD10.LeftFlip, dtD10.Top,
                dtD10.LeftFlip + dtD10.Width, dtD10.Top + dtD10.Height);

        rectFlipClick11 = new Rect(dtD11.LeftFlip, dtD11.Top,
                dtD11.LeftFlip + dtD11.Width, dtD11.Top + dtD11.Height);

        rectFlipClick12 = new Rect(dtD12.LeftFlip, dtD12.Top,
                dtD12.LeftFlip + dtD12.Width, dtD12.Top + dtD12.Height);

        rectBigClick6 = new Rect(dtD6.Left + HalfLargeMargin, dtD6.Top
				+ HalfLargeMargin, dtD6.Left + dtD6.Width - largeMargin,
				dtD6.Top + dtD6.Height - largeMargin);

        rectBigClick7 = new Rect(dtD7.Left + HalfLargeMargin, dtD7.Top
                + HalfLargeMargin, dtD7.Left + dtD7.Width - largeMargin,
                dtD7.Top + dtD7.Height - largeMargin);

        rectBigClick9 = new Rect(dtD9.Left + HalfLargeMargin, dtD9.Top
				+ HalfLargeMargin, dtD9.Left + dtD9.Width - largeMargin,
				dtD9.Top + dtD9.Height - largeMargin);

        rectFlipBigClick6 = new Rect(dtD6.LeftFlip + HalfLargeMargin, dtD6.Top
				+ HalfLargeMargin, dtD6.LeftFlip + dtD6.Width - largeMargin,
				dtD6.Top + dtD6.Height - largeMargin);

        rectFlipBigClick7 = new Rect(dtD7.LeftFlip + HalfLargeMargin, dtD7.Top
                + HalfLargeMargin, dtD7.LeftFlip + dtD7.Width - largeMargin,
                dtD7.Top + dtD7.Height - largeMargin);

        rectFlipBigClick9 = new Rect(dtD9.LeftFlip + HalfLargeMargin, dtD9.Top
				+ HalfLargeMargin, dtD9.LeftFlip + dtD9.Width - largeMargin,
				dtD9.Top + dtD9.Height - largeMargin);

		// The settings button takes its height from h (0.13125h) and its width from w (0.125w), so
		// on most screens it is not square.
		rectClickSetting = new Rect((int) (w * 0.905), heightBanner,
				(int) ((w * 0.905) + (w * 0.125)), (int) (h * 0.13125)
						+ heightBanner);

		// Menu row: About spans 0 to 0.10625w; Help, Flip and Mixer are squares of side
		// itemMenuHeight starting at 0.10625w, 0.46w and 0.81w; Share runs from 0.9w to the right
		// edge. At 800 by 480, Help covers x 85 to 148 and Mixer 648 to 711.
		rectClickMenuAbout = new Rect(0, heightBanner,
				(int) (w * 0.10625), itemMenuHeight + heightBanner);
				
		rectClickMenuHelp = new Rect((int) (w * 0.10625), heightBanner,
				(int) ((w * 0.10625) + itemMenuHeight),
				itemMenuHeight + heightBanner);

        rectClickMenuFlip = new Rect((int) (w * 0.46), heightBanner,
                (int) ((w * 0.46) + itemMenuHeight),
                itemMenuHeight + heightBanner);

        rectClickMenuMixer = new Rect((int) (w * 0.81), heightBanner,
				(int) ((w * 0.81) + itemMenuHeight),
				itemMenuHeight + heightBanner);
				
		rectClickMenuShare = new Rect((int) (w * 0.9), heightBanner,
				w, itemMenuHeight + heightBanner);

		// Columns start at 0.03w, 0.216w, 0.46w and 0.73w; rows span 0.148h to 0.248h and 0.256h
		// to 0.356h. All lie below the menu row, which ends at 0.13125h, and a press in the gaps
		// lands inside rectMenu but on no button, so it does nothing.
		rectClickSoundType0 = new Rect((int) (w * 0.03), heightBanner
                + (int) (h * 0.148), (int) (w * 0.210),
                heightBanner + (int) (h * 0.248));

        rectClickSoundType4 = new Rect((int) (w * 0.03), heightBanner
                + (int) (h * 0.256), (int) (w * 0.210),
                heightBanner + (int) (h * 0.356));

        rectClickSoundType1 = new Rect((int) (w * 0.216), heightBanner
                + (int) (h * 0.148), (int) (w * 0.446),
                heightBanner + (int) (h * 0.248));

		rectClickSoundType5 = new Rect((int) (w * 0.216), heightBanner
                + (int) (h * 0.256), (int) (w * 0.446),
                heightBanner + (int) (h * 0.356));

        rectClickSoundType2 = new Rect((int) (w * 0.46), heightBanner
                + (int) (h * 0.148), (int) (w * 0.718),
                heightBanner + (int) (h * 0.248));

        rectClickSoundType6 = new Rect((int) (w * 0.46), heightBanner
                + (int) (h * 0.256), (int) (w * 0.718),
                heightBanner + (int) (h * 0.356));

        rectClickSoundType3 = new Rect((int) (w * 0.73), heightBanner
                + (int) (h * 0.148), (int) (w * 0.988),
                heightBanner + (int) (h * 0.248));

        rectClickSoundType7 = new Rect((int) (w * 0.73), heightBanner
                + (int) (h * 0.256), (int) (w * 0.988),
                heightBanner + (int) (h * 0.356));

        rectClickFacebook = new Rect((int) (w * 0.360), (int) (h * 0.400),
				(int) ((w * 0.360) + (w * 0.120)), (int) ((h * 0.400)
						+ (w * 0.120)));

		rectClickTwitter = new Rect((int) (w * 0.520), (int) (h * 0.400),
				(int) ((w * 0.520) + (w * 0.120)), (int) ((h * 0.400)
						+ (w * 0.120)));

		// The three rate buttons are stacked in the middle fifth of the width and all lie inside
		// rectRate. Rect.contains excludes the bottom edge, so a press exactly on the shared line
		// at 0.646h counts as Not-now; the band from 0.554h to 0.556h hits neither.
		rectClickRate = new Rect((int) (w * 0.400), (int) (h * 0.444),
				(int) (w * 0.600), (int) (h * 0.554));

		rectClickRateNotShow = new Rect((int) (w * 0.400), (int) (h * 0.556),
				(int) (w * 0.600), (int) (h * 0.646));

		rectClickRateNotNow = new Rect((int) (w * 0.400), (int) (h * 0.646),
				(int) (w * 0.600), (int) (h * 0.736));

		// Yes and No are squares of side itemMenuHeight on the bottom edge at 0.21w and 0.71w; a
		// press elsewhere in rectExit matches neither and is ignored.
		rectClickExitYes = new Rect((int) (w * 0.210), h
                - itemMenuHeight, (int) ((w * 0.210) + itemMenuHeight), h);

		rectClickExitNo = new Rect((int) (w * 0.710), h
                - itemMenuHeight, (int) ((w * 0.710) + itemMenuHeight), h);

		// Whole menu panel area from heightBanner down menuHeight pixels; any press outside it
		// while the menu is shown closes the menu.
		rectMenu = new Rect(0, heightBanner, w, menuHeight + heightBanner);

		rectShare = new Rect((int) (w * 0.25), (int) (h * 0.25),
				(int) (w * 0.75), (int) (h * 0.75));

		// The rate prompt's active area is the central half of the screen in both directions,
		// although the prompt texture is full screen.
		rectRate = new Rect((int) (w * 0.25), (int) (h * 0.25),
				(int) (w * 0.75), (int) (h * 0.75));

		rectExit = new Rect(0, h - itemMenuHeight, w, h);

		textureBackground = new Texture2D(this, layoutMainContent, dtBackground);

		textureD1 = new Texture2D(this, layoutMainContent, dtD1);
		textureD2 = new Texture2D(this, layoutMainContent, dtD2);
		textureD3 = new Texture2D(this, layoutMainContent, dtD3);
		textureD4 = new Texture2D(this, layoutMainContent, dtD4);
		textureD5 = new Texture2D(this, layoutMainContent, dtD5);
        textureD6 = new Texture2D(this, layoutMainContent, dtD6);
        textureD7 = new Texture2D(this, layoutMainContent, dtD7);
		textureD8 = new Texture2D(this, layoutMainContent, dtD8);
		textureD9 = new Texture2D(this, layoutMainContent, dtD9);
		textureD10 = new Texture2D(this, layoutMainContent, dtD10);
		textureD11 = new Texture2D(this, layoutMainContent, dtD11);
		textureD12 = new Texture2D(this, layoutMainContent, dtD12);

		textureSetting = new Texture2D(this, layoutMainContent, dtSetting);
		textureMenu = new Texture2D(this, layoutMainContent, dtMenu);
		texturePreset = new Texture2D(this, layoutMainContent, dtPreset);
		textureSoundType = new Texture2D(this, layoutMainContent, dtSoundType);
		textureExit = new Texture2D(this, layoutMainContent, dtExit);
		textureExitLang = new Texture2D(this, layoutMainContent, dtExitLang);
		textureRate = new Texture2D(this, layoutMainContent, dtRate);
		textureBanner = new Texture2D(this, layoutMainContent, dtBanner);

		// Overlay panels start hidden. Show animations make them visible in onAnimationStart and
		// hide animations hide them in onAnimationEnd, so each fade stays visible on screen.
		textureMenu.setVisibility(View.INVISIBLE);
		texturePreset.setVisibility(View.INVISIBLE);
		textureSoundType.setVisibility(View.INVISIBLE);
		textureRate.setVisibility(View.INVISIBLE);
		textureExit.setVisibility(View.INVISIBLE);
		textureExitLang.setVisibility(View.INVISIBLE);

		// Shows the saved sound type on the panel; an id outside the eight constants leaves the
		// panel's image as it was.
		switch (appGlobal.getSoundTypeId()) {
		case Constants.SOUND_TYPE_808:
			textureSoundType.setImage(R.drawable.type0);
			break;
		case Constants.SOUND_TYPE_DANCE1:
			textureSoundType.setImage(R.drawable.type1);
			break;
		case Constants.SOUND_TYPE_ELECTRONIC1:
			textureSoundType.setImage(R.drawable.type2);
			break;
		case Constants.SOUND_TYPE_NINE_INCH1:
			textureSoundType.setImage(R.drawable.type3);
			break;
        case Constants.SOUND_TYPE_909:
            textureSoundType.setImage(R.drawable.type4);
            break;
        case Constants.SOUND_TYPE_DANCE2:
            textureSoundType.setImage(R.drawable.type5);
            break;
        case Constants.SOUND_TYPE_ELECTRONIC2:
            textureSoundType.setImage(R.drawable.type6);
            break;
        case Constants.SOUND_TYPE_NINE_INCH2:
            textureSoundType.setImage(R.drawable.type7);
            break;
		}
	}

	/**
	 * Releases the sound pool held by the application object, which playSound plays every pad
	 * through, before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
        appGlobal.getSoundPool().release();
        
        super.onDestroy();
	}

	/**
	 * Refreshes the preset image each time the activity comes back to the front, so a preset id
	 * changed elsewhere while it was paused is shown; ids outside 0 to 6 leave the image
	 * unchanged.
	 */
	@Override
	public void onResume() {

		super.onResume();
		switch (appGlobal.getPresetTypeId()) {
		case 0:
			texturePreset.setImage(R.drawable.init);
			break;
		case 1:
			texturePreset.setImage(R.drawable.pop);
			break;
		case 2:
			texturePreset.setImage(R.drawable.ballad);
			break;
		case 3:
			texturePreset.setImage(R.drawable.jazz);
			break;
		case 4:
			texturePreset.setImage(R.drawable.metall);
			break;
		case 5:
			texturePreset.setImage(R.drawable.rock);
			break;
		case 6:
			texturePreset.setImage(R.drawable.blues);
			break;
		}
	}

	// ===========================================================
	// Listener
	// ===========================================================

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Coordinates come from the pointer that caused the event, so a second finger's press is
		// located correctly; for ACTION_MOVE the action index is always 0, so drags follow the
		// first pointer only.
		int action = event.getActionMasked();
		int pointerIndex = event.getActionIndex();
		int x = (int) event.getX(pointerIndex);
		int y = (int) event.getY(pointerIndex);

		switch (action) {
			// The first finger and each later finger go to onDown, so several pads can be struck
			// at once; onDown's result is discarded here.
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				onDown(x, y);
				break;
			// Drags play rolls only while the menu is not fully open; the flip setting chooses
			// which rect set the roll chain tests.
			case MotionEvent.ACTION_MOVE:
				if (!isMenuOpened) {
                    if (appGlobal.getIsFlip()) {
                        rataplanFlipMove(x, y);
                    } else {
                        rataplanMove(x, y);
                    }
                }
				break;
			// Only the last finger lifting clears the roll latches, so the next drag can retrigger
			// pads 3 to 5; a finger lifting while others stay down leaves them set.
			case MotionEvent.ACTION_UP:
				_isMoveClick3 = false;
				_isMoveClick4 = false;
				_isMoveClick5 = false;
				break;
		}

		// Always consuming the event keeps the move and up events of the gesture coming to this
		// listener.
		return true;
	}

	/**
	 * Returns true when a pad 1 to 9 played or the press, inside the menu or on the kit, hit no
	 * target; it returns false in every other case, including a pad 10 to 12 hit and any exit,
	 * rate or menu action.
	 */
	private boolean onDown(int x, int y) {
		boolean isPlayUtility = false;
		// While the exit panel is up, presses never reach the menu, the settings icon or the pads.
		if (isExitOpened) {
			// The rate prompt is tested before the exit strip; a press inside rectRate but off its
			// three buttons does nothing and keeps both panels open.
			if (isRateOpened && rectRate.contains(x, y)) {
				// Built before the button test so all three branches share it; its listener clears
				// isRateOpened when the fade starts and hides the prompt when it ends, leaving the
				// exit panel open.
				Animation animateRateHide = AnimationUtils.loadAnimation(this,
						R.anim.alpha_hide);
				assert animateRateHide != null;
				animateRateHide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						isRateOpened = false;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						textureRate.setVisibility(View.INVISIBLE);
					}
				});

				// Rate: clears and saves the rate setting, so onBackPressed no longer shows the
				// prompt, then opens RATE_URI through a view intent.
				if (rectClickRate.contains(x, y)) {
                    appGlobal.setIsRate(false);
                    appGlobal.saveBoolean(Constants.KEY_IS_RATE, false);

					textureRate.startAnimation(animateRateHide);

					Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Constants.RATE_URI));
					startActivity(rateIntent);
				} else if (rectClickRateNotShow.contains(x, y)) {
                    appGlobal.setIsRate(false);
                    appGlobal.saveBoolean(Constants.KEY_IS_RATE, false);

					textureRate.startAnimation(animateRateHide);
				} else if (rectClickRateNotNow.contains(x, y)) {
					textureRate.startAnimation(animateRateHide);
				}
			} else if (rectExit.contains(x, y)) {
				if (rectClickExitNo.contains(x, y)) {

					// No: one shared hide animation fades both exit textures and, if shown, the
					// rate prompt; its start clears both flags and its end hides all three views.
					Animation animateExitHide = AnimationUtils.loadAnimation(
							this, R.anim.alpha_hide);
					assert animateExitHide != null;
					animateExitHide
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
									isExitOpened = false;
									isRateOpened = false;
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									textureExit.setVisibility(View.INVISIBLE);
									textureExitLang
											.setVisibility(View.INVISIBLE);
									textureRate.setVisibility(View.INVISIBLE);
								}
							});

					textureExit.startAnimation(animateExitHide);
					textureExitLang.startAnimation(animateExitHide);

					// onAnimationStart runs on a later frame, not inside startAnimation, so
					// isRateOpened still holds its value from before this press.
					if (isRateOpened) {
						textureRate.startAnimation(animateExitHide);
					}
				} else if (rectClickExitYes.contains(x, y)) {
                    // Calls Activity's own back handling and so skips this class's override, which
                    // does nothing while the exit panel is open; by default that finishes the
                    // activity.
                    super.onBackPressed();
				}
			} else {
				// A press outside both the rate area and the exit strip closes the exit panel and
				// any rate prompt exactly as No does.
				Animation animateExitHide = AnimationUtils.loadAnimation(this,
						R.anim.alpha_hide);
				assert animateExitHide != null;

				animateExitHide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						isExitOpened = false;
						isRateOpened = false;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						textureExit.setVisibility(View.INVISIBLE);
						textureExitLang.setVisibility(View.INVISIBLE);
						textureRate.setVisibility(View.INVISIBLE);
					}
				});

				textureExit.startAnimation(animateExitHide);
				textureExitLang.startAnimation(animateExitHide);

				if (isRateOpened) {
					textureRate.startAnimation(animateExitHide);
				}
			}
		} else {
			// Uses the show-menu setting, which changes at the tap, so menu buttons already answer
			// during the fade-in, before isMenuOpened is true.
			if (appGlobal.getIsShowMenu()) {
				// A press outside the menu closes it and goes no further, so that press does not
				// also strike a pad.
				if (!rectMenu.contains(x, y)) {
                    appGlobal.setIsShowMenu(false);

					Animation menuAnimationHide = AnimationUtils
							.loadAnimation(this, R.anim.alpha_hide);
					assert menuAnimationHide != null;
					menuAnimationHide
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
									isMenuOpened = false;
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									textureMenu.setVisibility(View.INVISIBLE);
									texturePreset
											.setVisibility(View.INVISIBLE);
									textureSoundType
											.setVisibility(View.INVISIBLE);
								}
							});

					textureMenu.startAnimation(menuAnimationHide);
					texturePreset.startAnimation(menuAnimationHide);
					textureSoundType.startAnimation(menuAnimationHide);
				} else if (rectClickSoundType0.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_808);
					textureSoundType.setImage(R.drawable.type0);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_808);
				} else if (rectClickSoundType1.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_DANCE1);
					textureSoundType.setImage(R.drawable.type1);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_DANCE1);
				} else if (rectClickSoundType2.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_ELECTRONIC1);
					textureSoundType.setImage(R.drawable.type2);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_ELECTRONIC1);
                } else if (rectClickSoundType3.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_NINE_INCH1);
					textureSoundType.setImage(R.drawable.type3);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_NINE_INCH1);
                } else if (rectClickSoundType4.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_909);
                    textureSoundType.setImage(R.drawable.type4);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_909);
                } else if (rectClickSoundType5.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_DANCE2);
                    textureSoundType.setImage(R.drawable.type5);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_DANCE2);
                } else if (rectClickSoundType6.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_ELECTRONIC2);
                    textureSoundType.setImage(R.drawable.type6);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_ELECTRONIC2);
                } else if (rectClickSoundType7.contains(x, y)) {
                    appGlobal.setSoundTypeId(Constants.SOUND_TYPE_NINE_INCH2);
                    textureSoundType.setImage(R.drawable.type7);
                    appGlobal.saveInteger(Constants.KEY_SOUND_TYPE_ID, Constants.SOUND_TYPE_NINE_INCH2);
                } else if (rectClickMenuAbout.contains(x, y)) {
					
					// About, Help and Mixer each start their own activity; the menu state is not
					// changed, so the menu is still shown on return.
					Intent intentAbout = new Intent(MainActivity.this, AboutActivity.class);
					startActivity(intentAbout);
					
				} else if (rectClickMenuHelp.contains(x, y)) {
					
					Intent intentHelp = new Intent(MainActivity.this, HelpActivity.class);
					startActivity(intentHelp);
				} else if (rectClickMenuMixer.contains(x, y)) {

                    Intent intentMixer = new Intent(MainActivity.this,
                            MixerActivity.class);
                    startActivity(intentMixer);
                } else if (rectClickMenuShare.contains(x, y)) {

                    // Share writes the logo as a JPEG at quality 90 to drum_logo.jpg in a fixed
                    // folder on external storage, creating the folder if needed, then offers the
                    // file with a subject and a text ending in LINK_GOOGLE_PLAY and tags through a
                    // chooser.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(),
                            R.drawable.drum_logo);

                    String file_path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/android/data/com.caldavio.eadrumkit";

                    File dir = new File(file_path);
                    if (!dir.exists())
                        dir.mkdirs();

                    File file = new File(dir, "drum_logo.jpg");

                    // try-with-resources closes the stream even when compress throws; errors are
                    // only printed, and the share intent below is built with the file URI either
                    // way.
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                        fOut.flush();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    share.putExtra(Intent.EXTRA_SUBJECT, "Electronic A Drum Kit");
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            "Electronic A Drum Kit (The best free drums for Android)"
                                    + " " + Constants.LINK_GOOGLE_PLAY
                                    + " #free #android #androidgames #drums");

                    startActivity(Intent.createChooser(share, "Share Image"));
                } else if (rectClickMenuFlip.contains(x, y)) {

                    // Flip fades the background and all twelve pads out over 500 ms; setFillAfter
                    // keeps them transparent after the fade until the fade-in replaces it.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(
                            1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setFillAfter(true);
                    textureBackground.startAnimation(alphaAnimation);
                    textureD1.startAnimation(alphaAnimation);
                    textureD2.startAnimation(alphaAnimation);
                    textureD3.startAnimation(alphaAnimation);
                    textureD4.startAnimation(alphaAnimation);
                    textureD5.startAnimation(alphaAnimation);
                    textureD6.startAnimation(alphaAnimation);
                    textureD7.startAnimation(alphaAnimation);
                    textureD8.startAnimation(alphaAnimation);
                    textureD9.startAnimation(alphaAnimation);
                    textureD10.startAnimation(alphaAnimation);
                    textureD11.startAnimation(alphaAnimation);
                    textureD12.startAnimation(alphaAnimation);

                    // The listener is attached after startAnimation but still receives
                    // onAnimationStart, because the animation starts on the next frame.
                    alphaAnimation
                            .setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(
                                        Animation animation) {
                                    // The setting is toggled and saved as the fade begins, so from
                                    // here on onDown and the move handlers already use the other
                                    // rect set while the old images are still fading.
                                    appGlobal.setIsFlip(!appGlobal.getIsFlip());

                                    appGlobal.saveBoolean(Constants.KEY_IS_FLIP,appGlobal.getIsFlip());
                                }

                                @Override
                                public void onAnimationRepeat(
                                        Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(
                                        Animation animation) {

                                    // Each texture is mirrored while transparent, then a new 300
                                    // ms fade-in brings them back; the settings icon and the
                                    // panels are not part of this.
                                    textureBackground.setFlip();
                                    textureD1.setFlip();
                                    textureD2.setFlip();
                                    textureD3.setFlip();
                                    textureD4.setFlip();
                                    textureD5.setFlip();
                                    textureD6.setFlip();
                                    textureD7.setFlip();
                                    textureD8.setFlip();
                                    textureD9.setFlip();
                                    textureD10.setFlip();
                                    textureD11.setFlip();
                                    textureD12.setFlip();

                                    AlphaAnimation aa = new AlphaAnimation(
                                            0.0f, 1.0f);
                                    aa.setDuration(300);
                                    aa.setFillAfter(true);

                                    textureBackground.startAnimation(aa);
                                    textureD1.startAnimation(aa);
                                    textureD2.startAnimation(aa);
                                    textureD3.startAnimation(aa);
                                    textureD4.startAnimation(aa);
                                    textureD5.startAnimation(aa);
                                    textureD6.startAnimation(aa);
                                    textureD7.startAnimation(aa);
                                    textureD8.startAnimation(aa);
                                    textureD9.startAnimation(aa);
                                    textureD10.startAnimation(aa);
                                    textureD11.startAnimation(aa);
                                    textureD12.startAnimation(aa);
                                }
                            });
                } else {
					// A press inside the menu area on no button does nothing.
					isPlayUtility = true;
				}
			} else {
				// The settings icon sets show-menu at once and fades in the three menu textures;
				// isMenuOpened turns true only when the fade ends.
				if (rectClickSetting.contains(x, y)) {

                    appGlobal.setIsShowMenu(true);

					Animation menuAnimationShow = AnimationUtils.loadAnimation(
							this, R.anim.alpha_show);
					assert menuAnimationShow != null;
					menuAnimationShow
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
									textureMenu.setVisibility(View.VISIBLE);
									texturePreset.setVisibility(View.VISIBLE);
									textureSoundType
											.setVisibility(View.VISIBLE);
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									isMenuOpened = true;
								}
							});

					textureMenu.startAnimation(menuAnimationShow);
					texturePreset.startAnimation(menuAnimationShow);
					textureSoundType.startAnimation(menuAnimationShow);
				} else {

                    // Pads 10 to 12 are tried first and end the press with false when hit. Drums
                    // are then tried from 9 down to 1 and the first hit wins, which decides the
                    // pad wherever tap squares overlap; pad 2 uses delta 7 and the rest 20, so pad
                    // 2 answers closer to its rim.
                    if (appGlobal.getIsFlip()) {
                        if (inUtility(rectFlipClick10, x, y, 10)) {
                            return false;
                        } else if (inUtility(rectFlipClick11, x, y, 11)) {
                            return false;
                        } else if (inUtility(rectFlipClick12, x, y, 12)) {
                            return false;
                        }

                        if (inCircle(rectFlipClick9, x, y, 9, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick8, x, y, 8, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick7, x, y, 7, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick6, x, y, 6, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick5, x, y, 5, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick4, x, y, 4, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick3, x, y, 3, 20)) {
                            return true;
                        } else if (inCircle(rectFlipClick2, x, y, 2, 7)) {
                            return true;
                        } else if (inCircle(rectFlipClick1, x, y, 1, 20)) {
                            return true;
                        }
                    } else {
                        if (inUtility(rectClick10, x, y, 10)) {
                            return false;
                        } else if (inUtility(rectClick11, x, y, 11)) {
                            return false;
                        } else if (inUtility(rectClick12, x, y, 12)) {
                            return false;
                        }

                        if (inCircle(rectClick9, x, y, 9, 20)) {
                            return true;
                        } else if (inCircle(rectClick8, x, y, 8, 20)) {
                            return true;
                        } else if (inCircle(rectClick7, x, y, 7, 20)) {
                            return true;
                        } else if (inCircle(rectClick6, x, y, 6, 20)) {
                            return true;
                        } else if (inCircle(rectClick5, x, y, 5, 20)) {
                            return true;
                        } else if (inCircle(rectClick4, x, y, 4, 20)) {
                            return true;
                        } else if (inCircle(rectClick3, x, y, 3, 20)) {
                            return true;
                        } else if (inCircle(rectClick2, x, y, 2, 7)) {
                            return true;
                        } else if (inCircle(rectClick1, x, y, 1, 20)) {
                            return true;
                        }
                    }
                    // No pad matched, so the press falls through with true, as a menu miss does.
                    isPlayUtility = true;
				}
			}
		}

		return isPlayUtility;
	}
	
	/**
	 * Hit test for pads 10 to 12. It uses the full disk inscribed in the rect, with no delta and
	 * no inset, and plays sub-sound 0 without a kick animation. A touch in a rect corner outside
	 * the disk returns false and falls through to the drum tests.
	 */
	private boolean inUtility(Rect rect, float x, float y, int value) {
		boolean isClick = false;
        if (rect.contains((int) x, (int) y)) {
		    // The division is integer before the float conversion, so an odd width drops half a
		    // pixel: a 101-px rect gives radius 50.
		    float radius = (rect.right - rect.left) / 2;
			// dX and dY measure from (left + radius, top + radius), the centre of the square rect.
			float dX = x - rect.left - radius;
			float dY = y - rect.top - radius;
			float distance = (float) Math.sqrt((dX * dX) + (dY * dY));
			if (distance <= radius) {
                playSound(value, 0);

				isClick = true;
			}
		}
		return isClick;
	}

	/**
	 * Hit test for pads 1 to 9: the press must lie in the rect and within radius − delta of the
	 * inscribed disk's centre, and then the pad sounds. At w = 800 pad 1's rect is 333 px wide, so
	 * radius is 166 and with delta 20 hits count up to 146 px from the centre. A press in the
	 * corners or the outer band returns false, and onDown tries the next pad.
	 */
	private boolean inCircle(Rect rect, float x, float y, int value, int delta) {
		if (rect.contains((int) x, (int) y)) {
            float radius = (rect.right - rect.left) / 2;
			float dX = x - rect.left - radius;
			float dY = y - rect.top - radius;
			float distance = (float) Math.sqrt((dX * dX) + (dY * dY));

            // Every branch repeats the distance test, so a press past radius − delta, or a value
            // outside 1 to 9, skips them all and returns false.
            if (distance <= radius - delta && value == 1) {
                playSound(1, 0);
                textureD1.kick();
                return true;
            } else if (distance <= radius - delta && value == 2) {
                // Pad 2 has a rim and a centre. With w = 800 the radius is 130 and delta is 7, so
                // hits reach 123 px from the centre. From ringRadius (103) outward a hit plays
                // sub-sound 0 without the kick animation; closer in it plays sub-sound 1 with it.
                if (distance >= ringRadius) {
                    playSound(2, 0);

                    return true;
                } else {
                    playSound(2, 1);
                    textureD2.kick();
                    return true;
                }
            } else if (distance <= radius - delta && value == 3) {
                // Pads 3, 4 and 5 set their roll latch here, so a drag that begins on the pad does
                // not strike it again at once.
                playSound(3, 0);
                _isMoveClick3 = true;
                textureD3.kick();
                return true;
            } else if (distance <= radius - delta && value == 4) {
                playSound(4, 0);
                _isMoveClick4 = true;
                textureD4.kick();
                return true;
            } else if (distance <= radius - delta && value == 5) {
                playSound(5, 0);
                _isMoveClick5 = true;
                textureD5.kick();
                return true;
            } else if (distance <= radius - delta && value == 6) {
                // Pad 6 has three zones: within centerRadius of the centre (45 px at w = 800)
                // plays sub-sound 0; the rest is split along the square's diagonal by the triangle
                // test into sub-sounds 1 and 2.
                if (distance <= centerRadius) {
                    playSound(6, 0);
                    textureD6.kick();
                    return true;
                } else {
                    // The triangle is the rect's top-left, top-right and one bottom corner:
                    // bottom-left normally, bottom-right when flipped, so the same side of the pad
                    // keeps its sound after mirroring. For a normal rect (0,0) to (307,307), a
                    // press at (50,50) is inside and plays sub-sound 1, while (250,250) is outside
                    // and plays sub-sound 2.
                    int[] xs = new int[4];
                    int[] ys = new int[4];
                    if (appGlobal.getIsFlip()) {
                        xs[0] = (int) x;
                        xs[1] = rect.left;
                        xs[2] = rect.right;
                        xs[3] = rect.right;
                        ys[0] = (int) y;
                        ys[1] = rect.top;
                        ys[2] = rect.top;
                        ys[3] = rect.bottom;
                    }else{
                        xs[0] = (int) x;
                        xs[1] = rect.left;
                        xs[2] = rect.right;
                        xs[3] = rect.left;
                        ys[0] = (int) y;
                        ys[1] = rect.top;
                        ys[2] = rect.top;
                        ys[3] = rect.bottom;
                    }

                    if (inTriangle(xs, ys)) {
                        playSound(6, 1);
                        textureD6.kick();
                        return true;
                    } else {
                        playSound(6, 2);
                        textureD6.kick();
                        return true;
                    }
                }
            } else if (distance <= radius - delta && value == 7) {
                playSound(7, 0);
                textureD7.kick();
                return true;
            } else if (distance <= radius - delta && value == 8) {
                playSound(8, 0);
                textureD8.kick();
                return true;
            } else if (distance <= radius - delta && value == 9) {
                playSound(9, 0);
                textureD9.kick();
                return true;
            }
        }

        return false;
	}

	/**
	 * Maps a pad number and, for pads 2 and 6, a zone to one of the application object's sample
	 * players, chosen by the current sound-type id. Each pad passes the same integer to its player
	 * whatever the type. An unknown type id, pad number or zone plays nothing.
	 */
	private void playSound(int value, int subValue) {
		switch (value) {
			case 1:
				switch (appGlobal.getSoundTypeId()) {
					case Constants.SOUND_TYPE_808:
						appGlobal.playSoundA1(0);
						break;
					case Constants.SOUND_TYPE_DANCE1:
						appGlobal.playSoundC1(0);
						break;
					case Constants.SOUND_TYPE_ELECTRONIC1:
						appGlobal.playSoundC1(0);
						break;
					case Constants.SOUND_TYPE_NINE_INCH1:
						appGlobal.playSoundF1(0);
						break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundB1(0);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundD1(0);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundE1(0);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundG1(0);
                        break;
				}
				break;
			// Zone 0 is pad 2's outer ring from inCircle and zone 1 its inner area.
			case 2:
				switch (subValue) {
					case 0:
						switch (appGlobal.getSoundTypeId()) {
							case Constants.SOUND_TYPE_808:
								appGlobal.playSoundA2(1);
								break;
							case Constants.SOUND_TYPE_DANCE1:
								appGlobal.playSoundD2(1);
								break;
							case Constants.SOUND_TYPE_ELECTRONIC1:
								appGlobal.playSoundD2(1);
								break;
							case Constants.SOUND_TYPE_NINE_INCH1:
								appGlobal.playSoundH2(1);
								break;
                            case Constants.SOUND_TYPE_909:
                                appGlobal.playSoundA2(1);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                appGlobal.playSoundD2(1);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                appGlobal.playSoundD2(1);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                appGlobal.playSoundH2(1);
                                break;
						}
						break;
					case 1:
						switch (appGlobal.getSoundTypeId()) {
							case Constants.SOUND_TYPE_808:
								appGlobal.playSoundB2(1);
								break;
							case Constants.SOUND_TYPE_DANCE1:
								appGlobal.playSoundE2(1);
								break;
							case Constants.SOUND_TYPE_ELECTRONIC1:
								appGlobal.playSoundF2(1);
								break;
							case Constants.SOUND_TYPE_NINE_INCH1:
								appGlobal.playSoundI2(1);
								break;
                            case Constants.SOUND_TYPE_909:
                                appGlobal.playSoundC2(1);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                appGlobal.playSoundC2(1);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                appGlobal.playSoundG2(1);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                appGlobal.playSoundJ2(1);
                                break;
						}
						break;
					default:
						break;
				}
				break;
			// Pads 3 to 5 share one pattern: the A player for 808 and 909, B for both dance types,
			// C for both electronic types and D for both nine-inch types.
			case 3:
				switch (appGlobal.getSoundTypeId()) {
					case Constants.SOUND_TYPE_808:
						appGlobal.playSoundA3(3);
						break;
					case Constants.SOUND_TYPE_DANCE1:
						appGlobal.playSoundB3(3);
						break;
					case Constants.SOUND_TYPE_ELECTRONIC1:
						appGlobal.playSoundC3(3);
						break;
					case Constants.SOUND_TYPE_NINE_INCH1:
						appGlobal.playSoundD3(3);
						break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA3(3);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB3(3);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundC3(3);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundD3(3);
                        break;
				}
				break;
			case 4:
				switch (appGlobal.getSoundTypeId()) {
					case Constants.SOUND_TYPE_808:
						appGlobal.playSoundA4(4);
						break;
					case Constants.SOUND_TYPE_DANCE1:
						appGlobal.playSoundB4(4);
						break;
					case Constants.SOUND_TYPE_ELECTRONIC1:
						appGlobal.playSoundC4(4);
						break;
					case Constants.SOUND_TYPE_NINE_INCH1:
						appGlobal.playSoundD4(4);
						break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA4(4);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB4(4);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundC4(4);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundD4(4);
                        break;
				}
				break;
			case 5:
				switch (appGlobal.getSoundTypeId()) {
					case Constants.SOUND_TYPE_808:
						appGlobal.playSoundA5(5);
						break;
					case Constants.SOUND_TYPE_DANCE1:
						appGlobal.playSoundB5(5);
						break;
					case Constants.SOUND_TYPE_ELECTRONIC1:
						appGlobal.playSoundC5(5);
						break;
					case Constants.SOUND_TYPE_NINE_INCH1:
						appGlobal.playSoundD5(5);
						break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA5(5);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB5(5);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundC5(5);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundD5(5);
                        break;
				}
				break;
			case 6:
                // The previous pad-6 stream is stopped even when the zone or type then matches no
                // case, and streamId is then left as it was.
                appGlobal.getSoundPool().stop(streamId);

				switch (subValue) {
					case 0:
						switch (appGlobal.getSoundTypeId()) {
							case Constants.SOUND_TYPE_808:
								streamId = appGlobal.playSoundB6(2);
								break;
							case Constants.SOUND_TYPE_DANCE1:
								streamId = appGlobal.playSoundE6(2);
								break;
							case Constants.SOUND_TYPE_ELECTRONIC1:
								streamId = appGlobal.playSoundH6(2);
								break;
							case Constants.SOUND_TYPE_NINE_INCH1:
								streamId = appGlobal.playSoundK6(2);
								break;
                            case Constants.SOUND_TYPE_909:
                                streamId = appGlobal.playSoundB6(2);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                streamId = appGlobal.playSoundE6(2);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                streamId = appGlobal.playSoundH6(2);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                streamId = appGlobal.playSoundK6(2);
                                break;
						}
						break;
					case 1:
						switch (appGlobal.getSoundTypeId()) {
							case Constants.SOUND_TYPE_808:
								streamId = appGlobal.playSoundC6(2);
								break;
							case Constants.SOUND_TYPE_DANCE1:
								streamId = appGlobal.playSoundF6(2);
								break;
							case Constants.SOUND_TYPE_ELECTRONIC1:
								streamId = appGlobal.playSoundI6(2);
								break;
							case Constants.SOUND_TYPE_NINE_INCH1:
								streamId = appGlobal.playSoundL6(2);
								break;
                            case Constants.SOUND_TYPE_909:
                                streamId = appGlobal.playSoundC6(2);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                streamId = appGlobal.playSoundF6(2);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                streamId = appGlobal.playSoundI6(2);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                streamId = appGlobal.playSoundL6(2);
                                break;
						}
						break;
					case 2:
						switch (appGlobal.getSoundTypeId()) {
							case Constants.SOUND_TYPE_808:
								streamId = appGlobal.playSoundA6(2);
								break;
							case Constants.SOUND_TYPE_DANCE1:
								streamId = appGlobal.playSoundD6(2);
								break;
							case Constants.SOUND_TYPE_ELECTRONIC1:
								streamId = appGlobal.playSoundG6(2);
								break;
							case Constants.SOUND_TYPE_NINE_INCH1:
								streamId = appGlobal.playSoundJ6(2);
								break;
                            case Constants.SOUND_TYPE_909:
                                streamId = appGlobal.playSoundA6(2);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                streamId = appGlobal.playSoundD6(2);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                streamId = appGlobal.playSoundG6(2);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                streamId = appGlobal.playSoundJ6(2);
                                break;
						}
						break;
					default:
						break;
				}
				break;
            // Pads 7 to 9 use their A player for 808 and 909 and their B player for the other six
            // types.
            case 7:
                switch (appGlobal.getSoundTypeId()) {
                    case Constants.SOUND_TYPE_808:
                        appGlobal.playSoundA7(6);
                        break;
                    case Constants.SOUND_TYPE_DANCE1:
                        appGlobal.playSoundB7(6);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC1:
                        appGlobal.playSoundB7(6);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH1:
                        appGlobal.playSoundB7(6);
                        break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA7(6);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB7(6);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundB7(6);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundB7(6);
                        break;
                }
                break;
            case 8:
                switch (appGlobal.getSoundTypeId()) {
                    case Constants.SOUND_TYPE_808:
                        appGlobal.playSoundA8(7);
                        break;
                    case Constants.SOUND_TYPE_DANCE1:
                        appGlobal.playSoundB8(7);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC1:
                        appGlobal.playSoundB8(7);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH1:
                        appGlobal.playSoundB8(7);
                        break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA8(7);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB8(7);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundB8(7);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundB8(7);
                        break;
                }
                break;
            case 9:
                switch (appGlobal.getSoundTypeId()) {
                    case Constants.SOUND_TYPE_808:
                        appGlobal.playSoundA9(8);
                        break;
                    case Constants.SOUND_TYPE_DANCE1:
                        appGlobal.playSoundB9(8);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC1:
                        appGlobal.playSoundB9(8);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH1:
                        appGlobal.playSoundB9(8);
                        break;
                    case Constants.SOUND_TYPE_909:
                        appGlobal.playSoundA9(8);
                        break;
                    case Constants.SOUND_TYPE_DANCE2:
                        appGlobal.playSoundB9(8);
                        break;
                    case Constants.SOUND_TYPE_ELECTRONIC2:
                        appGlobal.playSoundB9(8);
                        break;
                    case Constants.SOUND_TYPE_NINE_INCH2:
                        appGlobal.playSoundB9(8);
                        break;
                }
                break;
			// Pads 10 to 12 each use one player whatever the sound type, with no argument.
			case 10:
                appGlobal.playSoundP();
                break;
			case 11:
                appGlobal.playSoundQ();
                break;
			case 12:
                appGlobal.playSoundR();
                break;
		}
	}

	// Checks whether the point (xs[0], ys[0]) lies inside the triangle given by the other three points.
	private boolean inTriangle(int[] xs, int[] ys) {
		// a, b and c are the cross products of the point against each edge in turn. The point is
		// inside when all three share a sign, and zero counts, so a point on an edge is inside;
		// accepting both all-positive and all-negative makes the corner order irrelevant.
		int a = (xs[1] - xs[0]) * (ys[2] - ys[1])
				- (xs[2] - xs[1]) * (ys[1] - ys[0]);
		int b = (xs[2] - xs[0]) * (ys[3] - ys[2])
				- (xs[3] - xs[2]) * (ys[2] - ys[0]);
		int c = (xs[3] - xs[0]) * (ys[1] - ys[3])
				- (xs[1] - xs[3]) * (ys[3] - ys[0]);
		return (a >= 0 && b >= 0 && c >= 0) || (a <= 0 && b <= 0 && c <= 0);
	}

	/**
	 * Roll latches for pads 3 to 5: set when the pad plays from a press or a drag and cleared on
	 * ACTION_UP or when a drag enters another of the three. A latched pad is not struck again by
	 * moving within it, nor by leaving it and returning in the same gesture.
	 */
	boolean _isMoveClick3, _isMoveClick4, _isMoveClick5;

	/**
	 * Drag test used by the roll chain. It returns true without playing when the pad is already
	 * latched or the point lies in the disk of pad 7, 8 or 9. Pads 3 and 4 play, latch themselves,
	 * unlatch the other two and return true; pad 5 does the same but returns false.
	 */
	private boolean inMove(Rect rect, float x, float y, int value, int delta) {
		if (value == 3 && _isMoveClick3 == true) {
			return true;
		}

		if (value == 4 && _isMoveClick4 == true) {
			return true;
		}

		if (value == 5 && _isMoveClick5 == true) {
			return true;
		}

		// Same disk test as inCircle, reached only when the pad is not latched.
		if (rect.contains((int) x, (int) y)) {
            float radius = (rect.right - rect.left) / 2;
			float dX = x - rect.left - radius;
			float dY = y - rect.top - radius;
			float distance = (float) Math.sqrt((dX * dX) + (dY * dY));

            // Pads 7, 8 and 9 only report a hit so the chain stops; they neither sound nor latch
            // on a drag.
            if (distance <= radius - delta && value == 7) {
                return true;
            }else if (distance <= radius - delta && value == 8) {
                return true;
            }else if (distance <= radius - delta && value == 9) {
                return true;
            } else if (distance <= radius - delta && value == 3) {
                if (_isMoveClick3) {
                    return false;
                }
                playSound(3, 0);
                textureD3.kick();

                _isMoveClick3 = true;
                _isMoveClick4 = false;
                _isMoveClick5 = false;

                return true;
            } else if (distance <= radius - delta && value == 4) {
                if (_isMoveClick4) {
                    return false;
                }
                playSound(4, 0);
                textureD4.kick();

                _isMoveClick3 = false;
                _isMoveClick4 = true;
                _isMoveClick5 = false;

                return true;
            } else if (distance <= radius - delta && value == 5) {
                if (_isMoveClick5) {
                    return false;
                }
                playSound(5, 0);
                textureD5.kick();

                _isMoveClick3 = false;
                _isMoveClick4 = false;
                _isMoveClick5 = true;
            }
		}

		return false;
	}

	/**
	 * Drag tests in priority order: a point in pad 7, 8 or 9 stops the chain, so those pads block
	 * rolls but never sound from a drag. Example: a press on pad 3 latches it; dragging onto pad 4
	 * skips pad 3, plays pad 4 and unlatches pad 3, so dragging back onto pad 3 plays it again.
	 */
	private void rataplanMove(int x, int y) {
        if (!inMove(rectClick7, x, y, 7, 20)) {
            if (!inMove(rectClick8, x, y, 8, 20)) {
                if (!inMove(rectClick9, x, y, 9, 20)) {
                    if (_isMoveClick3
                            || !inMove(rectClick3, x, y, 3, 20)) {
                        if (_isMoveClick4
                                || !inMove(rectClick4, x, y, 4, 20)) {
                            if (!_isMoveClick5) {
                                inMove(rectClick5, x, y, 5, 20);
                            }
                        }
                    }
                }
            }
        }
	}

	/**
	 * Same chain as rataplanMove over the mirrored rects.
	 */
	private void rataplanFlipMove(int x, int y) {
        if (!inMove(rectFlipClick7, x, y, 7, 20)) {
            if (!inMove(rectFlipClick8, x, y, 8, 20)) {
                if (!inMove(rectFlipClick9, x, y, 9, 20)) {
                    if (_isMoveClick3
                            || !inMove(rectFlipClick3, x, y, 3, 20)) {
                        if (_isMoveClick4
                                || !inMove(rectFlipClick4, x, y, 4, 20)) {
                            if (!_isMoveClick5) {
                                inMove(rectFlipClick5, x, y, 5, 20);
                            }
                        }
                    }
                }
            }
        }
	}

    /**
     * Back never finishes the activity itself: it closes a fully open menu, or else fades in the
     * exit panel, plus the rate prompt while the rate setting is true; with the exit panel already
     * up it does nothing. The default back handling runs only from the Yes button in onDown.
     */
    @Override
	public void onBackPressed() {
		if (!isExitOpened) {
			// The test uses isMenuOpened, which turns true only when the show fade ends, so a back
			// press during the fade-in opens the exit panel over the menu.
			if (isMenuOpened) {
                // Unlike the touch-driven hide, this clears isMenuOpened at once, so drag playback
                // resumes during the fade-out.
                appGlobal.setIsShowMenu(false);
				isMenuOpened = false;

				Animation menuAnimationHide = AnimationUtils.loadAnimation(
						this, R.anim.alpha_hide);
				assert menuAnimationHide != null;

				menuAnimationHide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						textureMenu.setVisibility(View.INVISIBLE);
						texturePreset.setVisibility(View.INVISIBLE);
						textureSoundType.setVisibility(View.INVISIBLE);
						isMenuOpened = false;
					}
				});

				textureMenu.startAnimation(menuAnimationHide);
				texturePreset.startAnimation(menuAnimationHide);
				textureSoundType.startAnimation(menuAnimationHide);
			} else {

				// The exit flags are set when the fade starts, so a press handled before the first
				// frame of this fade is still routed as if the panel were closed.
				Animation animateExitShow = AnimationUtils.loadAnimation(this,
						R.anim.alpha_show);
				assert animateExitShow != null;
				animateExitShow.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						textureExit.setVisibility(View.VISIBLE);
						textureExitLang.setVisibility(View.VISIBLE);

						if (appGlobal.getIsRate()) {
							textureRate.setVisibility(View.VISIBLE);
							isRateOpened = true;
						}

						isExitOpened = true;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
					}
				});

				textureExit.startAnimation(animateExitShow);
				textureExitLang.startAnimation(animateExitShow);

				// With the rate setting false the prompt is neither animated nor made visible, and
				// isRateOpened stays false.
				if (appGlobal.getIsRate()) {
					textureRate.startAnimation(animateExitShow);
				}
			}
		}
	}

	/**
	 * The menu key opens the menu in the same way as the settings icon and is consumed even when
	 * the menu is already shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!appGlobal.getIsShowMenu()) {
                appGlobal.setIsShowMenu(true);

				Animation menuAnimationShow = AnimationUtils.loadAnimation(
						this, R.anim.alpha_show);
				assert menuAnimationShow != null;
				menuAnimationShow
						.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								textureMenu.setVisibility(View.VISIBLE);
								texturePreset.setVisibility(View.VISIBLE);
								textureSoundType.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								isMenuOpened = true;
							}
						});

				textureMenu.startAnimation(menuAnimationShow);
				texturePreset.startAnimation(menuAnimationShow);
				textureSoundType.startAnimation(menuAnimationShow);
			}
		} else {
			// Every other key goes to the default handling.
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}
}
