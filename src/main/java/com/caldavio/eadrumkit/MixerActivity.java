/*
 * Shows a nine-channel mixer in which each channel has a volume slider, a balance control and a
 * pad button that plays that channel's sound. Each slider or balance move stores its raw value in
 * the shared AppGlobal arrays CurrentVolume or CurrentBalance, derives left and right gains into
 * ArrayVolume, and moves the preset spinner to position 0. Picking another preset calls
 * AppGlobal's init methods for that position and pushes the refilled arrays into the controls
 * through setPosValue. Cancel returns to the last applied preset and Reset returns to preset 0.
 * The flags isCancel, isChangeCurrentValue and isChangeData tie these paths together, and onPause
 * writes the shared values only when isChangeData is set.
 */
package com.caldavio.eadrumkit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caldavio.eadrumkit.controls.Balance;
import com.caldavio.eadrumkit.controls.Slider;
import com.caldavio.eadrumkit.core.AppGlobal;
import com.caldavio.eadrumkit.core.Constants;

/**
 * Receives its own controls' events: slider and balance changes arrive through callbackSlider and
 * callbackBalance, and pad, Cancel, Reset and Back presses arrive through onTouch.
 */
public class MixerActivity extends Activity implements Slider.OnSliderChangeListener, Balance.OnBalanceChangeListener, View.OnTouchListener {

    /**
     * Requested once in onCreate and shown only if it has loaded by the time the user leaves
     * through the back key or btnMixerBack.
     */
    private InterstitialAd interstitialAd;

    /**
     * Application object taken from getApplicationContext; it holds the channel arrays and the
     * preset, sound type and reverb state that this screen edits and that outlive it.
     */
    AppGlobal appGlobal;

    RelativeLayout layoutMixerContent;
    LinearLayout layoutMixerSurface;

    /**
     * Reverb toggle plus the Cancel, Reset and Back controls; only the reverb toggle uses a click
     * listener, and the other three are handled in onTouch on ACTION_DOWN.
     */
    Button btnMixerReverb;
    TextView btnMixerCancel;
    TextView btnMixerReset;
    Button btnMixerBack;

    /**
     * Pad buttons one to nine; pad N plays with channel index N minus one, the same index its
     * slider and balance use in the shared arrays.
     */
    Button btnMixerPlay1;
    Button btnMixerPlay2;
    Button btnMixerPlay3;
    Button btnMixerPlay4;
    Button btnMixerPlay5;
    Button btnMixerPlay6;
    Button btnMixerPlay7;
    Button btnMixerPlay8;
    Button btnMixerPlay9;

    /**
     * Balance N feeds slot N minus one of CurrentBalance and, together with slider N, row N minus
     * one of ArrayVolume.
     */
    Balance balance1;
    Balance balance2;
    Balance balance3;
    Balance balance4;
    Balance balance5;
    Balance balance6;
    Balance balance7;
    Balance balance8;
    Balance balance9;

    /**
     * Slider N holds the volume of channel N minus one and is read together with balance N
     * whenever either of them moves.
     */
    Slider slider1;
    Slider slider2;
    Slider slider3;
    Slider slider4;
    Slider slider5;
    Slider slider6;
    Slider slider7;
    Slider slider8;
    Slider slider9;

    /**
     * Text size for the spinner's shown item and its drop-down rows, plus the drop-down row
     * height; both are computed once in onCreate from AppGlobal's screen values.
     */
    float fontSize;
    float itemHeight;

    /**
     * Preset chooser whose positions index AppGlobal.PresetType; position 0 is where the spinner
     * is sent after any hand edit.
     */
    Spinner spinnerPreset;

    /**
     * True once the user has edited a slider or balance since the last applied preset, Reset or
     * Cancel; Cancel does nothing while it is false.
     */
    boolean isCancel = false;
    /**
     * Preset last applied by the spinner listener, starting at 0; Cancel goes back to it, Reset
     * sets it to 0, and comparing it with a new position decides whether preset values are
     * reloaded.
     */
    int oldPresetId = 0;

    /**
     * When false, the preset listener skips applying the selected preset and only sets this back
     * to true. The slider and balance callbacks clear it before calling setSelection(0) from
     * another preset, so switching to preset 0 keeps the hand-made values instead of
     * reinitializing them.
     */
    boolean isChangeCurrentValue = true;

    /**
     * Set by the reverb toggle, a preset change, Reset and any slider or balance edit. onPause
     * saves only when this is set.
     */
    boolean isChangeData;

    /**
     * Builds the screen in a fixed order: ad request, view lookup and sizing, preset adapter, pad,
     * balance and slider listeners, reverb toggle, and the spinner listener last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixer);

        // AdMob
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad is requested at start so it has time to load before the user leaves; isLoaded is
        // checked again when it is about to be shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Closing the ad does nothing beyond the library's default handling.
        interstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                super.onAdClosed();
            }
        });

        interstitialAd.loadAd(adRequest);

        appGlobal = (AppGlobal) getApplicationContext();
        layoutMixerContent = findViewById(R.id.layoutMixerContent);
        layoutMixerSurface = findViewById(R.id.layoutMixerSurface);
        btnMixerReverb = findViewById(R.id.btnMixerReverb);
        btnMixerCancel = findViewById(R.id.btnMixerCancel);
        btnMixerReset = findViewById(R.id.btnMixerReset);
        btnMixerBack = findViewById(R.id.btnMixerBack);

        // For a font scale of 1.5 this gives 18, which setTextSize reads as scaled pixels.
        fontSize = 12f * appGlobal.getFontScale();
        // One tenth of the screen height, for example 192 pixels on a screen 1920 pixels tall,
        // used as the height of every drop-down row.
        itemHeight = appGlobal.getScreenHeight() * 0.1f;

        // The content layout is stretched to the screen size AppGlobal reports; when it has no
        // layout params its size is left as inflated.
        ViewGroup.LayoutParams layoutParams = layoutMixerContent.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = appGlobal.getScreenWidth();
            layoutParams.height = appGlobal.getScreenHeight();
        }

        spinnerPreset = findViewById(R.id.spinnerPreset);
        // Adapter over AppGlobal.PresetType that gives each drop-down row white text of fontSize
        // and a height of itemHeight.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, appGlobal.PresetType) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates or reuses the row, so recycled rows get their color,
                // size and height set again on each call.
                View dropDownView = super.getDropDownView(position, convertView, parent);
                if (dropDownView != null) {
                    dropDownView.setVisibility(View.VISIBLE);
                    TextView textItem = dropDownView.findViewById(android.R.id.text1);
                    textItem.setTextColor(Color.WHITE);
                    textItem.setTextSize(fontSize);

                    ViewGroup.LayoutParams p = dropDownView.getLayoutParams();
                    if (p != null) {
                        p.height = (int) itemHeight;
                    }
                    dropDownView.setLayoutParams(p);
                }
                return dropDownView;
            }
        };
        // Drop-down rows use their own layout resource, while the closed spinner uses
        // simple_spinner_item given to the constructor.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerPreset.setAdapter(adapter);
        // The spinner is put on the stored preset before its listener is attached, so this call
        // reaches no listener.
        spinnerPreset.setSelection(appGlobal.getPresetTypeId());

        btnMixerPlay1 = findViewById(R.id.btnMixerPlay1);
        btnMixerPlay2 = findViewById(R.id.btnMixerPlay2);
        btnMixerPlay3 = findViewById(R.id.btnMixerPlay3);
        btnMixerPlay4 = findViewById(R.id.btnMixerPlay4);
        btnMixerPlay5 = findViewById(R.id.btnMixerPlay5);
        btnMixerPlay6 = findViewById(R.id.btnMixerPlay6);
        btnMixerPlay7 = findViewById(R.id.btnMixerPlay7);
        btnMixerPlay8 = findViewById(R.id.btnMixerPlay8);
        btnMixerPlay9 = findViewById(R.id.btnMixerPlay9);

        // Pads go through onTouch, which acts on ACTION_DOWN, so a sound starts as the finger
        // lands rather than on release.
        btnMixerPlay1.setOnTouchListener(this);
        btnMixerPlay2.setOnTouchListener(this);
        btnMixerPlay3.setOnTouchListener(this);
        btnMixerPlay4.setOnTouchListener(this);
        btnMixerPlay5.setOnTouchListener(this);
        btnMixerPlay6.setOnTouchListener(this);
        btnMixerPlay7.setOnTouchListener(this);
        btnMixerPlay8.setOnTouchListener(this);
        btnMixerPlay9.setOnTouchListener(this);

        balance1 = findViewById(R.id.balance1);
        balance2 = findViewById(R.id.balance2);
        balance3 = findViewById(R.id.balance3);
        balance4 = findViewById(R.id.balance4);
        balance5 = findViewById(R.id.balance5);
        balance6 = findViewById(R.id.balance6);
        balance7 = findViewById(R.id.balance7);
        balance8 = findViewById(R.id.balance8);
        balance9 = findViewById(R.id.balance9);

        // Every balance reports to callbackBalance, which tells them apart by view id.
        balance1.setOnBalanceChangeListener(this);
        balance2.setOnBalanceChangeListener(this);
        balance3.setOnBalanceChangeListener(this);
        balance4.setOnBalanceChangeListener(this);
        balance5.setOnBalanceChangeListener(this);
        balance6.setOnBalanceChangeListener(this);
        balance7.setOnBalanceChangeListener(this);
        balance8.setOnBalanceChangeListener(this);
        balance9.setOnBalanceChangeListener(this);

        slider1 = findViewById(R.id.slider1);
        slider2 = findViewById(R.id.slider2);
        slider3 = findViewById(R.id.slider3);
        slider4 = findViewById(R.id.slider4);
        slider5 = findViewById(R.id.slider5);
        slider6 = findViewById(R.id.slider6);
        slider7 = findViewById(R.id.slider7);
        slider8 = findViewById(R.id.slider8);
        slider9 = findViewById(R.id.slider9);

        // Every slider reports to callbackSlider, which tells them apart by view id.
        slider1.setOnSliderChangeListener(this);
        slider2.setOnSliderChangeListener(this);
        slider3.setOnSliderChangeListener(this);
        slider4.setOnSliderChangeListener(this);
        slider5.setOnSliderChangeListener(this);
        slider6.setOnSliderChangeListener(this);
        slider7.setOnSliderChangeListener(this);
        slider8.setOnSliderChangeListener(this);
        slider9.setOnSliderChangeListener(this);

        View.OnClickListener onButtonMixerReverbClick = new View.OnClickListener() {
            public void onClick(View v) {
                // Flips the flag kept in AppGlobal, so the new state outlives this screen once
                // onPause saves it.
                appGlobal.setIsReverb(!appGlobal.getIsReverb());

                // Mixer 관련 설정이 변경되었습니다.
                isChangeData = true;

                // Repaints after the flag changes, since onReverb reads the state back from
                // AppGlobal.
                onReverb();
            }
        };
        btnMixerReverb.setOnClickListener(onButtonMixerReverbClick);

        appGlobal.scaleTextSize(layoutMixerContent, appGlobal.getFontScale());

        // Paints the surface for the reverb state already stored in AppGlobal, before the user
        // touches anything.
        onReverb();

        // Cancel, Reset and Back share onTouch with the pads and act on touch-down.
        btnMixerReset.setOnTouchListener(this);
        btnMixerCancel.setOnTouchListener(this);
        btnMixerBack.setOnTouchListener(this);

        // Runs for user picks and for the setSelection calls made by Cancel, Reset and the slider
        // and balance callbacks.
        spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view showing the closed spinner's current item; it is restyled on
                // each selection and may be null before the spinner has been laid out.
                TextView textView = (TextView) parent.getChildAt(0);
                if (textView != null) {
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(fontSize);
                }

                // The preset id is stored even when isChangeCurrentValue is false, so after a hand
                // edit AppGlobal holds preset 0.
                appGlobal.setPresetTypeId(position);

                if (isChangeCurrentValue) {
                    // Values are reloaded only when the position differs from the last applied
                    // one. Example: with oldPresetId 2, picking 5 resets the current values,
                    // initializes the gains for preset 5 and marks data as changed, while picking
                    // 2 again only pushes the existing arrays back into the controls.
                    if (oldPresetId != position) {
                        appGlobal.initCurrentValue();

                        appGlobal.initArrayVolume(position);

                        // Mixer 관련 설정이 변경되었습니다.
                        isChangeData = true;
                    }

                    // Runs after the arrays are refilled, so the controls show the preset's
                    // values.
                    setPosValue();

                    // A freshly applied preset has no edits to cancel.
                    isCancel = false;

                    // Cancel is greyed out for any real preset; on position 0 its color is left as
                    // the edit callbacks set it.
                    if (position != 0) {
                        btnMixerCancel.setTextColor(getResources().getColor(R.color.disabled_button));
                    }

                    // Remembered so that Cancel can return here and later picks can be compared
                    // against it.
                    oldPresetId = position;
                }
                // Restored on every call, so a false value set by a callback suppresses exactly
                // one preset application.
                isChangeCurrentValue = true;
            }

            // An empty selection changes nothing.
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Copies the shared arrays into the controls, slot i to control i plus 1, balances first and
     * then volumes; callers must fill the arrays before calling it.
     */
    private void setPosValue() {
        balance1.setValue(appGlobal.CurrentBalance[0]);
        balance2.setValue(appGlobal.CurrentBalance[1]);
        balance3.setValue(appGlobal.CurrentBalance[2]);
        balance4.setValue(appGlobal.CurrentBalance[3]);
        balance5.setValue(appGlobal.CurrentBalance[4]);
        balance6.setValue(appGlobal.CurrentBalance[5]);
        balance7.setValue(appGlobal.CurrentBalance[6]);
        balance8.setValue(appGlobal.CurrentBalance[7]);
        balance9.setValue(appGlobal.CurrentBalance[8]);

        slider1.setValue(appGlobal.CurrentVolume[0]);
        slider2.setValue(appGlobal.CurrentVolume[1]);
        slider3.setValue(appGlobal.CurrentVolume[2]);
        slider4.setValue(appGlobal.CurrentVolume[3]);
        slider5.setValue(appGlobal.CurrentVolume[4]);
        slider6.setValue(appGlobal.CurrentVolume[5]);
        slider7.setValue(appGlobal.CurrentVolume[6]);
        slider8.setValue(appGlobal.CurrentVolume[7]);
        slider9.setValue(appGlobal.CurrentVolume[8]);
    }

    /**
     * Shows the func_on background while reverb is on; resource 0 clears the background when it is
     * off.
     */
    private void onReverb() {
        if (appGlobal.getIsReverb()) {
            layoutMixerSurface.setBackgroundResource(R.drawable.func_on);
        } else {
            layoutMixerSurface.setBackgroundResource(0);
        }
    }

    /**
     * Called by any of the nine sliders. It finds the channel by view id, reads that channel's
     * volume and balance, stores the volume, recomputes both gains, marks the data as changed,
     * enables Cancel and sends the spinner to preset 0.
     */
    public void callbackSlider(Slider slider) {
        // Defaults used when the id matches none of the nine sliders: slot 0 then gets volume 1
        // and gains of 1 and 1.
        float balanceValue = 0, sliderValue = 1;
        int idx = 0;
        // Each case pairs slider N with balance N, so both reads come from the same channel.
        switch (slider.getId()) {
            case R.id.slider1:
                idx = 0;
                balanceValue = balance1.getValue();
                sliderValue = slider1.getValue();
                break;
            case R.id.slider2:
                idx = 1;
                balanceValue = balance2.getValue();
                sliderValue = slider2.getValue();
                break;
            case R.id.slider3:
                idx = 2;
                balanceValue = balance3.getValue();
                sliderValue = slider3.getValue();
                break;
            case R.id.slider4:
                idx = 3;
                balanceValue = balance4.getValue();
                sliderValue = slider4.getValue();
                break;
            case R.id.slider5:
                idx = 4;
                balanceValue = balance5.getValue();
                sliderValue = slider5.getValue();
                break;
            case R.id.slider6:
                idx = 5;
                balanceValue = balance6.getValue();
                sliderValue = slider6.getValue();
                break;
            case R.id.slider7:
                idx = 6;
                balanceValue = balance7.getValue();
                sliderValue = slider7.getValue();
                break;
            case R.id.slider8:
                idx = 7;
                balanceValue = balance8.getValue();
                sliderValue = slider8.getValue();
                break;
            case R.id.slider9:
                idx = 8;
                balanceValue = balance9.getValue();
                sliderValue = slider9.getValue();
                break;
        }
        // Only the volume is stored here; CurrentBalance is written by callbackBalance.
        appGlobal.CurrentVolume[idx] = sliderValue;

        float pLeft, pRight;
        // The side the balance leans away from is scaled down while the other side keeps the full
        // volume. Example: volume 0.8 with balance -0.5 gives left 0.8 and right 0.4; balance 0.25
        // gives left 0.6 and right 0.8; balance 0 gives 0.8 on both sides.
        if (balanceValue < 0) {
            pLeft = sliderValue;
            // At balance -1 this right gain reaches 0.
            pRight = sliderValue * (1 + balanceValue);
        } else {
            pLeft = sliderValue * (1 - balanceValue);
            pRight = sliderValue;
        }

        // Column 0 holds the left gain and column 1 the right gain for channel idx.
        appGlobal.ArrayVolume[idx][0] = pLeft;
        appGlobal.ArrayVolume[idx][1] = pRight;

        // Mixer 관련 설정이 변경되었습니다.
        isChangeData = true;

        // Enables Cancel and shows it in white so the edit can be undone back to oldPresetId.
        isCancel = true;
        btnMixerCancel.setTextColor(getResources().getColor(R.color.white_color));
        // The flag must be cleared before setSelection(0) moves the spinner off another preset,
        // otherwise the listener would apply preset 0 over the value just set. A spinner already
        // on 0 calls no listener to set it back, so there it is left set.
        if (spinnerPreset.getSelectedItemPosition() != 0) {
            isChangeCurrentValue = false;
        }
        spinnerPreset.setSelection(0);
    }

    /**
     * Mirrors callbackSlider for the balance controls. It stores the balance in CurrentBalance
     * instead of the volume, then computes the same gains and runs the same flag and spinner
     * steps.
     */
    public void callbackBalance(Balance balance) {
        // When the id matches none of the nine balances, slot 0 is written with balance 0 and
        // volume 1.
        float balanceValue = 0, sliderValue = 1;
        int idx = 0;
        switch (balance.getId()) {
            case R.id.balance1:
                idx = 0;
                balanceValue = balance1.getValue();
                sliderValue = slider1.getValue();
                break;
            case R.id.balance2:
                idx = 1;
                balanceValue = balance2.getValue();
                sliderValue = slider2.getValue();
                break;
            case R.id.balance3:
                idx = 2;
                balanceValue = balance3.getValue();
                sliderValue = slider3.getValue();
                break;
            case R.id.balance4:
                idx = 3;
                balanceValue = balance4.getValue();
                sliderValue = slider4.getValue();
                break;
            case R.id.balance5:
                idx = 4;
                balanceValue = balance5.getValue();
                sliderValue = slider5.getValue();
                break;
            case R.id.balance6:
                idx = 5;
                balanceValue = balance6.getValue();
                sliderValue = slider6.getValue();
                break;
            case R.id.balance7:
                idx = 6;
                balanceValue = balance7.getValue();
                sliderValue = slider7.getValue();
                break;
            case R.id.balance8:
                idx = 7;
                balanceValue = balance8.getValue();
                sliderValue = slider8.getValue();
                break;
            case R.id.balance9:
                idx = 8;
                balanceValue = balance9.getValue();
                sliderValue = slider9.getValue();
                break;
        }
        // Only the balance is stored here; CurrentVolume keeps the value that callbackSlider or
        // setPosValue left.
        appGlobal.CurrentBalance[idx] = balanceValue;

        float pLeft, pRight;
        // Same split as in callbackSlider: with volume 1 and balance 0.3 the left gain is 0.7 and
        // the right gain stays 1.
        if (balanceValue < 0) {
            pLeft = sliderValue;
            pRight = sliderValue * (1 + balanceValue);
        } else {
            pLeft = sliderValue * (1 - balanceValue);
            pRight = sliderValue;
        }

        appGlobal.ArrayVolume[idx][0] = pLeft;
        appGlobal.ArrayVolume[idx][1] = pRight;

        // Mixer 관련 설정이 변경되었습니다.
        isChangeData = true;

        isCancel = true;
        btnMixerCancel.setTextColor(getResources().getColor(R.color.white_color));
        // Same guard as in callbackSlider, tied to whether setSelection below will move the
        // spinner.
        if (spinnerPreset.getSelectedItemPosition() != 0) {
            isChangeCurrentValue = false;
        }
        spinnerPreset.setSelection(0);
    }

    /**
     * The back key shows the interstitial if it has loaded, then leaves the screen through
     * onBackPressed; every key, back included, is then passed on to the default handler.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Key events arrive on the UI thread, so this runnable runs at once, before
                // onBackPressed below.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles touch-down for the nine pads and for Cancel, Reset and Back; other actions fall
     * through. It always returns false, so the touch is not consumed and the views' own handling
     * still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int id = v.getId();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                switch (id) {
                    case R.id.btnMixerPlay1:
                        // The sound type chosen elsewhere picks which play method serves pad 1,
                        // where DANCE1 and ELECTRONIC1 share one method; each pad passes its
                        // channel index, here 0, and an unknown type plays nothing.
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
                            default:
                                break;
                        }
                        break;

                    // Pad 2 passes index 1; 909 and DANCE2 share the same play method here.
                    case R.id.btnMixerPlay2:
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
                            default:
                                break;
                        }
                        break;

                    // Pads 3 to 6 use one method per pair of sound types: 808 with 909, DANCE1
                    // with DANCE2, ELECTRONIC1 with ELECTRONIC2, and NINE_INCH1 with NINE_INCH2.
                    case R.id.btnMixerPlay3:
                        switch (appGlobal.getSoundTypeId()) {
                            case Constants.SOUND_TYPE_808:
                                appGlobal.playSoundA6(2);
                                break;
                            case Constants.SOUND_TYPE_DANCE1:
                                appGlobal.playSoundD6(2);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC1:
                                appGlobal.playSoundG6(2);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH1:
                                appGlobal.playSoundJ6(2);
                                break;
                            case Constants.SOUND_TYPE_909:
                                appGlobal.playSoundA6(2);
                                break;
                            case Constants.SOUND_TYPE_DANCE2:
                                appGlobal.playSoundD6(2);
                                break;
                            case Constants.SOUND_TYPE_ELECTRONIC2:
                                appGlobal.playSoundG6(2);
                                break;
                            case Constants.SOUND_TYPE_NINE_INCH2:
                                appGlobal.playSoundJ6(2);
                                break;
                            default:
                                break;
                        }
                        break;

                    case R.id.btnMixerPlay4:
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
                            default:
                                break;
                        }
                        break;

                    case R.id.btnMixerPlay5:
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
                            default:
                                break;
                        }
                        break;

                    case R.id.btnMixerPlay6:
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
                            default:
                                break;
                        }
                        break;

                    // Pads 7 to 9 have only two choices: 808 and 909 use one method and all other
                    // types use another.
                    case R.id.btnMixerPlay7:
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
                            default:
                                break;
                        }
                        break;

                    case R.id.btnMixerPlay8:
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
                            default:
                                break;
                        }
                        break;

                    case R.id.btnMixerPlay9:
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
                            default:
                                break;
                        }
                        break;

                    // Acts only after an edit. For a nonzero earlier preset the spinner is moved
                    // back to it as well; for preset 0 only the stored id is reset, because every
                    // edit has already sent the spinner to 0.
                    case R.id.btnMixerCancel:
                        if (isCancel) {
                            if (oldPresetId == 0) {
                                appGlobal.setPresetTypeId(0);
                            } else {
                                spinnerPreset.setSelection(oldPresetId);
                                appGlobal.setPresetTypeId(oldPresetId);
                            }

                            // Current values and their gains are reloaded, then pushed into the
                            // controls. The order matters because setPosValue reads the arrays that
                            // these calls fill.
                            appGlobal.initCurrentValue();
                            appGlobal.initArrayVolume();

                            setPosValue();

                            btnMixerCancel.setTextColor(getResources().getColor(R.color.disabled_button));

                            // Cancel leaves isChangeData as it was, so a cancel on its own does
                            // not cause a save in onPause.
                            isCancel = false;

                            isChangeCurrentValue = true;
                        }
                        break;

                    // Returns to preset 0 whether or not anything was edited: oldPresetId, the
                    // stored preset, the current values and the gains are reset, the controls are
                    // updated, and Cancel is disabled because nothing is left to undo.
                    case R.id.btnMixerReset:
                        oldPresetId = 0;
                        appGlobal.setPresetTypeId(0);

                        appGlobal.initCurrentValue();

                        appGlobal.initArrayVolume(0);

                        setPosValue();

                        // Mixer 관련 설정이 변경되었습니다.
                        isChangeData = true;

                        isCancel = false;
                        isChangeCurrentValue = false;

                        spinnerPreset.setSelection(0);
                        btnMixerCancel.setTextColor(getResources().getColor(R.color.disabled_button));

                        isChangeCurrentValue = true;
                        break;

                    // Same path as the back key: show the ad if it has loaded, then leave through
                    // onBackPressed.
                    case R.id.btnMixerBack:
                        try {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        super.onBackPressed();
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Writes the five stored settings together, including the sound type, which this screen never
     * changes, before handing off to the superclass.
     */
    @Override
    public void onPause() {
        if (isChangeData) {
            appGlobal.saveCurrentVolume();
            appGlobal.saveCurrentBalance();
            appGlobal.saveSoundTypeId();
            appGlobal.savePresetTypeId();
            appGlobal.saveReverb();
        }
        super.onPause();
    }

}
