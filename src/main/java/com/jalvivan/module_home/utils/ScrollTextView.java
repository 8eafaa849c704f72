package com.jalvivan.module_home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text that scrolls from right to left across the view without end, like an LED
 * sign. Each frame moves it by the speed in pixels and asks for the next frame; drawing, and so
 * the animation, stops while the view is detached or hidden, or the text is empty.
 */
public class ScrollTextView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mSpeed = 1;
    /**
     * Left edge of the text.
     */
    private float mX;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        setTextSize(14);
    }

    /**
     * Starts the text again from the right edge.
     */
    public void setText(String text) {
        mText = text == null ? "" : text;
        mX = getWidth();
        invalidate();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /**
     * @param speed pixels per frame
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * @param typeface null for the default
     */
    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Baseline that centres the text vertically.
        float y = (getHeight() - metrics.top - metrics.bottom) / 2f;
        canvas.drawText(mText, mX, y, mPaint);
        mX -= mSpeed;
        if (mX + mPaint.measureText(mText) < 0) {
            mX = getWidth();
        }
        postInvalidateOnAnimation();
    }
}
