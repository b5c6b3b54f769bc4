/*
 * Shows a week row as a date range from its first day up to the start of the day after its last,
 * formatted in the display time zone.
 */
package viewholders;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.android.calendar.CalendarUtils;
import com.android.calendar.ResIdGroupZ;

import calendar.ui.AgendaItemViewHolder;
import calendar.ui.Identifiable;

import model.AgendaWeek;

public class DateRangeViewHolder extends AgendaItemViewHolder {

    private TextView rangeView;

    public DateRangeViewHolder(View itemView) {
        super(itemView);

        rangeView = itemView.findViewById(ResIdGroupZ.label);
    }

    @Override
    public void bind(Identifiable item, int position) {
        // The row must be an AgendaWeek; the adapter gives this holder only week rows.
        AgendaWeek week = (AgendaWeek) item;

        final String tz = CalendarUtils.getTimeZone(context, null);

        // The Time is rebuilt only when the display zone has changed since the last bind, so later
        // binds reuse it.
        if (!TextUtils.equals(tz, time.timezone)) {
            this.timezone = tz;
            this.time = new Time(tz);
        }

        // Shows the date with year and abbreviated month, and no time of day.
        final int flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH;

        final long startMillis = time.setJulianDay(week.startDay);
        // The same Time object is reused, so startMillis must be captured before the second
        // setJulianDay changes it. With startDay 100 and dayCount 7, the range ends as day 107 starts.
        final long endMillis = time.setJulianDay(week.startDay + week.dayCount);

        stringBuilder.setLength(0);

        final String rangeText = DateUtils.formatDateRange(context, formatter, startMillis, endMillis, flag, timezone).toString();
        rangeView.setText(rangeText);
    }
}
