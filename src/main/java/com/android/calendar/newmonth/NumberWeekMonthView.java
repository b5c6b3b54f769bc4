/*
 * Draws a column of week numbers, one per row, dividing the view's height evenly among the items
 * given to setItems. Each number is centred horizontally and drawn in the highlight colour when
 * its item is highlighted, otherwise in the primary colour. A top-aligned mode places each number
 * near the top of its row; the other mode centres it vertically with a small upward shift that
 * depends on the lunar setting and text direction. The text size is computed when the view is
 * built and the lunar check on first centred draw, each through a Lazy provider.
 */
package com.android.calendar.newmonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.calendar.CalendarUtils;
import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import monthdata.WeekNumberItem;

public final class NumberWeekMonthView extends View {

    private final ArrayList items;
    private final boolean isRtl;
    private final int highlightColor;
    private final int normalColor;
    private final Lazy weekNumberTextSize;
    private final int spacing;
    private final Paint textPaint;
    private final Lazy shouldOffsetLazy;
    private int viewWidth;
    private int viewHeight;
    private boolean topAligned;

    public NumberWeekMonthView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public NumberWeekMonthView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask swaps the attribute set for null and bit 4 swaps defStyleAttr for 0; the
        // two-argument constructor passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public NumberWeekMonthView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.items = new ArrayList();
        this.isRtl = CalendarUtils.isRtlLocale(context);
        this.highlightColor = getResources().getColor(R.color.highlightColor);
        this.normalColor = getResources().getColor(R.color.primaryColor);
        this.weekNumberTextSize = LazyKt.lazy(new TextSizeProvider(context));
        this.spacing = MonthHelper.getSpacing();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Reading the lazy size here resolves it at construction, so the provider runs once and
        // the paint keeps that size.
        paint.setTextSize(getWeekNumberTextSize());
        this.textPaint = paint;
        this.shouldOffsetLazy = LazyKt.lazy(new ShouldOffsetProvider(context));
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect drawing. topAligned
     * picks the top-aligned layout over the centred one.
     */
    public final void setItems(List list, boolean topAligned) {
        this.items.clear();
        this.items.addAll(list);
        this.topAligned = topAligned;
        invalidate();
    }

    private final void drawTopNumbers(Canvas canvas) {
        // Integer row height, e.g. 600 px over 6 weeks gives 100; onDraw only calls this with a
        // non-empty list, so the division is never by zero.
        int size = this.viewHeight / this.items.size();
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        int row = 0;
        for (Object item : this.items) {
            int nextRow = row + 1;
            WeekNumberItem weekNumberItem = (WeekNumberItem) item;
            // Baseline sits a fixed distance below the row top: with row 2, height 100, text size
            // 30 and spacing 4 the sum 234 is truncated to int, then 14 is added for 248.
            int baseline = (int) (row * size + getWeekNumberTextSize() + this.spacing) + 14;
            if (weekNumberItem.isHighlighted()) {
                this.textPaint.setColor(this.highlightColor);
            } else {
                this.textPaint.setColor(this.normalColor);
            }
            canvas.drawText(String.valueOf(weekNumberItem.getWeekNumber()), this.viewWidth / 2, baseline, this.textPaint);
            row = nextRow;
        }
    }

    private final void drawBottomNumbers(Canvas canvas) {
        int size = this.viewHeight / this.items.size();
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        int row = 0;
        for (Object item : this.items) {
            int nextRow = row + 1;
            WeekNumberItem weekNumberItem = (WeekNumberItem) item;
            int rowMiddle = (row * size) + (size / 2);
            if (weekNumberItem.isHighlighted()) {
                this.textPaint.setColor(this.highlightColor);
            } else {
                this.textPaint.setColor(this.normalColor);
            }
            // Baseline is the row middle raised by 8 px when the lunar calendar is on, else 6 px
            // for left-to-right locales and 0 for right-to-left; row 1 of 100 px rows without
            // lunar gives 150 - 6 = 144.
            canvas.drawText(String.valueOf(weekNumberItem.getWeekNumber()), this.viewWidth / 2, rowMiddle - (shouldOffset() ? 8 : this.isRtl ? 0 : 6), this.textPaint);
            row = nextRow;
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.items.isEmpty()) {
            if (this.topAligned) {
                drawTopNumbers(canvas);
            } else {
                drawBottomNumbers(canvas);
            }
        }
    }

    private final boolean shouldOffset() {
        return ((Boolean) this.shouldOffsetLazy.getValue()).booleanValue();
    }

    private final float getWeekNumberTextSize() {
        return ((Number) this.weekNumberTextSize.getValue()).floatValue();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }
}
