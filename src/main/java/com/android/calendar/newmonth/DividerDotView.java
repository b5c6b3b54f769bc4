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
 * Draws a vertical dashed line through the horizontal centre of the view.
 */
public final class DividerDotView extends View {

    private final Paint paint;

    public DividerDotView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet, because 4 & 2 is 0, and forces the style argument to 0,
        // because 4 & 4 is not 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public DividerDotView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DividerDotView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(getResources().getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        // The dashes and gaps are 5 raw pixels each, with no density scaling, the same as the
        // stroke width.
        paint.setPathEffect(new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f));
        this.paint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = ((float) getWidth()) * 0.5f;
        canvas.drawLine(width, 0.0f, width, (float) getHeight(), this.paint);
    }
}
