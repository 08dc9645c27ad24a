/*
 * Collects fixed values shared across the app: a cap on ad-link showings, eight numeric sound type
 * ids, a sound count, store links, and the name and keys of a preferences store. All are public
 * static final, so they are read without an instance.
 */
package com.caldavio.eadrumkit.core;

public class Constants {
	
	public static final int MAX_AD_LINK_SHOW_COUNT = 5;
	
	/**
	 * Sound type ids run contiguously from 0 to 7 with no gaps, so they can index an eight-entry
	 * array directly.
	 */
	public static final int SOUND_TYPE_808 = 0;
	public static final int SOUND_TYPE_DANCE1 = 1;
	public static final int SOUND_TYPE_ELECTRONIC1 = 2;
	public static final int SOUND_TYPE_NINE_INCH1 = 3;
	public static final int SOUND_TYPE_909 = 4;
	public static final int SOUND_TYPE_DANCE2 = 5;
	public static final int SOUND_TYPE_ELECTRONIC2 = 6;
	public static final int SOUND_TYPE_NINE_INCH2 = 7;
	
	public static final int TOTAL_SOUNDS = 101;
	
	public static final String LINK_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=com.caldavio.eadrumkit";
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static final String PREFERENCES_NAME = "EADrumKit_Name";
	/**
	 * Each key below names one stored setting and all strings are distinct; renaming one leaves
	 * values saved under the old key unread.
	 */
	public static final String KEY_SOUND_TYPE_ID = "KeySoundTypeId";
	public static final String KEY_PRESET_TYPE_ID = "KeyPresetTypeId";
	public static final String KEY_IS_FLIP = "KeyIsFlip";
	public static final String KEY_IS_REVERB = "KeyIsReverb";
	public static final String KEY_BALANCE = "KeyBalance";
	public static final String KEY_VOLUME = "KeyVolume";
	public static final String KEY_IS_RATE = "KeyIsRate";
	public static final String KEY_AD_LINK_SHOW_COUNT = "KeyAdLinkShowCount";

	/**
	 * Uses the market scheme, which Android hands to an installed store app, unlike the https
	 * links above and below.
	 */
	public static final String RATE_URI = "market://details?id=com.caldavio.eadrumkit";
	public static final String MODERN_DRUM_KIT_URI = "https://play.google.com/store/apps/details?id=com.caldavio.madrumkit";
	public static final String RETRO_DRUM_KIT_URI = "https://play.google.com/store/apps/details?id=com.caldavio.radrumkit";
	public static final String RAM_URI = "https://play.google.com/store/apps/details?id=com.caldavio.ram24";
}
