/*
 * Builds the page models for the month and week pagers, and computes sizes and display-mode
 * settings from the screen. The page builders create MonthPage objects. Each page's days list
 * holds one DayCell per Julian day in a row from the page start, with each day's month-day and
 * weekday read by normalizing a Time in the caller's zone. The page's selectedJulianDay picks the
 * day to highlight. The full builders cover 1970 through 2036, and the initial builders cover only
 * the page holding the given time. The size helpers read screen, bar and dimension values through
 * UiUtils and resources, and the mode helpers read and write GeneralPreferences.
 */
package com.android.calendar.newmonth;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.android.calendar.CalendarUtils;
import com.android.calendar.DimenIds;
import com.android.calendar.UiUtils;
import com.android.calendar.settings.GeneralPreferences;

import java.time.YearMonth;
import java.util.ArrayList;

import model.DayCell;
import model.MonthPage;

public abstract class MonthHelper {

    /**
     * Returns one page per calendar month from January 1970 through December 2036, which is 804
     * pages in order. Each page holds every day of its month and selects its first day, except the
     * month of time, which selects time's own day.
     */
    static ArrayList buildMonthCells(Time time) {
        ArrayList months = new ArrayList();
        for (int year = 1970; year <= 2036; year++) {
            for (int month = 1; month <= 12; month++) {
                // Only the year and month are set here, so the page starts at the day firstDay
                // normalizes to in time's zone, and the days below count forward from that Julian
                // day.
                Time firstDay = new Time(time.timezone);
                firstDay.year = year;
                firstDay.month = month - 1;
                firstDay.normalize(true);
                int julianDay = Time.getJulianDay(firstDay.toMillis(false), firstDay.gmtoff);
                // java.time gives the month length, so February 2024 yields 29 cells and February
                // 2023 yields 28.
                YearMonth current = YearMonth.of(year, month);
                MonthPage monthCell = new MonthPage(julianDay, current.lengthOfMonth());

                ArrayList daysInMonth = new ArrayList(current.lengthOfMonth());
                for (int i = 0; i < current.lengthOfMonth(); i++) {
                    Time day = new Time(time.timezone);
                    day.setJulianDay(i + julianDay);
                    day.normalize(true);
                    daysInMonth.add(new DayCell(i + julianDay, day.monthDay, day.weekDay, true));
                }
                monthCell.selectedJulianDay = ((DayCell) daysInMonth.get(0)).julianDay;
                if (firstDay.year == time.year && firstDay.month == time.month) {
                    monthCell.selectedJulianDay = Time.getJulianDay(time.toMillis(false), time.gmtoff);
                }
                monthCell.days = daysInMonth;
                months.add(monthCell);
            }
        }
        return months;
    }

    /**
     * Returns consecutive pages covering the Julian days from the start of 1970 to the day before
     * the start of 2037. Each page ends just before a day whose weekday is weekStart, and it
     * selects time's day only when that day falls inside the page.
     */
    static ArrayList buildWeekCells(Time time, int weekStart) {
        ArrayList months = new ArrayList();
        Time firstDay = new Time(time.timezone);
        firstDay.year = 1970;
        firstDay.normalize(true);
        int startingJulianDay = Time.getJulianDay(firstDay.toMillis(false), firstDay.gmtoff);
        firstDay = new Time(time.timezone);
        firstDay.year = 2037;
        firstDay.normalize(true);
        // Subtracting one makes the range stop at the last day of 2036.
        int endingJulianDay = Time.getJulianDay(firstDay.toMillis(false), firstDay.gmtoff) - 1;
        int selectionDay = Time.getJulianDay(time.toMillis(false), time.gmtoff);
        // Only the page start is tested against endingJulianDay, so the final seven-day page can
        // run past it.
        while (startingJulianDay <= endingJulianDay) {
            Time firstDayWeek = new Time(time.timezone);
            firstDayWeek.setJulianDay(startingJulianDay);
            firstDayWeek.normalize(true);
            int offset;
            // offset is the number of days from the page start up to the next weekStart day, so
            // only the first page can be short. With weekStart 0 and a Thursday start (weekDay 4),
            // offset is 7 - 4 = 3. With weekStart 1 and a Sunday start, offset is 7 - (7 - 1) = 1.
            if (firstDayWeek.weekDay != weekStart) {
                offset = 7 -
                        (weekStart > firstDayWeek.weekDay
                                ? 7 - Math.abs(firstDayWeek.weekDay - weekStart)
                                : Math.abs(firstDayWeek.weekDay - weekStart));
            } else {
                // A page that starts on weekStart gets all seven days, and every page after the
                // first starts there.
                offset = 7;
            }
            MonthPage monthCell = new MonthPage(startingJulianDay, offset);
            ArrayList daysInMonth;
            daysInMonth = new ArrayList(monthCell.dayCount);
            int selectedDayIndex = -1;
            for (int i = 0; i < monthCell.dayCount; i++) {
                Time day = new Time(time.timezone);
                // selectedDayIndex stays -1 unless time's day lies inside this page, in which case
                // the page selects its first day.
                if (monthCell.startJulianDay + i == selectionDay) {
                    selectedDayIndex = i;
                }
                day.setJulianDay(monthCell.startJulianDay + i);
                day.normalize(true);
                daysInMonth.add(new DayCell(monthCell.startJulianDay + i, day.monthDay, day.weekDay, true));
            }
            monthCell.selectedJulianDay = ((DayCell) daysInMonth.get(0)).julianDay;
            if (selectedDayIndex != -1) {
                monthCell.selectedJulianDay = ((DayCell) daysInMonth.get(selectedDayIndex)).julianDay;
            }
            monthCell.days = daysInMonth;
            // Moving forward by offset puts the next page exactly on a weekStart day.
            startingJulianDay += offset;

            months.add(monthCell);
        }
        return months;
    }

    /**
     * DateUtils numbers weekdays from 1 (Sunday) to 7 (Saturday), so index 0 holds Sunday, and
     * each shortest name is upper-cased.
     */
    public static String[] getDayOfWeekNames() {
        String[] strings = new String[7];
        for (int i = 1; i <= 7; i++) {
            strings[i - 1] = DateUtils.getDayOfWeekString(i, DateUtils.LENGTH_SHORTEST).toUpperCase();
        }
        return strings;
    }

    /**
     * Returns the measured height of an empty TextView whose text size is dp scaled by
     * scaleByDensity. The width is capped at the screen width and the height is unconstrained, so
     * the result is one line's height at that size.
     */
    public static int measureTextHeight(Context context, int dp, DisplayMetrics displayMetrics) {
        TextView textView = new TextView(context);
        textView.setText("");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MonthHelper.scaleByDensity(dp, displayMetrics, CalendarUtils.isLargeScreen(textView.getContext())));
        int width = UiUtils.getScreenWidth();

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        textView.measure(widthMeasureSpec, heightMeasureSpec);

        return textView.getMeasuredHeight();
    }

    /**
     * Builds a one-page list for the month holding time, using the same steps as buildMonthCells.
     * Since firstDay takes time's year and month, the selection ends on time's own day whenever
     * normalizing keeps them.
     */
    static ArrayList buildInitialMonthCells(Time time) {
        ArrayList months = new ArrayList();
        Time firstDay = new Time(time.timezone);
        firstDay.year = time.year;
        firstDay.month = time.month;
        firstDay.normalize(true);
        int julianDay = Time.getJulianDay(firstDay.toMillis(false), firstDay.gmtoff);
        YearMonth current = YearMonth.of(firstDay.year, firstDay.month + 1);
        MonthPage monthCell = new MonthPage(julianDay, current.lengthOfMonth());

        ArrayList daysInMonth = new ArrayList(current.lengthOfMonth());
        for (int i = 0; i < current.lengthOfMonth(); i++) {
            Time day = new Time(time.timezone);
            day.setJulianDay(i + julianDay);
            day.normalize(true);
            daysInMonth.add(new DayCell(i + julianDay, day.monthDay, day.weekDay, true));
        }
        monthCell.selectedJulianDay = ((DayCell) daysInMonth.get(0)).julianDay;
        if (firstDay.year == time.year && firstDay.month == time.month) {
            monthCell.selectedJulianDay = Time.getJulianDay(time.toMillis(false), time.gmtoff);
        }
        monthCell.days = daysInMonth;
        months.add(monthCell);
        return months;
    }

    /**
     * Builds a single seven-day page that starts on the weekStart day on or before time.
     */
    static ArrayList buildInitialWeekCells(Time time, int weekStart) {
        ArrayList months = new ArrayList();
        int selectionDay = Time.getJulianDay(time.toMillis(false), time.gmtoff);
        // offset is how many days time falls after the latest weekStart day, from 0 to 6. With
        // weekStart 1 (Monday) and a Sunday (weekDay 0), it is 7 - 1 = 6, so the page starts six
        // days back.
        int offset = weekStart > time.weekDay
                ? 7 - Math.abs(time.weekDay - weekStart)
                : Math.abs(time.weekDay - weekStart);

        // Because offset runs from 0 to 6, this page always holds selectionDay at index offset, so
        // the search below finds it.
        MonthPage monthCell = new MonthPage(selectionDay - offset, 7);
        ArrayList daysInWeek;
        daysInWeek = new ArrayList(monthCell.dayCount);
        int selectedDayIndex = -1;
        for (int i = 0; i < monthCell.dayCount; i++) {
            Time day = new Time(time.timezone);
            if (monthCell.startJulianDay + i == selectionDay) {
                selectedDayIndex = i;
            }
            day.setJulianDay(monthCell.startJulianDay + i);
            day.normalize(true);
            daysInWeek.add(new DayCell(monthCell.startJulianDay + i, day.monthDay, day.weekDay, true));
        }
        monthCell.selectedJulianDay = ((DayCell) daysInWeek.get(0)).julianDay;
        if (selectedDayIndex != -1) {
            monthCell.selectedJulianDay = ((DayCell) daysInWeek.get(selectedDayIndex)).julianDay;
        }
        monthCell.days = daysInWeek;
        months.add(monthCell);
        return months;
    }

    /**
     * The month comes from selected and the zone from time. The selection is always selected's
     * day, even though it is not checked to fall in that month.
     */
    public static MonthPage getMonthFor(Time time, Time selected) {
        Time firstDay = new Time(time.timezone);
        firstDay.year = selected.year;
        firstDay.month = selected.month;
        firstDay.normalize(true);
        int julianDay = Time.getJulianDay(firstDay.toMillis(false), firstDay.gmtoff);

        YearMonth current = YearMonth.of(firstDay.year, firstDay.month + 1);
        MonthPage monthCell = new MonthPage(julianDay, current.lengthOfMonth());

        ArrayList daysInMonth = new ArrayList(current.lengthOfMonth());
        for (int i = 0; i < current.lengthOfMonth(); i++) {
            Time day = new Time(time.timezone);
            day.setJulianDay(i + julianDay);
            day.normalize(true);
            daysInMonth.add(new DayCell(i + julianDay, day.monthDay, day.weekDay, true));
        }
        monthCell.selectedJulianDay = Time.getJulianDay(selected.toMillis(false), selected.gmtoff);
        monthCell.days = daysInMonth;
        return monthCell;
    }

    /**
     * Returns a fifth of one seventh of the screen width. The division by seven is done in
     * integers first, so a 1080 px width gives 154 * 0.2 = 30.8, which truncates to 30.
     */
    public static int getSpacing() { return (int) ((UiUtils.getScreenWidth() / 7) * 0.2f); }

    /**
     * The sizes 9 and 14 go through scaleByDensity, so they follow the font scale up to its cap.
     */
    static int getSmallTextSize(Context context) {
        return scaleByDensity(9, context.getResources().getDisplayMetrics(),
                CalendarUtils.isLargeScreen(context));
    }

    static int getMediumTextSize(Context context) {
        return scaleByDensity(14, context.getResources().getDisplayMetrics(),
                CalendarUtils.isLargeScreen(context));
    }

    /**
     * Takes the height left after the status, action and navigation bars and the dimension inset,
     * and splits it into six equal rows. Integer division drops the remainder.
     */
    public static int getCellHeight(Context context) {
        return (UiUtils.getDisplayHeight(context) - UiUtils.getStatusBarHeight(context)
                - UiUtils.getActionBarHeight(context) - UiUtils.getNavigationBarHeight(context)
                - context.getResources().getDimensionPixelSize(DimenIds.cellHeightInset)) / 6;
    }

    /**
     * On small screens the month view gets half of the space below the status and action bars. The
     * top and middle insets are then removed, along with the padding once for each side.
     */
    public static int getMonthViewHeight(Context context) {
        final int margin = UiUtils.getStatusBarHeight(context) + UiUtils.getActionBarHeight(context);
        int height = UiUtils.getScreenHeight() - margin;
        if (!CalendarUtils.isLargeScreen(context)) height = (int) (height * 0.5f);
        return height
                - context.getResources().getDimensionPixelSize(DimenIds.monthViewInsetTop)
                - context.getResources().getDimensionPixelSize(DimenIds.monthViewInsetMiddle)
                - context.getResources().getDimensionPixelSize(DimenIds.monthViewPadding)
                - context.getResources().getDimensionPixelSize(DimenIds.monthViewPadding);
    }

    public static boolean isChildAdvanceMode(Context context) {
        // Child advance mode reads as off whenever advance mode is not active, whatever is stored.
        if (!isAdvanceMode(context)) return false;
        return GeneralPreferences.getSharedPreferences(context)
                .getBoolean("preference_display_month_child_advance_mode", false);
    }

    public static boolean isAdvanceMode(Context context) {
        // An unset mode defaults to 1, which is not advance mode. Large screens never count.
        return 1 != GeneralPreferences.getSharedPreferences(context).getInt("preference_display_month_mode", 1)
                && !CalendarUtils.isLargeScreen(context);
    }

    public static int scaleByDensity(int value,
                                     DisplayMetrics displayMetrics, boolean isLarge) {
        // The scaled density is capped at 2.8 on large screens and 3.2 elsewhere. For example, 14
        // at a scaled density of 3.5 on a small screen gives round(44.8) = 45.
        return Math.round(value * Math.min(displayMetrics.scaledDensity, isLarge ? 2.8f : 3.2f));
    }

    /**
     * apply writes the value in the background, and isChildAdvanceMode still reports false while
     * advance mode is off.
     */
    static void setChildAdvanceMode(Context context, boolean isAdvance) {
        GeneralPreferences.getSharedPreferences(context).edit()
                .putBoolean("preference_display_month_child_advance_mode", isAdvance).apply();
    }

    /**
     * The base width is half the screen on large screens, and week mode uses a wider fraction than
     * month mode. A 1080 px month view gives about 84 px.
     */
    public static float getWeekNumberWidth(boolean isLargeScreen, boolean isWeek) {
        int width = isLargeScreen ? UiUtils.getScreenWidth() / 2 : UiUtils.getScreenWidth();
        float weekNumberWidth = 0.0f;
        if (isWeek) weekNumberWidth = width * .10555556f;
        if (!isWeek) weekNumberWidth = width * 0.07777778f;
        return weekNumberWidth;
    }
}
