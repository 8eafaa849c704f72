/*
 * Splits the width inside the padding into ten equal cells. onDraw draws a baseline at 60% of the
 * height, then for each speed a tick at the cell centre with its number below, the current tick
 * taller and coloured. onTouchEvent turns the finger's x into a cell and clamps it. Only when that
 * differs from the current speed does it store the value, redraw and notify the listener.
 * setCurrentSpeed redraws without notifying, so changes made in code never call back.
 */
package com.jalvivan.libbasecoreui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ruler of the strobe speeds 1..10, one cell each, the current speed highlighted. A touch picks the
 * speed of the cell under the finger.
 */
public class SpeedRuleView2 extends View {

    /**
     * Called only for changes made by touch, with the new value in 1..10.
     */
    public interface SpeedRuleListener {
        void speedChanged(int speed);
    }

    private static final int MIN_SPEED = 1;
    private static final int MAX_SPEED = 10;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 5. setCurrentSpeed stores any int unchecked, and a value outside 1..10 highlights
     * no tick.
     */
    private int mCurrentSpeed = 5;
    private SpeedRuleListener mSpeedRuleListener;

    public SpeedRuleView2(Context context) {
        this(context, null);
    }

    public SpeedRuleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * density);
        // Uses scaledDensity so the numbers follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSpeedRuleListener(SpeedRuleListener listener) {
        mSpeedRuleListener = listener;
    }

    public void setCurrentSpeed(int speed) {
        mCurrentSpeed = speed;
        invalidate();
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_SPEED;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getCellWidth();
        float h = getHeight();
        float line = h * 0.6f;
        mPaint.setColor(Color.parseColor("#999999"));
        canvas.drawLine(getPaddingLeft(), line, getWidth() - getPaddingRight(), line, mPaint);
        for (int i = MIN_SPEED; i <= MAX_SPEED; i++) {
            boolean current = i == mCurrentSpeed;
            mPaint.setColor(Color.parseColor(current ? "#01CBFE" : "#999999"));
            // Centre of cell i: with no padding and width 500, a cell is 50 wide, so speed 1 sits
            // at 25 and speed 10 at 475.
            float x = getPaddingLeft() + (i - 0.5f) * cell;
            // The current tick starts at 10% of the height and the others at 35%, all ending on
            // the baseline.
            canvas.drawLine(x, current ? h * 0.1f : h * 0.35f, x, line, mPaint);
            canvas.drawText(String.valueOf(i), x, h * 0.95f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: width 500, no padding, x 130 gives 130/50 = 2.6, truncated to 2, plus 1
                // = speed 3. The clamp below keeps touches past either end within 1..10.
                int speed = (int) ((event.getX() - getPaddingLeft()) / getCellWidth()) + 1;
                speed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
                if (speed != mCurrentSpeed) {
                    setCurrentSpeed(speed);
                    if (mSpeedRuleListener != null) {
                        mSpeedRuleListener.speedChanged(speed);
                    }
                }
                // Consuming ACTION_DOWN is what lets the view receive the following MOVE and UP
                // events.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
