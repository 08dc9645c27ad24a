/*
 * A vertical fader: the handle image is dragged up and down inside the layout by changing its top
 * margin. Releasing it turns the position into a value from 0 at the bottom to 1 at the top,
 * rounded up to tenths, and passes it to the listener. onMeasure sizes the handle from the width
 * and works out maxPos, the largest top margin. The first measure with room to move places the
 * handle from the stored value, and setValue places it again later.
 */
package com.caldavio.eadrumkit.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldavio.eadrumkit.R;

public class Slider extends RelativeLayout implements View.OnTouchListener {
    private float value;
    /**
     * Set once the handle has been placed from value in a measure pass with maxPos above zero.
     */
    private boolean isLoaded;
    /**
     * Handle's current top margin in pixels, from 0 at the top to maxPos.
     */
    private int topMargin;
    /**
     * Offset between the finger's raw Y and the handle's top margin at touch down, so the handle
     * keeps its grip point instead of jumping to the finger.
     */
    private int dY;
    private int maxPos;

    ImageView imgSlider;
    OnSliderChangeListener changeListener;

    public Slider(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_slider, this);
        initControl();
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.control_slider, this);
        initControl();
    }

    public Slider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.control_slider, this);
        initControl();
    }

    private void initControl(){
        imgSlider = findViewById(R.id.imgSlider);
        imgSlider.setImageResource(R.drawable.slider);
        // Touches are taken on the handle image, so drags start only on the handle.
        imgSlider.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Resize
        int imgWidth = (int)(parentWidth * 0.8);
        // The handle is 0.8 by 1.2 of the width, and maxPos is the height left below it. A width
        // of 100 and a height of 500 give an 80 by 120 handle and a maxPos of 380.
        int imgHeight = (int)(parentWidth * 1.2);
        maxPos = parentHeight - imgHeight;

        ViewGroup.LayoutParams params = imgSlider.getLayoutParams();
        if (params != null) {
            params.width = imgWidth;
            params.height = imgHeight;
        }

        // Set slider position on the first load
        if(!isLoaded && maxPos > 0) {
            isLoaded = true;
            setPosSlider();
        }

        this.setMeasuredDimension(parentWidth, parentHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);

        final int actionId = motionEvent.getAction();
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the handle's own moves under the finger don't shift the
                // reading.
                dY = (int)(motionEvent.getRawY() - topMargin);
                break;
            case MotionEvent.ACTION_UP:
                // Give value (0 - 1) with step of 0.1 start from bottom
                value = (float)topMargin / maxPos;
                value = 1 - value;
                double t = Math.ceil(value * 10) / 10;
                value = (float)t;

                if(changeListener != null)
                    changeListener.callbackSlider(this);
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams param = (LayoutParams) imgSlider.getLayoutParams();
                int y = (int) motionEvent.getRawY();
                topMargin = y - dY;

                // Clamps the handle so it stays inside the layout.
                if(topMargin < 0)
                    topMargin = 0;

                if(topMargin > maxPos)
                    topMargin = maxPos;

                assert param != null;
                param.topMargin = topMargin;
                imgSlider.setLayoutParams(param);
                break;
        }
        return true;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        // Placing uses maxPos, so before the first measure the handle goes to the top, and the
        // first measure then moves it.
        setPosSlider();
    }

    private void setPosSlider() {
        RelativeLayout.LayoutParams param = (LayoutParams) imgSlider.getLayoutParams();
        // Inverse of the release mapping, without rounding. A value of 0.75 with maxPos 380 gives
        // a margin of 95.
        topMargin = (int)((maxPos) * (1 - value));
        assert param != null;
        param.topMargin = topMargin;
        imgSlider.setLayoutParams(param);
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setOnSliderChangeListener(OnSliderChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnSliderChangeListener {
        void callbackSlider(Slider bar);
    }
}
