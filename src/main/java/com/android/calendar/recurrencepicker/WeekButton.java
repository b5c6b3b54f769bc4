package com.android.calendar.recurrencepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Toggle button that squares itself to its shorter measured side.
 */
public class WeekButton extends ToggleButton {

    private static int suggestedWidth = 0;

    public static void setSuggestedWidth(int w) {
        suggestedWidth = w;
    }

    public WeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // Make the button square unless the longer side is fixed exactly
        if (h > 0 && w > 0) {
            // The shorter side wins: 40x60 becomes 40x40, unless the longer side is measured
            // EXACTLY.
            if (w < h) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                if (mode != MeasureSpec.EXACTLY) {
                    h = w;
                }
            } else if (h < w) {
                int mode = MeasureSpec.getMode(widthMeasureSpec);
                if (mode != MeasureSpec.EXACTLY) {
                    w = h;
                }
            }
        }
        // This replaces the size recorded by super.onMeasure.
        setMeasuredDimension(w, h);
        return;
    }
}
