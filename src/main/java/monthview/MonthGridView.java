/*
 * Builds the cell list for one month page and the matching week-number rows. getDays pads the
 * month's days to a grid, marks each real day as weekend or today, and refills the weekKeys and
 * weekNumbers fields. refreshLayout hands weekNumbers to weekView, so it shows the result of the
 * latest getDays call. isWeekMode reports true for every instance.
 */
package monthview;

import android.text.format.Time;
import android.util.SparseBooleanArray;
import android.view.View;

import com.android.calendar.CalendarUtils;
import com.android.calendar.newmonth.MonthHelper;
import com.android.calendar.newmonth.MonthPagerAdapter;
import com.android.calendar.newmonth.MonthPagerHolder;

import java.util.ArrayList;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

import model.DayCell;
import monthdata.WeekNumberItem;

public class MonthGridView
extends MonthPagerHolder {
    public MonthGridView(View view, MonthPagerAdapter.MonthAdapterListener monthAdapterListener) {
        super(view, monthAdapterListener);
    }

    @Override
    public ArrayList getDays() {
        // days must hold at least one DayCell, since its first and last entries are read without a
        // check.
        ArrayList days = this.month.days;
        ArrayList list = new ArrayList<>();
        DayCell firstDay = (DayCell)days.get(0);
        if (MonthHelper.isAdvanceMode(this.context)) {
            // The leading count is the number of week days from weekStart to the first day,
            // wrapping past the week's end. weekStart 1 and first weekDay 3 give 2. weekStart 1
            // and first weekDay 0 give 7 - 1 = 6. Equal values give 0.
            int weekDayDistance = Math.abs(firstDay.weekDay - this.weekStart);
            int leadingCount = weekDayDistance;
            if (this.weekStart > firstDay.weekDay) {
                leadingCount = 7 - weekDayDistance;
            }
            // empty placeholder cells before the first day of the month
            for (int i = 0; i < leadingCount; ++i) {
                list.add(new IdentifiableItem(-107));
            }
            list.addAll(days);
        } else {
            int firstJulianDay = firstDay.julianDay;
            int weekDayDistance = Math.abs(firstDay.weekDay - this.weekStart);
            int leadingCount = weekDayDistance;
            if (this.weekStart > firstDay.weekDay) {
                leadingCount = 7 - weekDayDistance;
            }
            // trailing days of the previous month
            for (int i = 0; i < leadingCount; ++i) {
                Time time = new Time(this.timeZoneId);
                int julianDay = firstJulianDay - leadingCount + i;
                time.setJulianDay(julianDay);
                time.normalize(true);
                list.add(new DayCell(julianDay, time.monthDay, time.weekDay, false));
            }
            list.addAll(days);
            // fill the rest of the 6x7 grid with days of the next month
            int trailingCount = 42 - list.size();
            int lastJulianDay = ((DayCell)days.get(days.size() - 1)).julianDay;
            for (int i = 0; i < trailingCount; ++i) {
                Time time = new Time(this.timeZoneId);
                // Days continue from lastJulianDay + 1 onward, hence the + 1 on both the time and
                // the cell.
                int julianDay = lastJulianDay + i;
                time.setJulianDay(julianDay + 1);
                time.normalize(true);
                list.add(new DayCell(julianDay + 1, time.monthDay, time.weekDay, false));
            }
        }
        this.weekKeys = new SparseBooleanArray();
        this.weekNumbers = new ArrayList();
        // Placeholders are skipped. Days sharing a week key add one WeekNumberItem, highlighted
        // when any of its days is today.
        for (Identifiable identifiable : (ArrayList<Identifiable>)list) {
            if (identifiable instanceof IdentifiableItem) {
                continue;
            }
            DayCell dayCell = (DayCell)identifiable;
            // Only weekDay 0 counts as weekend.
            dayCell.isWeekend = dayCell.weekDay == 0;
            dayCell.isToday = dayCell.julianDay == this.todayJulianDay;
            Time time = new Time(this.timeZoneId);
            time.normalize(true);
            time.setJulianDay(dayCell.julianDay);
            int weekKey = CalendarUtils.getWeekKey(time.toMillis(false), this.context);
            if (this.weekKeys.get(weekKey, false)) {
                if (dayCell.isToday) {
                    // Replaces the most recent week item, which belongs to this key as long as
                    // days of one week sit next to each other, as they do in this list.
                    this.weekNumbers.set(this.weekNumbers.size() - 1, new WeekNumberItem(weekKey, true));
                }
                continue;
            }
            this.weekKeys.put(weekKey, true);
            this.weekNumbers.add(new WeekNumberItem(weekKey, dayCell.isToday));
        }
        return list;
    }

    @Override
    public boolean isWeekMode() {
        return true;
    }

    @Override
    public void refreshLayout() {
        // Shows the week numbers built by the most recent getDays call.
        this.weekView.setItems(this.weekNumbers, true);
    }
}
