package com.android.calendar.newmonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.calendar.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Draws one dashed vertical line down the horizontal centre of the view, 5 px thick, with 5 px
 * dashes and 5 px gaps in the divider colour.
 */
public final class DividerDotView extends View {

    private final Paint paint;

    public DividerDotView(Context context, AttributeSet attributeSet) {
        // Mask 4 tells the next constructor to replace defStyleAttr with 0, while bit 2 is clear
        // so the attribute set is kept.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public DividerDotView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DividerDotView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        paint.setPathEffect(new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f));
        this.paint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width, e.g. 0.5 * 41 = 20.5, so the line sits at the centre even for odd
        // widths.
        float width = getWidth() * 0.5f;
        canvas.drawLine(width, 0.0f, width, getHeight(), this.paint);
    }
}
