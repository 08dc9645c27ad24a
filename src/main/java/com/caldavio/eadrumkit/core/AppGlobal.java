/*
 * Holds process-wide drum kit state on the Application object: the SoundPool and its loaded sample
 * IDs, screen metrics, preset and sound type choices, and per-pad volume and pan tables. Seven
 * presets each give nine volume and nine balance values. initCurrentValue copies one preset into
 * CurrentVolume and CurrentBalance, and initArrayVolume turns volume and balance into left and
 * right gains in ArrayVolume. The playSound methods pick a plain or reverb sample ID by SoundId
 * ordinal and play it with one row of those gains. SharedPreferences helpers persist the choices
 * and the volume and balance arrays as semicolon-joined strings; the remaining methods scale text
 * sizes and hit-test a back-button area.
 */
package com.caldavio.eadrumkit.core;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.SoundPool;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fields start at Java defaults, so screenSize is null and the public mix arrays are unset until
 * callers fill them; getScreenWidth and getScreenHeight throw NullPointerException before
 * setScreenSize runs.
 */
public class AppGlobal extends Application {
    // SoundPool
    private SoundPool soundPool;
    /**
     * Sample IDs from the SoundPool, indexed by SoundId ordinal, so the array needs one entry per
     * enum constant in the enum's declared order.
     */
    private int[] soundIds;
    /**
     * Multiplier applied to the fixed pixel offsets in getBack; it starts at 0, which leaves that
     * hit area empty in x until it is set.
     */
    private float screenScale;
    private float fontScale;
    private Point screenSize;

    /**
     * Stream ID from the latest playSoundI2 or playSoundJ2 call; the G1, G2, H2, G6 and H6 methods
     * stop this stream before starting their own sample. It is 0 until one of those two has
     * played.
     */
    private int streamI;

    /**
     * Row index into PresetType, VolumeType and BalanceType, so it has to stay within 0 to 6.
     */
    private int presetTypeId;
    private int soundTypeId;
    private boolean isShowMenu;
    /**
     * Starts true, while isFlip starts false and isShowMenu and isReverb start false by default.
     */
    private boolean isRate = true;
    private boolean isFlip = false;
    /**
     * Read by every playSound method to choose between a sample and its _R variant.
     */
    private boolean isReverb;

    public void setPresetTypeId(int presetId) {
        presetTypeId = presetId;
    }

    public int getPresetTypeId() {
        return presetTypeId;
    }

    public void setSoundTypeId(int typeId) {
        soundTypeId = typeId;
    }

    public int getSoundTypeId() {
        return soundTypeId;
    }

    public void setIsRate(boolean rate) {
        isRate = rate;
    }

    public boolean getIsRate() {
        return isRate;
    }

    public void setIsFlip(boolean flip) {
        isFlip = flip;
    }

    public boolean getIsFlip() {
        return isFlip;
    }

    public void setIsShowMenu(boolean isShowM) {
        isShowMenu = isShowM;
    }

    public boolean getIsShowMenu() {
        return isShowMenu;
    }

    // Sound
    public void setSoundIds(int[] ids) {
        // Keeps the caller's array reference itself, so later writes to that array are seen here.
        soundIds = ids;
    }

    public int[] getSoundIds() {
        return soundIds;
    }

    public void setSoundPool(SoundPool sp) {
        soundPool = sp;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    // ScreenSize
    public void setScreenSize(int w, int h) {
        // Replaces the stored Point with a new one each call rather than changing the old one.
        screenSize = new Point(w, h);
    }

    public int getScreenWidth() {
        return screenSize.x;
    }

    public int getScreenHeight() {
        return screenSize.y;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fScale) {
        fontScale = fScale;
    }

    public float getScreenScale() {
        return screenScale;
    }

    public void setScreenScale(float scale) {
        screenScale = scale;
    }

    public boolean getIsReverb() {
        return isReverb;
    }

    public void setIsReverb(boolean rev) {
        isReverb = rev;
    }

    /**
     * Kept in memory only; this class never writes it to preferences, so it is 0 again in a new
     * process.
     */
    private int adLinkShowCount = 0;
    public int getAdLinkShowCount(){
        return adLinkShowCount;
    }

    public void setAdLinkShowCount(int cnt){
        adLinkShowCount = cnt;
    }

    //region Default Parameters
    // Presettype values
    public String[] PresetType = new String[]{
            "INIT", "POP", "BALLAD", "JAZZ", "METALL", "ROCK", "BLUES"
    };

    /**
     * Row r belongs to preset PresetType[r] and column i to pad channel i, the same index the
     * playSound methods take. Every value is at most 1.0, so the derived gains stay within
     * SoundPool's 0 to 1 volume range.
     */
    public float[][] VolumeType = new float[][]{
            {0.80f, 0.80f, 0.80f, 0.80f, 0.80f, 0.80f, 0.80f, 0.80f, 0.80f}, //INIT
            {0.80f, 0.60f, 0.40f, 0.60f, 0.70f, 0.80f, 0.40f, 0.45f, 0.45f}, //POP
            {0.55f, 0.70f, 0.50f, 0.65f, 0.70f, 0.80f, 0.45f, 0.40f, 0.50f}, //BALLAD
            {0.50f, 0.40f, 0.55f, 0.50f, 0.60f, 0.50f, 0.50f, 0.50f, 0.50f}, //JAZZ
            {1.0f, 0.90f, 0.90f, 0.90f, 0.90f, 1.0f, 0.65f, 0.60f, 0.65f}, //METALL
            {0.81f, 0.90f, 0.60f, 0.76f, 0.90f, 0.81f, 0.73f, 0.67f, 0.75f}, //ROCK
            {0.65f, 0.55f, 0.55f, 0.50f, 0.60f, 0.50f, 0.50f, 0.50f, 0.50f}  //BLUES
    };

    /**
     * Per-preset pan values in the same row and column layout as VolumeType, from -0.5 to 0.4
     * here; the magnitude is the fraction initArrayVolume removes from one channel.
     */
    public float[][] BalanceType = new float[][] {
            {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, //INIT
            {0.0f, -0.1f, 0.3f, 0.0f, 0.2f, 0.2f, 0.3f, 0.3f, 0.2f}, //POP
            {0.0f, 0.0f, -0.1f, -0.5f, 0.0f, 0.4f, -0.1f, 0.4f, 0.4f}, //BALLAD
            {0.0f, 0.1f, -0.1f, 0.1f, -0.2f, 0.1f, 0.25f, 0.4f, 0.3f}, //JAZZ
            {0.0f, 0.0f, -0.30f, -0.5f, -0.4f, 0.4f, 0.4f, 0.4f, 0.3f}, //METALL
            {0.0f, 0.0f, -0.30f, -0.5f, -0.4f, 0.4f, 0.4f, 0.4f, 0.3f}, //ROCK
            {0.0f, 0.1f, -0.1f, 0.1f, -0.2f, 0.1f, 0.25f, 0.4f, 0.3f}  //BLUES
    };

    /**
     * Working copies that can be edited at run time. They have no initializer, so callers must
     * assign arrays of at least nine elements before initCurrentValue, the load methods or the
     * no-argument initArrayVolume.
     */
    public float[] CurrentVolume;
    public float[] CurrentBalance;

    /**
     * Per-pad gains: row i holds the left gain at [i][0] and the right gain at [i][1]. Callers
     * must allocate at least nine rows of two before any initArrayVolume or playSound call.
     */
    public float[][] ArrayVolume;

    /**
     * Copies the chosen preset row, so later edits to the working arrays leave the tables
     * unchanged. Exactly nine elements are copied, and a presetTypeId outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void initCurrentValue(){
        System.arraycopy(BalanceType[presetTypeId], 0, CurrentBalance, 0, 9);
        System.arraycopy(VolumeType[presetTypeId], 0, CurrentVolume, 0, 9);
    }

    // Negative balance attenuates the right channel, positive balance the left one
    public void initArrayVolume(int idx){
        // Reads the preset tables directly and neither reads nor changes CurrentVolume and
        // CurrentBalance. POP column 1 has volume 0.60 and balance -0.1, giving left 0.60 and
        // right 0.9 × 0.60 = 0.54; POP column 2 has 0.40 and 0.3, giving left 0.7 × 0.40 = 0.28
        // and right 0.40.
        float curVal, curBal, tempL = 1.0f, tempR = 1.0f;

        // Nine columns, matching the table width and the rows ArrayVolume must have.
        for (int i = 0; i < 9; i++){
            curBal = BalanceType[idx][i];
            curVal = VolumeType[idx][i];
            // Zero balance takes the else branch, where 1 - 0 leaves both sides at curVal; the
            // INIT row therefore gives 0.80 on both channels for every pad.
            if (curBal < 0){
                tempL = curVal;
                tempR = 1 + curBal;
                tempR *= curVal;
            }else{
                tempL = 1 - curBal;
                tempL *= curVal;
                tempR = curVal;
            }
            ArrayVolume[i][0] = tempL;
            ArrayVolume[i][1] = tempR;
        }
    }

    /**
     * Uses the same pan rule as the preset overload but reads the working arrays, so it must run
     * after initCurrentValue or the load methods for their values to reach playback.
     */
    public void initArrayVolume(){
        float curVal, curBal, tempL = 1.0f, tempR = 1.0f;

        for (int i = 0; i < 9; i++){
            curBal = CurrentBalance[i];
            curVal = CurrentVolume[i];
            if (curBal < 0){
                tempL = curVal;
                tempR = 1 + curBal;
                tempR *= curVal;
            }else{
                tempL = 1 - curBal;
                tempL *= curVal;
                tempR = curVal;
            }
            ArrayVolume[i][0] = tempL;
            ArrayVolume[i][1] = tempR;
        }
    }
    //endregion

    //region Sharing Values
    public void saveInteger(String key, int value) {
        // commit() writes synchronously on the calling thread, and its success flag is ignored.
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with a different type makes getInt
     * throw ClassCastException.
     */
    public int loadInteger(String key, int defaultValue) {
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean loadBoolean(String key, boolean defaultValue) {
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * Storing null removes the key, after which loadString returns its default.
     */
    public void saveString(String key, String value) {
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String loadString(String key, String defaultValue) {
        SharedPreferences settings = getSharedPreferences(Constants.PREFERENCES_NAME, MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    /**
     * Joins the nine values with semicolons and no trailing separator; Float.toString always
     * writes a period, so INIT volumes are saved as 0.8;0.8;0.8;0.8;0.8;0.8;0.8;0.8;0.8.
     */
    public void saveCurrentVolume(){
        StringBuilder sb = new StringBuilder("");
        // Index 8 is the last element, so it is the only one written without a following
        // separator.
        for (int i = 0; i < 9; i++){
            if (i == 8){
                sb.append(CurrentVolume[i]);
            }else {
                sb.append(CurrentVolume[i]);
                sb.append(";");
            }
        }
        saveString(Constants.KEY_VOLUME, sb.toString());
    }

    /**
     * Same format as saveCurrentVolume; POP balances are saved as
     * 0.0;-0.1;0.3;0.0;0.2;0.2;0.3;0.3;0.2.
     */
    public void saveCurrentBalance(){
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < 9; i++){
            if (i == 8){
                sb.append(CurrentBalance[i]);
            }else {
                sb.append(CurrentBalance[i]);
                sb.append(";");
            }
        }
        saveString(Constants.KEY_BALANCE, sb.toString());
    }

    public void saveSoundTypeId(){
        // Writes only the in-memory value; reading it back is done through loadInteger with the
        // same key.
        saveInteger(Constants.KEY_SOUND_TYPE_ID, getSoundTypeId());
    }

    public void savePresetTypeId(){
        saveInteger(Constants.KEY_PRESET_TYPE_ID, getPresetTypeId());
    }

    public void saveReverb(){
        saveBoolean(Constants.KEY_IS_REVERB, getIsReverb());
    }

    /**
     * With no saved key every pad gets 0.8, the INIT volume.
     */
    public void loadCurrentVolume(){
        String defVal = "0.8;0.8;0.8;0.8;0.8;0.8;0.8;0.8;0.8";
        String vol = loadString(Constants.KEY_VOLUME, defVal);
        // Turns comma decimal marks into periods before parsing, so a stored 0,8 becomes 0.8;
        // fields are split on semicolons, so commas never act as separators.
        vol = vol.replaceAll(",", ".");
        String[] volArray = vol.split(";");
        // A stored string with fewer than nine fields throws ArrayIndexOutOfBoundsException and a
        // non-numeric field throws NumberFormatException, with earlier entries already
        // overwritten; fields past the ninth are ignored.
        for (int i = 0; i < 9; i++){
            CurrentVolume[i] = Float.parseFloat(volArray[i]);
        }
    }

    public void loadCurrentBalance(){
        // With no saved key every pad gets balance 0, so initArrayVolume later gives both channels
        // full volume. Parsing follows the same rules as loadCurrentVolume.
        String defVal = "0.0;0.0;0.0;0.0;0.0;0.0;0.0;0.0;0.0";
        String bal = loadString(Constants.KEY_BALANCE, defVal);
        bal = bal.replaceAll(",", ".");
        String[] balArray = bal.split(";");
        for (int i = 0; i < 9; i++){
            CurrentBalance[i] = Float.parseFloat(balArray[i]);
        }
    }
    //endregion

    //region Scale methods
    public void scaleTextSize(ViewGroup viewTree, float sc) {
        // Reads each TextView's size in pixels and writes it back in COMPLEX_UNIT_PX, so no unit
        // conversion happens: 20 px with sc 1.5 becomes 30 px. Calling it twice on the same tree
        // multiplies the size twice.
        TextView txtView;
        for (int i = 0; i < viewTree.getChildCount(); ++i) {
            // Subclasses of TextView, such as Button, match here as well.
            if (viewTree.getChildAt(i) instanceof TextView) {
                txtView = (TextView) viewTree.getChildAt(i);
                if (txtView != null) {
                    txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtView.getTextSize() * sc);
                }
            }

            // Recursion goes only into LinearLayout, FrameLayout and their subclasses; TextViews
            // inside other ViewGroup types keep their size.
            if (viewTree.getChildAt(i) instanceof LinearLayout || viewTree.getChildAt(i) instanceof FrameLayout) {
                scaleTextSize((ViewGroup) viewTree.getChildAt(i), sc);
            }
        }
    }
    //endregion

    // BACKBUTTON
    public boolean getBack(MotionEvent event){
        // True when the touch lies between 20 and 100 scaled units from the left edge and less
        // than 60 scaled units above the bottom; with scale 2 and height 1280 that is x between 40
        // and 200 and y above 1160. Coordinates are relative to the touched view, compared against
        // the stored screen height.
        float x = event.getX();
        float y = event.getY();

        return x > 20 * getScreenScale() && x < 100 * getScreenScale() && y > getScreenHeight() - 60 * getScreenScale();
    }

    //region Sounds
    public void playSoundA1(int index) {
        // index picks the ArrayVolume row, 0 to 8. Each plain constant sits directly before its _R
        // partner, so soundIds must be filled in SoundId order for both branches to find the right
        // sample.
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        // Passes the sound ID, left and right gain, priority 0, no looping and rate 1; the
        // returned stream ID is dropped, so this hit cannot be stopped later.
        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB1(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundC1(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.C1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundD1(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.D1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundE1(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.E1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.E1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundF1(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.F1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.F1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundG1(int index) {
        // Stops the stream last started by playSoundI2 or playSoundJ2 before playing; stopping a
        // stream that has already ended has no effect.
        getSoundPool().stop(streamI);

        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.G1_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.G1.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundC2(int index) {
        int id;
        if (isReverb){
            // SoundId resolves to the same nested enum with or without the AppGlobal prefix.
            id = getSoundIds()[SoundId.C2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundD2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[SoundId.D2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundE2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[SoundId.E2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.E2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundF2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[SoundId.F2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.F2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundG2(int index) {
        // Same cut-off of the stored I2 or J2 stream as playSoundG1.
        getSoundPool().stop(streamI);

        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.G2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.G2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundH2(int index) {
        // Also cuts off the stored I2 or J2 stream first.
        getSoundPool().stop(streamI);

        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.H2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.H2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundI2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.I2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.I2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        // Keeps this stream ID so the G1, G2, H2, G6 and H6 methods can stop it; each call
        // overwrites the last ID, so only the latest I2 or J2 hit can be cut off.
        streamI = getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundJ2(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.J2_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.J2.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        // Overwrites the same field as playSoundI2, so the two share one stoppable slot.
        streamI = getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA3(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A3_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A3.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB3(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B3_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B3.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundC3(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.C3_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C3.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundD3(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.D3_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D3.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA4(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A4_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A4.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB4(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B4_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B4.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundC4(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.C4_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C4.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundD4(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.D4_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D4.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA5(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A5_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A5.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB5(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B5_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B5.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundC5(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.C5_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C5.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundD5(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.D5_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D5.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundA6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        // From A6 to L6 the methods return the stream ID, or 0 when SoundPool cannot play, so
        // callers can stop or adjust that stream themselves.
        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundB6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundC6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.C6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.C6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return
        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundD6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.D6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.D6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundE6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.E6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.E6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundF6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.F6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.F6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return
        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundG6(int index) {
        // Stops the stream kept by I2 or J2, not one from playSoundI6 or playSoundJ6, because
        // those only return their IDs.
        getSoundPool().stop(streamI);

        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.G6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.G6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundH6(int index) {
        getSoundPool().stop(streamI);

        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.H6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.H6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundI6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.I6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.I6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        // The returned ID is not written to streamI.
        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundJ6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.J6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.J6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundK6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.K6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.K6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public int playSoundL6(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.L6_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.L6.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        return getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA7(int index) {
        // A7 to B9 go back to the non-returning form and discard the stream ID.
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A7_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A7.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB7(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B7_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B7.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA8(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A8_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A8.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB8(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B8_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B8.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundA9(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.A9_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.A9.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundB9(int index) {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.B9_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.B9.ordinal()];
        }

        float volLeft = ArrayVolume[index][0];
        float volRight = ArrayVolume[index][1];

        getSoundPool().play(id, volLeft, volRight, 0, 0, 1);
    }

    public void playSoundP() {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.P_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.P.ordinal()];
        }

        // Plays at full volume on both channels and takes no index, so neither ArrayVolume nor the
        // preset mix applies.
        getSoundPool().play(id, 1.0f, 1.0f, 0, 0, 1);
    }

    public void playSoundQ() {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.Q_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.Q.ordinal()];
        }

        // Same fixed full-volume playback as playSoundP.
        getSoundPool().play(id, 1.0f, 1.0f, 0, 0, 1);
    }

    public void playSoundR() {
        int id;
        if (isReverb){
            id = getSoundIds()[AppGlobal.SoundId.R_R.ordinal()];
        }else{
            id = getSoundIds()[AppGlobal.SoundId.R.ordinal()];
        }

        // Same fixed full-volume playback as playSoundP.
        getSoundPool().play(id, 1.0f, 1.0f, 0, 0, 1);
    }
    //endregion
    public enum SoundId {
        /**
         * Declaration order is the lookup rule: ordinal n reads soundIds[n], so inserting or
         * reordering constants moves every later sample unless whatever fills soundIds uses the
         * same order.
         */
        A1, A1_R, B1, B1_R, C1, C1_R, D1, D1_R, E1, E1_R, F1, F1_R, G1, G1_R,
        A2, A2_R, B2, B2_R, C2, C2_R, D2, D2_R, E2, E2_R, F2, F2_R, G2, G2_R, H2, H2_R, I2, I2_R, J2, J2_R,
        A3, A3_R, B3, B3_R, C3, C3_R, D3, D3_R,
        A4, A4_R, B4, B4_R, C4, C4_R, D4, D4_R,
        A5, A5_R, B5, B5_R, C5, C5_R, D5, D5_R,
        A6, A6_R, B6, B6_R, C6, C6_R, D6, D6_R, E6, E6_R, F6, F6_R, G6, G6_R, H6, H6_R, I6, I6_R, J6, J6_R, K6, K6_R, L6, L6_R,
        A7, A7_R, B7, B7_R,
        A8, A8_R, B8, B8_R,
        A9, A9_R, B9, B9_R,
        /**
         * Used by the index-free playSoundP, playSoundQ and playSoundR.
         */
        P, P_R, Q, Q_R, R, R_R
    }
}
