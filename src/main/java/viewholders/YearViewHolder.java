/*
 * Shows a year header row with the year of its DayItem, keeping a Time in the current display time
 * zone.
 */
package viewholders;

import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.android.calendar.CalendarUtils;
import com.android.calendar.ResIdGroupZ;

import calendar.search.DayItem;

import calendar.ui.AgendaItemViewHolder;
import calendar.ui.Identifiable;

public class YearViewHolder extends AgendaItemViewHolder {

    private TextView titleView;

    public YearViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(ResIdGroupZ.label);
    }

    @Override
    public void bind(Identifiable item, int position) {
        DayItem yearItem = (DayItem) item;

        final String tz = CalendarUtils.getTimeZone(context, null);

        // The Time is replaced only when the display zone differs from the zone it was built in.
        if (!TextUtils.equals(tz, time.timezone)) {
            this.timezone = tz;
            this.time = new Time(tz);
        }

        // Only the year field is set, so the title shows the item's year.
        time.year = yearItem.year;
        titleView.setText("" + time.year);
    }
}
