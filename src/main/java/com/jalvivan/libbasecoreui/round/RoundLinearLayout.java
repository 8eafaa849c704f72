/*
 * Builds one GradientDrawable in the constructor and sets it as the background. setStrokeColors
 * later changes that same drawable in place.
 */
package com.jalvivan.libbasecoreui.round;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with rounded corners and a stroke. A plain background colour from the layout is kept
 * as the fill.
 */
public class RoundLinearLayout extends LinearLayout {

    private final GradientDrawable mDrawable = new GradientDrawable();
    private final int mStrokeWidth;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Converts 2 dp to pixels; at density 3 this is 6 px, rounded to a whole width.
        mStrokeWidth = Math.round(2 * density);
        Drawable background = getBackground();
        // The background is read before setBackground replaces it. A non-colour background such as
        // an image is dropped, and the fill becomes transparent.
        mDrawable.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT);
        mDrawable.setCornerRadius(8 * density);
        mDrawable.setStroke(mStrokeWidth, Color.parseColor("#373737"));
        setBackground(mDrawable);
    }

    /**
     * Keeps the width fixed at construction and changes only the colour.
     */
    public void setStrokeColors(int color) {
        mDrawable.setStroke(mStrokeWidth, color);
        invalidate();
    }
}
