/*
 * Builds the lists of Julian day items the pager pages through: either a range of whole calendar
 * years or a single day.
 */
package calendar.ui2;

import android.text.format.Time;

import java.time.YearMonth;
import java.util.ArrayList;

abstract class DayListFactory {

    static ArrayList<JulianDayItem> buildDays(String timeZone) {

        ArrayList<JulianDayItem> days = new ArrayList<>();
        // Years 1970 to 2036 inclusive, 67 years of which 17 are leap years, give 24472 items.
        for (int year = 1970; year <= 2036; year++) {

            Time t = new Time(timeZone);
            t.year = year;
            for (int month = 1; month <= 12; month++) {
                t.month = month - 1;

                t.normalize(true);

                // Julian day of the month's normalized time; the month's remaining days are
                // numbered consecutively from it for lengthOfMonth() entries.
                final int jdFirst = Time.getJulianDay(t.toMillis(false), t.gmtoff);
                YearMonth yearMonth = YearMonth.of(year, month);
                for (int day = 0; day < yearMonth.lengthOfMonth(); day++) {
                    JulianDayItem dayItem = new JulianDayItem(jdFirst + day);
                    days.add(dayItem);
                }

            }
        }
        return days;
    }

    static ArrayList<JulianDayItem> buildDaysFor(Time day) {

        ArrayList<JulianDayItem> days = new ArrayList<>();

        int jdFirst = Time.getJulianDay(day.toMillis(false), day.gmtoff);
        days.add(new JulianDayItem(jdFirst));

        return days;
    }
}
