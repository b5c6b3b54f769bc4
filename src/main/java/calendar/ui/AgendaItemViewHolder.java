/*
 * Base holder for agenda list rows. On creation it captures the user's calendar time zone, today's
 * Julian day in that zone, a reusable Time and a Formatter over a shared StringBuilder. Binding an
 * Identifiable row is left to subclasses.
 */
package calendar.ui;

import android.content.Context;
import android.text.format.Time;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.CalendarUtils;

import java.util.Formatter;
import java.util.Locale;

public abstract class AgendaItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field initializers run right after super(view), so itemView is already set and timezone is
     * ready before the constructor body uses it.
     */
    public Context context = itemView.getContext();
    public String timezone = CalendarUtils.getTimeZone(context, null);
    public int julianDay;
    public Time time;
    public final StringBuilder stringBuilder;
    public final Formatter formatter;

    public AgendaItemViewHolder(View view) {
        super(view);
        Time now = new Time(timezone);
        long currentTimeMillis = System.currentTimeMillis();
        now.set(currentTimeMillis);
        // gmtoff is the zone offset in seconds, so this is the local calendar day rather than the
        // UTC one.
        julianDay = Time.getJulianDay(currentTimeMillis, now.gmtoff);
        time = new Time(timezone);
        // formatter writes into stringBuilder, which starts with room for 50 characters.
        stringBuilder = new StringBuilder(50);
        formatter = new Formatter(stringBuilder, Locale.getDefault());
    }

    public abstract void bind(Identifiable identifiable, int position);
}
