/*
 * Draws one month-grid day cell in a detailed style: an outlined rectangle, the day number with an
 * optional label beneath it in the top-left, a badge bitmap to the right of the number, and up to
 * three stacked event chips along the bottom of the cell. The cell is tinted when it is today and
 * outlined more thickly when selected. initialize computes the chip geometry once from the cell
 * height, and the draw callbacks reuse it along with textBoundsRect and the paints from
 * BaseMonthView. Each draw step sets the style, color and size it needs on these shared paints,
 * because earlier steps leave them changed.
 */
package com.android.calendar.newmonth.advance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.calendar.ColorIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.ResIdGroupE;
import com.android.calendar.newmonth.BaseMonthView;
import com.android.calendar.newmonth.MonthHelper;
import events.EventChipStyle;

public class AdvanceDayItem extends BaseMonthView {
    private Paint chipPaint;
    private TextPaint chipTextPaint;
    /**
     * Vertical distance between the bottom edges of neighbouring chip rows: one third of the space
     * left below the header text.
     */
    private int chipStep;
    /**
     * About 85% of chipStep, so stacked chips are separated by a gap of chipStep - chipHeight
     * pixels.
     */
    private int chipHeight;
    private int chipTextSize;
    private int chipTextInset;
    private int leftPadding;
    private int lineGap;
    /**
     * Title shown on a chip whose event title is null or empty.
     */
    private String emptyTitle;
    private int outlineColor;

    public AdvanceDayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int measureHeight(int minHeight, int heightMeasureSpec) {
        // The measure spec is ignored; the height is the same MonthHelper cell height that
        // initialize uses to size the chips.
        return MonthHelper.getCellHeight(context);
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        if (dayInfo == null) return;

        // Fill entire cell
        textBoundsRect.top = 0;
        textBoundsRect.left = 0;
        textBoundsRect.right = viewWidth;
        textBoundsRect.bottom = viewHeight;

        // Background fill for today
        if (dayInfo.isToday) {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(highlightFaintColor);
            canvas.drawRect(textBoundsRect, textPaint);
        }

        if (isSelected) {
            // Selection outline
            textPaint.setStyle(Paint.Style.STROKE);
            // A stroke straddles the rectangle's edge, and this rectangle lies on the view bounds,
            // so only about half of the 2 × cellPadding width shows inside the cell.
            textPaint.setStrokeWidth(cellPadding * 2.0f);
            textPaint.setColor(highlightColor);
            canvas.drawRect(textBoundsRect, textPaint);
        } else {
            // Regular cell outline
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(1);
            textPaint.setColor(outlineColor);
            canvas.drawRect(textBoundsRect, textPaint);
        }
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        // Draw badge
        if (badgeBitmap != null) {
            // The badge is placed 10px to the right of the day number's measured width, with its
            // top at the leftPadding inset.
            canvas.drawBitmap(badgeBitmap, leftPadding + cellTextWidth + 10, leftPadding,
                    bitmapPaint);
        }
    }

    @Override
    protected void drawDayText(Canvas canvas) {
        if (dayInfo == null) return;

        // Draw text
        fillPaint.setTypeface(mediumTypeface);
        fillPaint.setTextSize(dayTextSize);

        // Determine font color
        if (dayInfo.isWeekend || dayInfo.isHoliday) {
            fillPaint.setColor(dayInfo.inCurrentMonth ? tertiaryColor : tertiaryTint);
        } else {
            fillPaint.setColor(dayInfo.inCurrentMonth ? secondaryColor : secondaryTint);
        }

        // The today color is applied after the weekend/holiday choice, so it takes precedence.
        if (dayInfo.isToday) {
            fillPaint.setColor(dayInfo.inCurrentMonth ?
                    highlightColor : highlightTint);
        }

        // Draw day number
        canvas.drawText("" + dayInfo.day, leftPadding, leftPadding + dayTextSize, fillPaint);

        // Draw the secondary label below the day number
        if (lunarEnabled && headerBuilder != null) {
            fillPaint.setTypeface(regularTypeface);
            fillPaint.setTextSize(baseTextSize);

            if (dayInfo.isToday) {
                fillPaint.setColor(dayInfo.inCurrentMonth ?
                        primaryColor : primaryTint);
            } else {
                fillPaint.setColor(dayInfo.inCurrentMonth ?
                        primaryColor : primaryTint);
            }

            // The label's baseline is baseTextSize plus lineGap below the day number's baseline.
            canvas.drawText(headerBuilder.toString(), leftPadding,
                    leftPadding + dayTextSize + baseTextSize + lineGap, fillPaint);
        }
    }

    /**
     * bottomHeight is the distance from the cell's bottom edge to the chip's bottom edge. The chip
     * is height tall and spans the full width.
     */
    private void drawChip(Canvas canvas, EventChipStyle event, boolean isMore, CharSequence title, int bottomHeight, int textSize, int textInset, int height) {
        chipTextPaint.setTextSize(textSize);
        chipTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        if (TextUtils.isEmpty(title)) {
            title = emptyTitle;
        }

        // Pick chip style and colors for this event
        int eventStyle = 0;
        boolean isOutline = false;
        if (event != null) {
            // Status 2 maps to style 2 (muted fill, struck-through text), status 3 to style 1
            // (outline in the text color), and anything else to style 0 (solid fill). A null event
            // keeps style 0 and sets no colors here; it is only passed for the count chip.
            eventStyle = event.status == 2 ? 2 : event.status == 3 ? 1 : 0;

            chipTextPaint.setColor(event.textColor);

            if (eventStyle == 1) {
                chipTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                chipPaint.setStyle(Paint.Style.STROKE);
                chipPaint.setStrokeWidth(1);
                chipPaint.setColor(event.textColor);
                isOutline = true;
            } else if (eventStyle == 0) {
                chipTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                chipPaint.setStyle(Paint.Style.FILL);
                chipPaint.setColor(event.fillColor);
            } else {
                chipTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                chipPaint.setStyle(Paint.Style.FILL);
                chipPaint.setColor(CalendarUtils.getMutedColor(event.fillColor));
            }
        }

        // The count chip always gets a solid highlight fill and accent text, which replaces
        // whatever state the paints kept from the previous chip.
        if (isMore) {
            chipPaint.setStyle(Paint.Style.FILL);
            chipPaint.setColor(highlightColor);

            chipTextPaint.setColor(accentColor);
        }

        // Outlined chips are inset by one pixel
        textBoundsRect.left = isOutline ? 1 : 0;
        textBoundsRect.right = viewWidth - (isOutline ? 1 : 0);
        // The rectangle is measured up from the cell bottom: for example, with bottomHeight =
        // chipStep, its bottom is viewHeight - chipStep and its top is chipHeight above that.
        textBoundsRect.bottom = viewHeight - bottomHeight;
        textBoundsRect.top = textBoundsRect.bottom - height;

        // Draw background
        canvas.drawRect(textBoundsRect, chipPaint);

        // Single line, ellipsized at the end
        CharSequence ellipsizedText = TextUtils.ellipsize(title, chipTextPaint, viewWidth - textInset, TextUtils.TruncateAt.END);

        // Draw text
        canvas.drawText(ellipsizedText, 0, ellipsizedText.length(), textInset, textBoundsRect.top + textSize + textInset, chipTextPaint);
    }

    @Override
    protected void drawEventMarkers(Canvas canvas) {
        if (dayInfo == null) return;

        if (dayInfo.events != null && !dayInfo.events.isEmpty()) {
            // Chips are only drawn for days of the displayed month
            if (dayInfo.inCurrentMonth) {
                int eventCount = dayInfo.events.size();
                // With three or fewer events, each event gets its own row, with the last event at
                // the bottom. For example, three events put index 2 at bottomHeight 0, index 1 at
                // chipStep and index 0 at 2 × chipStep.
                if (eventCount <= 3) {
                    eventCount--;
                    for (int idx = eventCount; idx >= 0; idx--) {
                        drawChip(canvas, dayInfo.events.get(idx), false, dayInfo.events.get(idx).title, (eventCount - idx) * chipStep, chipTextSize, chipTextInset, chipHeight);
                    }
                } else {
                    // A count chip at the bottom, the first two events above it
                    int hidden = eventCount - 2;
                    drawChip(canvas, null, true, resources.getString(ResIdGroupE.moreEventsLabel, hidden), 0, chipTextSize, chipTextInset, chipHeight);
                    // shown is always 2 in this branch, so two events take the rows at chipStep
                    // and 2 × chipStep above the count chip. For example, five events give a count
                    // chip for 3 hidden events.
                    int shown = eventCount - hidden;
                    for (int idx = shown - 1; idx >= 0; idx--) {
                        drawChip(canvas, dayInfo.events.get(idx), false, dayInfo.events.get(idx).title, (shown - idx) * chipStep, chipTextSize, chipTextInset, chipHeight);
                    }
                }
            }
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        emptyTitle = resources.getString(ResIdGroupE.no_title_label);

        leftPadding =
                MonthHelper.getSpacing();
        // lineGap is 40% of the padding; for example, leftPadding 10 gives 4.
        lineGap = (int) (leftPadding * 0.4f);
        outlineColor = resources.getColor(ColorIds.monthCellOutline);

        chipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chipTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        chipTextPaint.setStyle(Paint.Style.FILL);
        chipTextPaint.setTypeface(regularTypeface);

        // The space left for chips is the cell height minus two measured text heights, the top
        // padding and lineGap.
        int chipArea = MonthHelper.getCellHeight(context) - MonthHelper.measureTextHeight(context, 14, resources.getDisplayMetrics()) - MonthHelper.measureTextHeight(context, 9, resources.getDisplayMetrics()) - leftPadding - lineGap;

        // The area is split into three rows. For example, chipArea 90 gives chipStep 30,
        // chipHeight 30 - 4 = 26, chipTextInset (int) 3.9 = 3 and chipTextSize (int) (26 - 9.6) =
        // 16.
        chipStep = chipArea / 3;
        chipHeight = chipStep - (int) (chipStep * 0.15f);

        chipTextInset = (int) (chipHeight * 0.15f);
        chipTextSize = (int) (chipHeight - (chipTextInset * 3.2f));
    }
}
