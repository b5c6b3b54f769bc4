/*
 * Draws a whole year as a grid of twelve small month calendars, three across in portrait and six
 * across in landscape, and turns a tap on a month into an OnMonthSelectedListener callback. Each
 * draw recomputes the margins, the cell rectangle for each month and its label, weekday and day
 * sub-areas. It then paints month names, weekday labels and day numbers, filling today and
 * outlining any selected day. Hit testing and the inner ExploreByTouchHelper use the cell
 * rectangles stored during drawing, so taps and accessibility bounds resolve only after the first
 * draw. Margin, padding and weekday labels are static and shared by every instance.
 */
package com.android.calendar.year;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.android.calendar.ColorIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.newmonth.MonthHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class YearView extends View {
    /**
     * Static, so each instance's init overwrites this one array shared by all YearViews.
     */
    private static String[] weekDayLabels;
    private final Rect clipRect;
    private Paint backgroundPaint;
    private Paint overlayPaint;
    private Paint monthPaint;
    private Paint weekdayPaint;
    private Paint dayPaint;
    private int firstDayOfWeek;
    private boolean landscape;
    Time todayTime;
    Time selectedTime;
    private int offsetX;
    private OnMonthSelectedListener listener;
    private int viewWidth;
    private int viewHeight;
    /**
     * Set in onSizeChanged from the view height and shared by all instances, so the view sized
     * last decides the margin for all of them.
     */
    private static int sMargin;
    private static int sCellPadding;
    Rect bounds;
    Rect monthLabelRect;
    Rect weekHeaderRect;
    Rect dayRect;
    Rect cellRect;
    /**
     * Each SparseArray maps month index 0–11 to a Rect that layoutGrid rebuilds on every draw.
     */
    SparseArray monthRects;
    SparseArray cellRects;
    SparseArray weekHeaderRects;
    SparseArray dayRects;
    private boolean tapPending;
    private int sundayColor;
    private int weekdayColor;
    private int highlightColor;
    private int selectedTextColor;
    private int textColor;
    private int weekendTextColor;
    /**
     * -1 means no day is selected; otherwise it holds a Julian day number set through setTime.
     */
    private int selectedJulianDay;
    /**
     * Reads the configured time zone into both Time fields, renormalizes them and redraws; both
     * fields must already be non-null.
     */
    private final Runnable timezoneUpdater;
    private YearViewAccessibilityHelper accessHelper;

    public YearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipRect = new Rect();
        this.backgroundPaint = new Paint();
        this.overlayPaint = new Paint();
        this.monthPaint = new Paint();
        this.weekdayPaint = new Paint();
        this.dayPaint = new Paint();
        this.landscape = false;
        this.bounds = new Rect();
        this.cellRect = new Rect();
        this.monthLabelRect = new Rect();
        this.weekHeaderRect = new Rect();
        this.dayRect = new Rect();
        this.cellRects = new SparseArray();
        this.monthRects = new SparseArray();
        this.weekHeaderRects = new SparseArray();
        this.dayRects = new SparseArray();
        this.tapPending = true;
        this.selectedJulianDay = -1;
        this.timezoneUpdater = new Runnable() {
            @Override
            public void run() {
                String timezone = CalendarUtils.getTimeZone(YearView.this.getContext(), null);
                YearView.this.selectedTime.timezone = timezone;
                YearView.this.selectedTime.normalize(true);
                YearView.this.todayTime.timezone = timezone;
                YearView.this.todayTime.normalize(true);
                YearView.this.invalidate();
            }
        };
        // Created before init runs, because init calls accessHelper.invalidateRoot.
        this.accessHelper = new YearViewAccessibilityHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.init();
    }



    /**
     * Months are laid out row by row, so monthIndex = row * cols + col; in portrait (4 rows, 3
     * columns), row 1 column 2 is month 5. Each cell is split by height into ninths: month label
     * 2/9, weekday header 1/9 and day numbers the remaining 6/9. Integer division can leave pixels
     * unused. For example, a 100 px cell gives 100 / 9 = 11, so the label takes 0–22, the header
     * 22–33 and the days 33–99.
     */
    private void layoutGrid(boolean isLandscape) {
        int rows = isLandscape ? 2 : 4;
        int cols = isLandscape ? 6 : 3;

        cellRects.clear();
        monthRects.clear();
        weekHeaderRects.clear();
        dayRects.clear();

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int monthIndex = row * cols + col;

                // 月份格子
                cellRect = new Rect();
                // Each cell spans 1/rows of the bounds height, less sCellPadding on each side, so
                // neighbouring cells sit 2 * sCellPadding apart and getMonthAt finds no month in
                // those gaps.
                cellRect.top = bounds.top + (bounds.height() / rows) * row + sCellPadding;
                cellRect.bottom = bounds.top + (bounds.height() / rows) * (row + 1) - sCellPadding;
                cellRect.left = bounds.left + (bounds.width() / cols) * col + sCellPadding;
                cellRect.right = bounds.left + (bounds.width() / cols) * (col + 1) - sCellPadding;
                // Each month stores its own new Rect, so the arrays never share one object between
                // months.
                cellRects.put(monthIndex, cellRect);

                // 月份标签
                monthLabelRect = new Rect(cellRect);
                monthLabelRect.bottom = cellRect.top + (cellRect.height() / 9 * 2);
                monthRects.put(monthIndex, monthLabelRect);

                // 星期标签区
                weekHeaderRect = new Rect(cellRect);
                weekHeaderRect.top = cellRect.top + (cellRect.height() / 9 * 2);
                weekHeaderRect.bottom = cellRect.top + (cellRect.height() / 9 * 3);
                weekHeaderRects.put(monthIndex, weekHeaderRect);

                // 日期数字区
                dayRect = new Rect(cellRect);
                dayRect.top = cellRect.top + (cellRect.height() / 9 * 3);
                dayRect.bottom = cellRect.top + (cellRect.height() / 9 * 9);
                dayRects.put(monthIndex, dayRect);
            }
        }
    }


    /**
     * Insets the drawing area by sMargin on every side of the current view size.
     */
    private void updateBounds(){
        bounds.top = sMargin;
        bounds.bottom = (viewHeight - sMargin);
        bounds.left = sMargin;
        bounds.right = (viewWidth - sMargin);
    }

    private void drawCalendar(Canvas canvas) {
        updateBounds();
        final Calendar calendar = Calendar.getInstance();
        // Recomputed on every draw, so the rect arrays always match the latest size and
        // orientation.
        layoutGrid(landscape);

        for (int month = 0; month < 12; month++) {
            weekHeaderRect = (Rect) weekHeaderRects.get(month);
            weekdayPaint.setTextSize(landscape ? (weekHeaderRect.height() * 7 / 12) : (weekHeaderRect.height() * 5 / 10));

            for (int i = 0; i < 7; i++) {
                // Column i shows weekday (firstDayOfWeek + i) % 7. With firstDayOfWeek 1, the
                // columns run 1..6 and then 0, so Sunday is the last column.
                int weekDay = (this.firstDayOfWeek + i) % 7;
                // index 0 of the label array is Sunday
                this.weekdayPaint.setColor(weekDay == 0 ? sundayColor : weekdayColor);
                String dayLabel = weekDayLabels[weekDay];
                // x = left + width/14 + i*width/7 is the centre of column i, which matches the
                // centred text alignment; the header's vertical middle serves as the baseline.
                canvas.drawText(dayLabel, weekHeaderRect.left + (weekHeaderRect.width() / 14) + ((weekHeaderRect.width() * i) / 7), weekHeaderRect.top + weekHeaderRect.height() / 2, this.weekdayPaint);
            }

            monthLabelRect = (Rect) monthRects.get(month);
            monthPaint.setTextSize(landscape ? (monthLabelRect.height() / 2) : (monthLabelRect.height() / 2));
            // The month name is highlighted only when both its month and the shown year match
            // today.
            this.monthPaint.setColor(month == todayTime.month && todayTime.year == selectedTime.year ? highlightColor : textColor);

            // Used only for this month's first weekday and length; the calendar's own time zone
            // and time of day are left unchanged.
            calendar.set(selectedTime.year, month, 1);
            String monthName = DateUtils.getMonthString(month, DateUtils.LENGTH_LONG);
            String capitalized = monthName.substring(0, 1).toUpperCase() + monthName.substring(1);
            canvas.drawText(capitalized, monthLabelRect.left + (weekHeaderRect.width() / 28), monthLabelRect.top + (monthLabelRect.height() / 2), this.monthPaint);

            dayRect = (Rect) dayRects.get(month);
            // Text size follows row height. A 120 px day area gives 20 px rows, so portrait text
            // is 20 * 6 / 10 = 12 px and landscape text is 20 * 8 / 12 = 13 px after integer
            // division.
            dayPaint.setTextSize(landscape ? (float) (dayRect.height() / 6 * 8 / 12) : (float) (dayRect.height() / 6 * 6 / 10));
            dayPaint.setColor(textColor);

            int currentDay = 1;
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 matches the 0 = Sunday
            // numbering used for weekDay.
            int firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // number of empty cells before the first day of the month
            int offset = firstDayOfMonth - firstDayOfWeek;
            // A negative offset wraps by 7. With firstDayOfWeek 6 and a month starting on Monday
            // (1), the offset is 1 - 6 = -5, which becomes 2, so Monday lands in the third column.
            if (offset != 0 && offset < 0) {
                offset += 7;
            }

            // Six rows of seven hold at most 6 leading blanks plus 31 days, 37 cells, so every
            // month fits.
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 7; col++) {
                    int index = row * 7 + col;
                    // Cells before offset stay empty, and currentDay advances only on drawn cells,
                    // so drawing stops after daysInMonth.
                    if (index >= offset && currentDay <= daysInMonth) {
                        int dayOfWeek = (firstDayOfWeek + col) % 7;
                        boolean isSunday = dayOfWeek == 0;

                        // For each cell, the selected Julian day is turned back into a date in
                        // selectedTime's zone and outlined when it matches this cell's day, month
                        // and year.
                        if (selectedJulianDay != -1) {
                            Time selected = new Time(selectedTime.timezone);
                            selected.setJulianDay(selectedJulianDay);
                            selected.normalize(true);
                            if (selected.monthDay == currentDay && selected.month == month && selected.year == selectedTime.year) {
                                dayPaint.setColor(highlightColor);
                                dayPaint.setStyle(Paint.Style.STROKE);
                                dayPaint.setStrokeWidth(2.5f); 
                                float radius = 10f; 
                                float startX = dayRect.left + (dayRect.width() * col) / 7;
                                float startY = dayRect.top + (dayPaint.getTextSize() * 2 / 10) +(dayRect.height() * row) / 6f;
                                float endX = startX + dayRect.width() / 7f;
                                float endY = startY + dayRect.height() / 6f;

                                RectF rect = new RectF(startX, startY, endX, endY);
                                canvas.drawRoundRect(rect, radius, radius, dayPaint);
                                // The paint goes back to fill after the outline because the day
                                // number drawn next uses the same Paint.
                                dayPaint.setStyle(Paint.Style.FILL);
                                dayPaint.setColor(isSunday ? weekendTextColor :  textColor);
                                dayPaint.setTypeface(Typeface.DEFAULT);
                            }
                        }

                        // Today gets a filled box, drawn after any selection outline, and its
                        // number is then drawn bold in selectedTextColor.
                        if (todayTime.monthDay == currentDay && todayTime.month == month && todayTime.year == selectedTime.year) {
                            dayPaint.setColor(highlightColor);
                            dayPaint.setTypeface(Typeface.DEFAULT);
                            float radius = 10f; 
                            float startX = dayRect.left + (dayRect.width() * col) / 7;
                            float startY = dayRect.top + (dayPaint.getTextSize() * 2 / 10) +(dayRect.height() * row) / 6f;
                            float endX = startX + dayRect.width() / 7f;
                            float endY = startY + dayRect.height() / 6f;
                            RectF rect = new RectF(startX, startY, endX, endY);
                            canvas.drawRoundRect(rect, radius, radius, dayPaint);
                            dayPaint.setColor(selectedTextColor);
                            dayPaint.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            dayPaint.setColor(isSunday ? weekendTextColor :  textColor);
                            dayPaint.setTypeface(Typeface.DEFAULT);
                        }

                        // The baseline sits 1/7 of the day area below the row top; a 120 px area
                        // gives 20 px rows and a baseline 17 px down.
                        canvas.drawText(currentDay + "", dayRect.left + (dayRect.width() / 14) + (dayRect.width() * col) / 7, dayRect.top + (dayRect.height() * row) / 6f + dayRect.height() / 7f, dayPaint);
                        currentDay++;
                    }
                }
            }
        }
    }


    /**
     * Scans the cell rects in turn, with edges inclusive. It returns -1 before the first draw,
     * when no rects exist, and for points in the padding between cells.
     */
    private int getMonthAt(float x, float y) {
        for (int month = 0; month < 12; month++) {
            this.cellRect = (Rect) this.cellRects.get(month);
            if (this.cellRect != null && x >= this.cellRect.left && x <= this.cellRect.right && y >= (float) this.cellRect.top && y <= (float) this.cellRect.bottom) {
                return month;
            }
        }
        return -1;
    }

    private int getMonthForEvent(MotionEvent event) {
        // A point left of or above the view hits no month.
        return getMonthAt(event.getX(), event.getY());
    }

    /**
     * Tapping today's month while the shown year is today's year passes today's date. Any other
     * month passes a copy of selectedTime moved to day 1 of that month: with 15 July 2024
     * selected, tapping March gives 1 March 2024 at the same time of day. Nothing is sent when no
     * listener is set.
     */
    private void notifyMonthSelected(int month) {
        Time today = new Time(this.selectedTime.timezone);
        today.set(System.currentTimeMillis());
        Time time;
        if (today.month != month || today.year != this.selectedTime.year) {
            time = new Time(this.selectedTime);
            time.monthDay = 1;
            time.month = month;            
        }
        else{
            time = new Time(today);
        }
        if (this.listener != null) {
            this.listener.onMonthSelected(time);
        }
    }
    
    private void init(){    
        // Reads the user's first weekday and configured zone, and starts both Time fields at the
        // current moment.
        this.firstDayOfWeek = CalendarUtils.getFirstDayOfWeek(getContext());
        this.todayTime = new Time(CalendarUtils.getTimeZone(getContext(), null));
        this.selectedTime = new Time(CalendarUtils.getTimeZone(getContext(), null));
 
        long now = System.currentTimeMillis();

        this.selectedTime.set(now);
        this.todayTime.set(now);

        
        weekDayLabels = MonthHelper.getDayOfWeekNames();
        this.landscape = CalendarUtils.isLandscape(getContext());
        
        overlayPaint.setColor(new Random().nextInt());
        backgroundPaint.setColor(new Random().nextInt());

        backgroundPaint.setAntiAlias(true);
        overlayPaint.setAntiAlias(true);

        monthPaint.setAntiAlias(true);
        monthPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        monthPaint.setTextAlign(Paint.Align.LEFT);

        weekdayPaint.setAntiAlias(true);
        weekdayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setAntiAlias(true);
        dayPaint.setTextAlign(Paint.Align.CENTER);

        accessHelper.invalidateRoot();
        
        sundayColor = Color.RED;
        weekdayColor = getContext().getColor(ColorIds.weekday_label);
        highlightColor = getContext().getColor(ColorIds.accent);
        textColor = getContext().getColor(ColorIds.day_text);        
        weekendTextColor = getContext().getColor(ColorIds.weekend_text);
        selectedTextColor = getContext().getColor(android.R.color.white);
        // Must run after both Time fields above are created.
        timezoneUpdater.run();
    }
    
    private void setSelectedDay(int julianDay) {
        selectedJulianDay = julianDay;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Hover goes to the accessibility helper first, so touch exploration can focus individual
        // months; events it doesn't handle fall through to View.
        if (accessHelper.dispatchHoverEvent(event)) {
            return true;
        }

        return super.dispatchHoverEvent(event);
    }

    /**
     * Copies selectedTime, moves the copy to selectedJulianDay and returns normalize's result,
     * which is epoch milliseconds.
     */
    long getSelectedTimeInMillis() {
        Time time = new Time(selectedTime);
        time.setJulianDay(this.selectedJulianDay);
        return time.normalize(true);
    }

    public void updateFirstDayOfWeek() {
        firstDayOfWeek = CalendarUtils.getFirstDayOfWeek(getContext());
    }

    /**
     * selectedTime takes the fields of the given Time rather than keeping it, and the Julian day
     * comes from its millis and GMT offset. Nothing is redrawn here.
     */
    public void setTime(Time time, boolean selectDay) {
        selectedTime.set(time);
        if (selectDay) {
            setSelectedDay(Time.getJulianDay(selectedTime.toMillis(false), selectedTime.gmtoff));
        }
    }

    /**
     * Exposes each month as a virtual accessibility node whose id is the month index 0–11, with
     * bounds from cellRects and a click action that selects the month.
     */
    protected class YearViewAccessibilityHelper extends ExploreByTouchHelper {
        private final Rect tempRect = new Rect();
        private final Calendar calendar = Calendar.getInstance();

        public YearViewAccessibilityHelper(View parentView) {
            super(parentView);
        }

        // month under the given point, or Integer.MIN_VALUE when there is none
        @Override
        protected int getVirtualViewAt(float x, float y) {
            int month = getMonthAt(x, y);
            if (month >= 0) {
                return month;
            }

            return Integer.MIN_VALUE;
        }

        /**
         * All twelve months are reported, whatever is on screen.
         */
        @Override
        protected void getVisibleVirtualViews(List virtualViewIds) {
            for (int month = 0; month < 12; month++) {
                virtualViewIds.add(month);
            }
        }

        @Override
        protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            event.setContentDescription(getMonthTitle(virtualViewId));
        }

        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            // tempRect is reused; before any layout, getMonthBounds leaves it unchanged.
            getMonthBounds(virtualViewId, tempRect);

            node.setContentDescription(getMonthTitle(virtualViewId));
            node.setBoundsInParent(tempRect);
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            node.setEnabled(true);
        }

        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            // Only clicks are handled; any other action returns false, so it is reported as not
            // performed.
            switch (action) {
                case AccessibilityNodeInfoCompat.ACTION_CLICK:
                    activateMonth(virtualViewId);
                    return true;
            }

            return false;
        }

        private void activateMonth(int month) {
            if (month > -1) {
                notifyMonthSelected(month);
            }
        }

        protected void getMonthBounds(int month, Rect rect) {
            if (YearView.this.cellRects.size() == 0) {
                return;
            }
            rect.set((Rect) YearView.this.cellRects.get(month));
        }

        protected CharSequence getMonthTitle(int month) {
            return DateUtils.getMonthString(month, DateUtils.LENGTH_LONG);
        }

        /**
         * Moves accessibility focus to the month's virtual node.
         */
        public void sendHoverEventForMonth(int month) {
            getAccessibilityNodeProvider(YearView.this).performAction(month, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing is shifted left by offsetX and clipped to the view size; the paired saves
        // and restores return the canvas to its prior state.
        canvas.save();
        canvas.translate(-this.offsetX, 0.0f);
        this.clipRect.top = 0;
        this.clipRect.bottom = this.viewHeight;
        this.clipRect.left = 0;
        this.clipRect.right = this.viewWidth;
        canvas.save();
        canvas.clipRect(this.clipRect);
        drawCalendar(canvas);
        canvas.restore();
        canvas.translate(this.offsetX, -0.0f);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Margin and padding are the view height / 68 in portrait or / 35 in landscape; a height
        // of 1360 px in portrait gives 20 px.
        this.viewHeight = getHeight();
        this.viewWidth = getWidth();

        sMargin = viewHeight/ (landscape ? 35 : 68);
        sCellPadding = sMargin;


        // Cell bounds depend on size, so the accessibility helper is told to rebuild its nodes.
        this.accessHelper.invalidateRoot();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Consuming the down is what delivers the matching up.
            case MotionEvent.ACTION_DOWN:
                tapPending = true;
                return true;            
            // On release, the month under the finger gets accessibility focus and, when a month
            // was hit, the listener callback.
            case MotionEvent.ACTION_UP:
                if (tapPending) {
                    int month = getMonthForEvent(event);
                    // The hover event is sent even when no month was hit and month is -1.
                    accessHelper.sendHoverEventForMonth(month);
                    if (-1 < month) {
                        notifyMonthSelected(month);
                    }
                    return true;
                }
                tapPending = true;
                offsetX = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops the callbacks.
     */
    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Time of the month to open, as built by notifyMonthSelected.
     */
    public interface OnMonthSelectedListener {
        void onMonthSelected(Time time);
    }
}
