/*
 * A rotary knob control. Dragging inside the content layout turns the inflated image around its
 * centre. Releasing the finger turns the angle into a value from -1 to 1 in tenths and reports it
 * to the listener. The angle is kept in mCurrAngle across gestures. Each rotation is a zero-length
 * RotateAnimation with fill-after, so the image stays at the last angle drawn. setValue sets the
 * same angle from code without calling the listener.
 */
package com.caldavio.eadrumkit.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldavio.eadrumkit.R;

public class Balance extends FrameLayout implements View.OnTouchListener {
    ImageView imgBalance;
    FrameLayout layoutBalanceContent;
    private float value;

    OnBalanceChangeListener changeListener;

    /**
     * Current rotation in whole degrees, clamped to -150..150 by moves. 0 is a touch straight
     * above the centre, and positive angles turn clockwise.
     */
    private int mCurrAngle = 0;
    /**
     * Angle at the previous event, used as the start of each move's rotation.
     */
    private int mPrevAngle = 0;

    public Balance(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_balance, this);
        initControl();
    }

    public Balance(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.control_balance, this);
        initControl();
    }

    public Balance(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.control_balance, this);
        initControl();
    }

    private void initControl(){
        // Touches are taken on the content layout rather than on the image itself.
        layoutBalanceContent = findViewById(R.id.layoutBalanceContent);
        imgBalance = findViewById(R.id.imgBalance);
        imgBalance.setImageResource(R.drawable.echo);
        layoutBalanceContent.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Resize
        ViewGroup.LayoutParams params = imgBalance.getLayoutParams();
        if (params != null) {
            // The image becomes a square 63% of the given width, so a 200 px width gives a 126 px
            // square. The change takes effect in the measure pass done by super.onMeasure below.
            params.width = params.height = (int)(parentWidth * 0.63);
        }

        this.setMeasuredDimension(parentWidth, parentHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        super.onTouchEvent(motionEvent);

        // The pivot is taken as half the image's size, while x and y are in the touched view's
        // coordinates.
        float xc = imgBalance.getWidth() / 2;
        float yc = imgBalance.getHeight() / 2;

        float x = motionEvent.getX();
        float y = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops the last animation and holds the image at the kept angle until a move
                // event turns it.
                imgBalance.clearAnimation();
                move(mCurrAngle, mCurrAngle, 0);
                break;
            case MotionEvent.ACTION_UP:
                // Give value (-1 - 1) with step of 0.1
                double t = Math.ceil(((float)mCurrAngle / 150) * 10) / 10;
                value = (float)t;

                mPrevAngle = mCurrAngle;

                if(changeListener != null)
                    changeListener.callbackBalance(this);
                break;
            case MotionEvent.ACTION_MOVE:
                mPrevAngle = mCurrAngle;
                // atan2 with the x offset first measures from straight up. A touch right of the
                // centre gives 90, left gives -90, and directly below gives ±180, which is clamped
                // to ±150.
                mCurrAngle = (int) Math.toDegrees(Math.atan2(x - xc, yc - y));

                if(mCurrAngle < -150)
                    mCurrAngle = -150;

                if(mCurrAngle > 150)
                    mCurrAngle = 150;

                // Zero duration, so the image jumps to the new angle and fill-after holds it
                // there.
                move(mPrevAngle, mCurrAngle, 0);
                break;
        }
        // Returning true consumes each event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    /**
     * Each call replaces the image's running animation. Fill-after keeps the end angle once the
     * zero-length run ends.
     */
    private void move(double fromDegrees, double toDegrees, long durationMillis) {
        final RotateAnimation rotate = new RotateAnimation((float) fromDegrees, (float) toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        imgBalance.startAnimation(rotate);
    }

    public void setValue(float value) {
        this.value = value;

        // Maps -1..1 back to -150..150 degrees, truncating toward zero. For example, 0.5 gives 75.
        int angle = (int)(this.value * 150);
        // A release without a move reads the value back from this angle.
        mCurrAngle = angle;
        final RotateAnimation rotate = new RotateAnimation(angle, angle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(0);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        imgBalance.startAnimation(rotate);
    }

    public float getValue() {
        return value;
    }

    /**
     * Only one listener is held. A later call replaces it, and null stops the callbacks.
     */
    public void setOnBalanceChangeListener(OnBalanceChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnBalanceChangeListener {
        void callbackBalance(Balance bar);
    }
}
