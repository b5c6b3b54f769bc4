/*
 * Lays out and draws the loaded events for numDays columns starting at firstJulianDay, and handles
 * taps, vertical scrolls and week-changing flings. setSelected picks the first day of the week and
 * starts a load, and the load's callback runs layoutEvents, which turns each event into one
 * EventBlock per day; onDraw then paints those blocks. loadToken and loadedFirstDay together keep
 * a load that finishes late, or one for another week, from being shown. firstJulianDay stays -1
 * until the first setSelected call, and until then loads, taps and drawing do nothing.
 */
package com.android.calendar.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewSwitcher;

import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.CalendarUtils;
import com.android.calendar.ColorIds;
import com.android.calendar.EventLoader;

import java.util.ArrayList;

import events.EventChipStyle;

/**
 * Draws the days of a week in columns, from the first day of the selected week: a header with the
 * day names and numbers, the all-day events in a row below it and the timed events as blocks on an
 * hour grid. A tap selects a day, a horizontal fling shows the previous or next week in the
 * switcher's other view.
 */
public class WeekView extends View {
    /** Told after each load, with the loaded events and the selected day. */
    public interface Listener {
        void onEventsLoaded(ArrayList events, int julianDay);
    }

    /** An event laid out in one day column. */
    static final class EventBlock {
        final EventChipStyle event;
        /**
         * For timed events the rectangle is in unscrolled grid coordinates, and onDraw applies
         * scrollPosition when it paints.
         */
        final RectF rect;

        EventBlock(EventChipStyle event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }

    /**
     * Serves as the end minute of any day an event runs through, so those days fill the column to
     * its bottom.
     */
    private static final int MINUTES_PER_DAY = 24 * 60;
    private static final long UPDATE_CURRENT_TIME_DELAY = DateUtils.MINUTE_IN_MILLIS;

    private final AccountSelectionViewModel viewModel;
    private final ViewSwitcher switcher;
    private final EventLoader loader;
    private final int numDays;
    private Listener listener;
    /**
     * The main looper runs the clock runnable on the UI thread, where calling invalidate is
     * allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Sizes are density-independent pixels times density: at density 3 an hour row is 144 px.
     */
    private final float headerHeight;
    private final float allDayHeight;
    private final float hourHeight;
    private final float labelWidth;

    /** Vertical scroll offset of the hour grid, in pixels. */
    public int scrollPosition;
    /**
     * -1 means no week has been chosen yet.
     */
    int firstJulianDay = -1;
    int selectedJulianDay;
    private int selectedHour;
    private int firstDayOfWeek;
    private boolean is24Hour;
    private String timeZone;
    private ArrayList<EventChipStyle> events = new ArrayList<>();
    /**
     * The first day of the week that events holds; -1 when nothing is loaded.
     */
    private int loadedFirstDay = -1;
    /**
     * Raised by every load and by cleanup, so a callback that holds an older token is ignored.
     */
    private int loadToken;
    final ArrayList<EventBlock> blocks = new ArrayList<>();
    private EventChipStyle selectedEvent;

    /**
     * Redraws once a minute to move the current-time line, and keeps posting itself until
     * removeCallbacks stops it.
     */
    private final Runnable updateCurrentTime = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this, UPDATE_CURRENT_TIME_DELAY);
        }
    };

    public WeekView(Context context, AccountSelectionViewModel viewModel, ViewSwitcher switcher,
            EventLoader loader, int numDays, Listener listener) {
        super(context);
        this.viewModel = viewModel;
        this.switcher = switcher;
        this.loader = loader;
        this.numDays = numDays;
        this.listener = listener;
        density = context.getResources().getDisplayMetrics().density;
        headerHeight = 48 * density;
        allDayHeight = 24 * density;
        hourHeight = 48 * density;
        labelWidth = 48 * density;
        // firstDayOfWeek has to be read before the first setSelected uses it.
        readSettings();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which scrolls the grid toward
                // later hours; restoreScroll clamps the result.
                restoreScroll(scrollPosition + (int) distanceY, false);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling switches weeks only when it is more horizontal than vertical; a leftward
                // fling (negative velocity) goes forward.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    switchWeek(velocityX < 0);
                    return true;
                }
                return false;
            }
        });
    }

    private void readSettings() {
        firstDayOfWeek = CalendarUtils.getFirstDayOfWeek(getContext());
        is24Hour = DateFormat.is24HourFormat(getContext());
        timeZone = CalendarUtils.getTimeZone(getContext(), null);
    }

    private int julianDay(Time time) {
        return Time.getJulianDay(time.toMillis(false), time.gmtoff);
    }

    /**
     * Selects the time's day (and its hour unless ignoreTime) and shows the week that holds it,
     * loading that week's events when the week changes.
     */
    public void setSelected(Time time, boolean ignoreTime, boolean animateToday) {
        // The copy leaves the caller's Time unchanged, and normalize fills in its weekDay and
        // hour.
        Time t = new Time(time);
        t.normalize(true);
        selectedJulianDay = julianDay(t);
        if (!ignoreTime) {
            selectedHour = t.hour;
            // Puts the selected hour at the top of the grid: hour 9 with 144 px rows scrolls to
            // 1296, or less once clamped.
            restoreScroll((int) (selectedHour * hourHeight), animateToday);
        }
        // Counts back to the first day of the week: with firstDayOfWeek 1, a weekDay of 3 goes
        // back (3 - 1 + 7) % 7 = 2 days and a weekDay of 0 goes back 6.
        int first = selectedJulianDay - (t.weekDay - firstDayOfWeek + 7) % 7;
        // A new day inside the same week does not reload events.
        if (first != firstJulianDay) {
            firstJulianDay = first;
            reloadEvents();
        }
        invalidate();
    }

    /** Below 0 before the shown days, 0 within them, above 0 after them. */
    public int compareToVisibleTimeRange(Time time) {
        Time t = new Time(time);
        int day = julianDay(t);
        if (day < firstJulianDay) {
            return -1;
        }
        // With firstJulianDay 100 and seven days, days 100 to 106 give 0 and day 107 gives 1.
        return day >= firstJulianDay + numDays ? 1 : 0;
    }

    public void restoreScroll(int position, boolean animate) {
        float gridHeight = 24 * hourHeight;
        float visible = getHeight() - headerHeight - allDayHeight;
        int max = (int) Math.max(0, gridHeight - visible);
        // The largest offset is the grid's height minus its visible part: a 3456 px grid with 1200
        // px visible allows 2256. Before layout the height is 0, and the only limit is a floor of
        // 0.
        scrollPosition = Math.max(0, Math.min(position, getHeight() == 0 ? position : max));
        invalidate();
    }

    public void redraw() {
        layoutEvents();
        invalidate();
    }

    /** Loads the shown days' events again; with force the loaded ones are dropped first. */
    public void refresh(boolean force) {
        if (force) {
            clearCachedEvents();
        }
        reloadEvents();
    }

    public void clearCachedEvents() {
        // A new list is assigned instead of clearing the old one, so a list already handed to the
        // listener is left as it was.
        events = new ArrayList<>();
        // With -1, layoutEvents places nothing until the next load completes.
        loadedFirstDay = -1;
        blocks.clear();
    }

    public void clearSelectedEvent() {
        selectedEvent = null;
    }

    public void handleOnResume() {
        int oldFirstDayOfWeek = firstDayOfWeek;
        readSettings();
        // A changed week start moves the week's first day, so firstJulianDay is reset to make
        // setSelected treat the week as new and load it.
        if (oldFirstDayOfWeek != firstDayOfWeek && firstJulianDay != -1) {
            Time t = new Time(timeZone);
            t.setJulianDay(selectedJulianDay);
            firstJulianDay = -1;
            setSelected(t, true, false);
        } else {
            reloadEvents();
        }
    }

    public void restartCurrentTimeUpdates() {
        // Removing first means only one chain of updates runs, however often this is called.
        handler.removeCallbacks(updateCurrentTime);
        handler.post(updateCurrentTime);
    }

    /** Stops the clock and drops the result of any load still running. */
    public void cleanup() {
        handler.removeCallbacks(updateCurrentTime);
        loadToken++;
    }

    public void release() {
        cleanup();
        listener = null;
        clearCachedEvents();
    }

    private void reloadEvents() {
        if (firstJulianDay == -1) {
            return;
        }
        // The week is captured now, so a setSelected call during the load does not change which
        // week the result belongs to.
        final int token = ++loadToken;
        final int first = firstJulianDay;
        final ArrayList<EventChipStyle> loaded = new ArrayList<>();
        loader.loadEventsInBackground(numDays, loaded, first, () -> {
            // A newer load or a cleanup has happened since this one started, so its result is
            // dropped.
            if (token != loadToken) {
                return;
            }
            events = loaded;
            loadedFirstDay = first;
            layoutEvents();
            invalidate();
            if (listener != null) {
                listener.onEventsLoaded(events, selectedJulianDay);
            }
        }, null);
    }

    private int minuteOfDay(long millis) {
        Time t = new Time(timeZone);
        t.set(millis);
        // Minutes since midnight in the view's time zone: 14:30 gives 870.
        return t.hour * 60 + t.minute;
    }

    private float columnWidth() {
        // At width 1080 with a 144 px label column and seven days, each column is about 133.7 px.
        return (getWidth() - labelWidth) / numDays;
    }

    /** Places each loaded event in the columns of the days it covers. */
    void layoutEvents() {
        blocks.clear();
        // Events from another week would land in the wrong columns, so nothing is laid out until
        // this week's load arrives.
        if (loadedFirstDay != firstJulianDay) {
            return;
        }
        float width = columnWidth();
        float gridTop = headerHeight + allDayHeight;
        for (EventChipStyle event : events) {
            // Clamps a multi-day event to the days shown, which gives one block per day it covers.
            int from = Math.max(event.startJulianDay, firstJulianDay);
            int to = Math.min(event.endJulianDay, firstJulianDay + numDays - 1);
            for (int day = from; day <= to; day++) {
                int column = day - firstJulianDay;
                float left = labelWidth + column * width;
                RectF rect;
                if (event.isAllDay()) {
                    rect = new RectF(left, headerHeight, left + width, headerHeight + allDayHeight);
                } else {
                    // Only the first day starts at the event's own start minute and only the last
                    // day ends at its end minute; days in between run from 0 to 1440.
                    int start = day == event.startJulianDay ? minuteOfDay(event.startMillis) : 0;
                    int end = day == event.endJulianDay ? minuteOfDay(event.endMillis) : MINUTES_PER_DAY;
                    // Gives every block at least 15 minutes of height: 9:00 to 9:05 gives 540 to
                    // 555, and an end at midnight on the end day (0) is raised the same way.
                    end = Math.max(end, start + 15);
                    // Each minute is hourHeight / 60 pixels, so minute 540 with 144 px rows sits
                    // 1296 px below gridTop.
                    rect = new RectF(left, gridTop + start * hourHeight / 60, left + width,
                            gridTop + end * hourHeight / 60);
                }
                blocks.add(new EventBlock(event, rect));
            }
        }
    }

    private void selectAt(float x, float y) {
        // Taps on the hour labels, or before a week is set, are ignored.
        if (x < labelWidth || firstJulianDay == -1) {
            return;
        }
        // min keeps a tap on the far right edge inside the last column.
        int column = Math.min(numDays - 1, (int) ((x - labelWidth) / columnWidth()));
        selectedJulianDay = firstJulianDay + column;
        // The header and all-day row do not scroll but the hour grid does, so only taps below them
        // are shifted into the grid coordinates the blocks use.
        float gridY = y < headerHeight + allDayHeight ? y : y + scrollPosition;
        selectedEvent = null;
        // When blocks overlap, the last matching one wins, and that is also the one drawn on top.
        for (EventBlock block : blocks) {
            if (block.rect.contains(x, gridY)) {
                selectedEvent = block.event;
            }
        }
        viewModel.setJulianDay(selectedJulianDay);
        if (listener != null) {
            listener.onEventsLoaded(events, selectedJulianDay);
        }
        invalidate();
    }

    /** Shows the next (or previous) week in the switcher's other view. */
    private void switchWeek(boolean forward) {
        // The switcher's other view must be a WeekView, or this cast fails.
        WeekView next = (WeekView) switcher.getNextView();
        Time t = new Time(timeZone);
        // Moving seven days keeps the same weekday in the new week.
        t.setJulianDay(selectedJulianDay + (forward ? 7 : -7));
        next.setSelected(t, true, false);
        next.restoreScroll(scrollPosition, false);
        viewModel.setJulianDay(next.selectedJulianDay);
        switcher.showNext();
        next.requestFocus();
        next.restartCurrentTimeUpdates();
        // This view stops its clock and drops any pending load once the other view is showing.
        cleanup();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Column width and the scroll limit depend on the size, so both are computed again.
        restoreScroll(scrollPosition, false);
        layoutEvents();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstJulianDay == -1) {
            return;
        }
        int accent = getContext().getColor(ColorIds.accent);
        int text = getContext().getColor(ColorIds.day_text);
        float width = columnWidth();
        float gridTop = headerHeight + allDayHeight;
        Time today = new Time(timeZone);
        today.setToNow();
        int todayJulianDay = julianDay(today);

        // The hour grid, scrolled; then the header and the all-day row over it.
        canvas.save();
        // The clip keeps the scrolled grid out of the header, and the translate applies the scroll
        // to everything drawn before restore.
        canvas.clipRect(0, gridTop, getWidth(), getHeight());
        canvas.translate(0, -scrollPosition);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int hour = 0; hour < 24; hour++) {
            float y = gridTop + hour * hourHeight;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(labelWidth, y, getWidth(), y, paint);
            paint.setColor(text);
            String label = is24Hour ? String.format("%02d:00", hour)
                    : (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? " am" : " pm");
            canvas.drawText(label, 4 * density, y + paint.getTextSize(), paint);
        }
        for (EventBlock block : blocks) {
            if (!block.event.isAllDay()) {
                drawBlock(canvas, block);
            }
        }
        // The current-time line is drawn only when today is one of the shown days, 2 * density
        // thick.
        if (todayJulianDay >= firstJulianDay && todayJulianDay < firstJulianDay + numDays) {
            float x = labelWidth + (todayJulianDay - firstJulianDay) * width;
            float y = gridTop + (today.hour * 60 + today.minute) * hourHeight / 60;
            paint.setColor(accent);
            canvas.drawRect(x, y - density, x + width, y + density, paint);
        }
        canvas.restore();

        paint.setColor(Color.WHITE);
        // Painted after restore, so the header and all-day row cover any grid content drawn
        // beneath them.
        canvas.drawRect(0, 0, getWidth(), gridTop, paint);
        for (EventBlock block : blocks) {
            if (block.event.isAllDay()) {
                drawBlock(canvas, block);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        Time day = new Time(timeZone);
        for (int i = 0; i < numDays; i++) {
            int julianDay = firstJulianDay + i;
            day.setJulianDay(julianDay);
            float centerX = labelWidth + i * width + width / 2;
            if (julianDay == selectedJulianDay) {
                paint.setColor(accent);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(labelWidth + i * width + density, density, labelWidth + (i + 1) * width - density,
                        headerHeight - density, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(julianDay == todayJulianDay ? accent : text);
            paint.setTextSize(11 * density);
            // Time numbers weekdays from 0 for Sunday, while DateUtils starts at 1, hence the + 1.
            canvas.drawText(DateUtils.getDayOfWeekString(day.weekDay + 1, DateUtils.LENGTH_SHORT), centerX,
                    18 * density, paint);
            paint.setTextSize(16 * density);
            canvas.drawText(String.valueOf(day.monthDay), centerX, 40 * density, paint);
        }
    }

    private void drawBlock(Canvas canvas, EventBlock block) {
        RectF rect = block.rect;
        // Setting the alpha byte makes every fill opaque, whatever the event's colour holds.
        paint.setColor(block.event.fillColor | 0xFF000000);
        canvas.drawRoundRect(rect.left + density, rect.top + density, rect.right - density,
                rect.bottom - density, 3 * density, 3 * density, paint);
        if (block.event == selectedEvent) {
            paint.setColor(getContext().getColor(ColorIds.day_text));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect, 3 * density, 3 * density, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (block.event.title != null) {
            paint.setColor(block.event.textColor);
            paint.setTextSize(11 * density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.save();
            // The clip cuts off a title that is longer than its block.
            canvas.clipRect(rect);
            canvas.drawText(block.event.title.toString(), rect.left + 3 * density, rect.top + 13 * density, paint);
            canvas.restore();
        }
    }
}
