package com.android.calendar.newmonth.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.android.calendar.ColorIds;
import com.android.calendar.DimenIds;
import com.android.calendar.newmonth.BaseMonthView;

/**
 * Compact month cell: the day number, an optional second label and a single dot when the day has
 * any events.
 */
public class SimpleDayItem extends BaseMonthView {
    private Paint dotPaint;
    private int dotColor;
    private int dotDiameter;

    public SimpleDayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int measureHeight(int minHeight, int heightMeasureSpec) {
        // The height comes from cellHeight, regardless of the measure specs.
        return cellHeight;
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        if (dayInfo == null) return;

        // Inset the cell by 5px on every side
        cellRect.left = (float) 5;
        cellRect.top = (float) 5;
        cellRect.right = (float) (viewWidth - 5);
        cellRect.bottom = (float) (viewHeight - 5);

        // Today takes precedence, so a selected today gets the fill and no outline.
        if (dayInfo.isToday) {
            // Highlight today
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(highlightColor);
            canvas.drawRoundRect(cellRect, cellSpacing, cellSpacing, textPaint);
        } else if (isSelected) {
            // Show selection
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(highlightColor);
            textPaint.setStrokeWidth(cellPadding);
            canvas.drawRoundRect(cellRect, cellSpacing, cellSpacing, textPaint);
        }
    }

    @Override
    protected void drawDayText(Canvas canvas) {
        if (dayInfo == null) return;

        // Draw text
        fillPaint.setTypeface(mediumTypeface);
        fillPaint.setTextSize(dayTextSize);

        if (dayInfo.isWeekend || dayInfo.isHoliday) {
            fillPaint.setColor(tertiaryColor);
        } else {
            fillPaint.setColor(secondaryColor);
        }

        if (dayInfo.isToday) {
            fillPaint.setColor(accentColor);
        }

        // With the lunar calendar on, the number is lifted 8px to make room for the label below it.
        int offset = lunarEnabled ? 8 : 0;

        // Update text X position
        int dayTextX = viewWidth / 2;
        // When the month shows weather icons, cells left-align at 20% of the width, leaving room
        // for the icon. Otherwise they centre the text.
        if (hasWeatherIcons) {
            dayTextX = (int) (viewWidth * 0.2f);
            fillPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            fillPaint.setTextAlign(Paint.Align.CENTER);
        }

        // Draw day number
        canvas.drawText("" + dayInfo.day, dayTextX, viewHeight / 2 - offset, fillPaint);

        // Draw the secondary label below the day number
        if (lunarEnabled && headerBuilder != null) {
            fillPaint.setTypeface(regularTypeface);
            fillPaint.setTextSize(baseTextSize);

            if (dayInfo.isToday) {
                fillPaint.setColor(accentColor);
            } else {
                fillPaint.setColor(primaryColor);
            }

            if (hasWeatherIcons) {
                fillPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                fillPaint.setTextAlign(Paint.Align.CENTER);
            }

            // The label baseline sits subTextSize minus 5px below the vertical centre, using the
            // same x and alignment as the number.
            canvas.drawText(headerBuilder.toString(), dayTextX, viewHeight / 2 + subTextSize - 5, fillPaint);
        }
    }

    @Override
    protected void drawEventMarkers(Canvas canvas) {
        if (dayInfo == null) return;

        if (dayInfo.isToday) {
            dotPaint.setColor(accentColor);
        } else if (dayInfo.isHoliday) {
            dotPaint.setColor(tertiaryColor);
        } else {
            dotPaint.setColor(dotColor);
        }

        // The dot is drawn only when the day has at least one event, whatever the count.
        if (dayInfo.events != null && !dayInfo.events.isEmpty()) {
            int radius = dotDiameter / 2;

            // Update dot X position
            int overlayDotX = viewWidth / 2;
            if (hasWeatherIcons) {
                overlayDotX = (int) (viewWidth * 0.2f);
            }

            // The dot is pushed 4px further down when the lunar calendar is on, clearing the label.
            int offset = lunarEnabled ? subTextSize + 4 : subTextSize;

            if (hasWeatherIcons) {
                overlayDotX += 12;
            }

            // For example, a height of 100, a radius of 3 and a subTextSize of 20 put the dot
            // centre at y = 73.
            canvas.drawCircle(overlayDotX, viewHeight / 2 + radius + offset, radius, dotPaint);
        }
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        // Draw badge
        if (badgeBitmap != null) {
            int rm = lunarEnabled ? 8 : 0;
            // The x offset uses the same 20% as the left-aligned number. rm mirrors the 8px lift
            // in drawDayText.
            canvas.drawBitmap(badgeBitmap, (int) (viewWidth * 0.2f + cellTextWidth + 10.0f), viewHeight / 2 - rm - cellTextHeight + 4, bitmapPaint);
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotColor = resources.getColor(ColorIds.eventDot);
        dotDiameter = resources.getDimensionPixelSize(DimenIds.eventDotSize);
    }
}
