package monthview;

import android.text.format.Time;
import android.util.SparseBooleanArray;
import android.view.View;

import com.android.calendar.CalendarUtils;
import com.android.calendar.newmonth.MonthHelper;
import com.android.calendar.newmonth.MonthAdapter2;
import com.android.calendar.newmonth.MonthPagerHolder;

import java.util.ArrayList;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

import model.DayCell;
import monthdata.WeekNumberItem;

public class MonthGridView
extends MonthPagerHolder {
    public MonthGridView(View view, MonthAdapter2.MonthAdapterListener monthAdapterListener) {
        super(view, monthAdapterListener);
    }

    @Override
    public ArrayList getDays() {
        ArrayList days = this.month.days;
        ArrayList list = new ArrayList<>();
        DayCell firstDay = (DayCell)days.get(0);
        if (MonthHelper.isAdvanceMode(this.context)) {
            // weekStart 1 with a first day on weekday 0 gives 7 - 1 = 6 leading cells. weekStart 0
            // with weekday 3 gives 3.
            int n = Math.abs(firstDay.weekDay - this.weekStart);
            int n2 = n;
            if (this.weekStart > firstDay.weekDay) {
                n2 = 7 - n;
            }
            // empty placeholder cells before the first day of the month
            for (int i = 0; i < n2; ++i) {
                list.add(new IdentifiableItem(-107));
            }
            list.addAll(days);
        } else {
            int n = firstDay.julianDay;
            int n3 = Math.abs(firstDay.weekDay - this.weekStart);
            int n4 = n3;
            if (this.weekStart > firstDay.weekDay) {
                n4 = 7 - n3;
            }
            // trailing days of the previous month
            for (n3 = 0; n3 < n4; ++n3) {
                Time time = new Time(this.timeZoneId);
                int n5 = n - n4 + n3;
                time.setJulianDay(n5);
                time.normalize(true);
                list.add(new DayCell(n5, time.monthDay, time.weekDay, false));
            }
            list.addAll(days);
            // fill the rest of the 6x7 grid with days of the next month
            n3 = 42 - list.size();
            n = ((DayCell)days.get(days.size() - 1)).julianDay;
            for (n4 = 0; n4 < n3; ++n4) {
                Time time = new Time(this.timeZoneId);
                int n6 = n + n4;
                time.setJulianDay(n6 + 1);
                time.normalize(true);
                list.add(new DayCell(n6 + 1, time.monthDay, time.weekDay, false));
            }
        }
        this.selectedDays = new SparseBooleanArray();
        this.dayList = new ArrayList();
        // Placeholders are skipped. Days sharing a week key add one WeekNumberItem, highlighted
        // when any of its days is today.
        for (Identifiable identifiable : (ArrayList<Identifiable>)list) {
            if (identifiable instanceof IdentifiableItem) {
                continue;
            }
            DayCell dayCell = (DayCell)identifiable;
            dayCell.isWeekend = dayCell.weekDay == 0;
            dayCell.isToday = dayCell.julianDay == this.todayJulianDay;
            Time time = new Time(this.timeZoneId);
            time.normalize(true);
            time.setJulianDay(dayCell.julianDay);
            int n = CalendarUtils.getWeekKey(time.toMillis(false), this.context);
            if (this.selectedDays.get(n, false)) {
                if (dayCell.isToday) {
                    this.dayList.set(this.dayList.size() - 1, new WeekNumberItem(n, true));
                }
                continue;
            }
            this.selectedDays.put(n, true);
            this.dayList.add(new WeekNumberItem(n, dayCell.isToday));
        }
        return list;
    }

    @Override
    public boolean isWeekMode() {
        return true;
    }

    @Override
    public void refreshLayout() {
        this.weekView.setItems(this.dayList, true);
    }
}
