/*
 * Binds one agenda event row by reading its fields from the row's cursor at the stored position
 * and copying them into the AgendaEventItem. It formats the time range, shows the day number and
 * date label, and styles the title and chip background by the user's response to the event. The
 * last bound item is kept so that a tap opens that event's details with its start, end and all-day
 * flag. A row whose cursor is missing or closed leaves the views as they were.
 */
package viewholders;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.provider.CalendarContract.Attendees;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.calendar.CalendarUtils;
import com.android.calendar.ColorIds;
import com.android.calendar.EventLauncher;
import com.android.calendar.ResIdGroupE;
import com.android.calendar.ResIdGroupZ;

import java.util.TimeZone;

import calendar.ui.AgendaItemViewHolder;
import calendar.ui.EventParams;
import calendar.ui.Identifiable;

import model.AgendaEventItem;

public class EventViewHolder extends AgendaItemViewHolder {

    private final int defaultColor;
    private final int selectedColor;
    private final String untitledText;

    private AgendaEventItem lastItem;
    /**
     * Built with the time zone the base holder has when fields are initialised. It is used only as
     * scratch space for all-day conversion.
     */
    private Time allDayTime = new Time(timezone);
    private LinearLayout container;
    private TextView titleView;
    private TextView subtitleView;
    private TextView startView;
    private TextView dateView;
    private View indicator;

    public EventViewHolder(View itemView) {
        super(itemView);

        allDayTime.set(System.currentTimeMillis());
        titleView = itemView.findViewById(ResIdGroupZ.title);
        subtitleView = itemView.findViewById(ResIdGroupZ.subtitle);
        container = itemView.findViewById(ResIdGroupZ.container);
        startView = itemView.findViewById(ResIdGroupZ.label);
        dateView = itemView.findViewById(ResIdGroupZ.date_label);
        indicator = itemView.findViewById(ResIdGroupZ.indicator);

        Resources resources = itemView.getResources();
        untitledText = resources.getString(ResIdGroupE.no_title_label);

        selectedColor = resources.getColor(ColorIds.selected_text);
        defaultColor = resources.getColor(ColorIds.default_text);

        // Taps use lastItem, so a holder that was never successfully bound opens nothing.
        itemView.setOnClickListener(v -> onItemClick(v));

    }

    private void onItemClick(View view) {
        AgendaEventItem item = lastItem;

        if (item != null) {
            // The flags carry only whether the event is all day. startTime and endTime are the
            // values stored by the latest bind.
            EventParams params = EventParams.create(context, item.eventId, item.startTime,
                    item.endTime,
                    EventParams.buildFlags(0, item.allDay), null, -1L);

            EventLauncher.launchEventDetail(context, params);
        }
    }

    @Override
    public void bind(Identifiable item, int position) {
        AgendaEventItem event = (AgendaEventItem) item;

        Cursor eventCursor = event.cursor;
        if (eventCursor == null || eventCursor.isClosed()) {
            return;
        }
        // Every read below depends on this move to the row's position.
        eventCursor.moveToPosition(event.cursorPosition);

        boolean isAllDay = eventCursor.getInt(3) != 0;

        long start = eventCursor.getLong(7);
        long end = eventCursor.getLong(8);

        // For all-day events, start and end are converted with convertAllDay for the item's
        // startTime and endTime, which a tap passes on. The range text below still formats the raw
        // column values.
        if (isAllDay) {
            start = CalendarUtils.convertAllDay(allDayTime, start, timezone);
            end = CalendarUtils.convertAllDay(allDayTime, end, timezone);
        }
        event.startTime = start;
        event.endTime = end;
        event.allDay = isAllDay;
        // rawStartMillis keeps the unconverted start, even for all-day events.
        event.rawStartMillis = eventCursor.getLong(7);
        event.selfStatus = eventCursor.getInt(12);
        event.responseFlags = eventCursor.getInt(15);
        event.ownerAccount = eventCursor.getString(14);
        event.calendarAccount = eventCursor.getString(13);

        event.rowId = eventCursor.getLong(0);
        event.title = eventCursor.getString(1);

        int color = eventCursor.getInt(5);
        event.color = CalendarUtils.getEventColor(context, color);
        final int textColor = CalendarUtils.getTextColor(color);

        long eventStart = eventCursor.getLong(7);
        long eventEnd = eventCursor.getLong(8);
        final String eventTimezone = eventCursor.getString(16);
        final String displayedTimezone = CalendarUtils.getTimeZone(context, null);

        String tz = null;
        int flags = 0;
        // All-day ranges are formatted in UTC with no time of day. Timed ranges use the display
        // zone and show times.
        if (isAllDay) {
            tz = Time.TIMEZONE_UTC;
        } else {
            tz = displayedTimezone;
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }

        if (DateFormat.is24HourFormat(context)) {
            flags |= DateUtils.FORMAT_24HOUR;
        }
        stringBuilder.setLength(0);
        String dateRange = DateUtils.formatDateRange(context, formatter, eventStart, eventEnd, flags, tz).toString();

        // Append the displayed time zone when it differs from the event's own zone
        if (!isAllDay && !TextUtils.equals(displayedTimezone, eventTimezone)) {
            Time date = new Time(displayedTimezone);
            date.set(eventStart);
            // TimeZone.getTimeZone returns GMT for an unknown ID, so in that case the label falls
            // back to the raw zone string instead of a short name.
            TimeZone eventTimeZone = TimeZone.getTimeZone(displayedTimezone);
            String displayName;
            if (eventTimeZone != null && !eventTimeZone.getID().equals("GMT")) {
                // The short name follows daylight time at the event's start, so the same zone can
                // read differently in summer and winter.
                displayName = eventTimeZone.getDisplayName(date.isDst != 0, TimeZone.SHORT);
            } else {
                displayName = displayedTimezone;
            }
            dateRange = dateRange + " " + "(" + displayName + ")";
        }
        event.dateRange = dateRange;
        event.location = eventCursor.getString(2);


        // Sets time to the row's day; monthDay below is read from it.
        long julianTime = time.setJulianDay(event.julianDay);
        stringBuilder.setLength(0);
        final String dateViewText = CalendarUtils.formatDate(event.julianDay, julianDay, julianTime, context);
        stringBuilder.setLength(0);
        dateView.setText(dateViewText);
        startView.setText("" + time.monthDay);

        if (event.selected) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }

        int mode = 0;
        // Mode 2 means declined, 1 means invited, and 0 covers any other status.
        if (event.selfStatus == Attendees.ATTENDEE_STATUS_DECLINED) {
            mode = 2;
        } else if (event.selfStatus == Attendees.ATTENDEE_STATUS_INVITED) {
            mode = 1;
        } else {
            mode = 0;
        }

        // When no response flags are set and the event's owner is the calendar's account, the
        // plain style applies whatever the status.
        if (event.responseFlags == 0 && event.ownerAccount.equals(event.calendarAccount)) {
            mode = 0;
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        // Eight density-independent pixels, converted to pixels for this display.
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getContext().getResources().getDisplayMetrics());
        gradientDrawable.setCornerRadius(cornerRadius);

        // Invited events get an outlined chip in the event's text colour. Plain events get a chip
        // filled with the event colour. Declined events get a muted fill and a struck-through
        // title.
        if (mode == 1) {
            titleView.setTextColor(textColor);
            // Strike-through is cleared explicitly because a recycled view may still carry it from
            // a declined event.
            titleView.setPaintFlags(titleView.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);

            subtitleView.setTextColor(textColor);
            gradientDrawable.setStroke(2, textColor);
        } else if (mode == 0) {
            titleView.setTextColor(defaultColor);
            titleView.setPaintFlags(titleView.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);

            subtitleView.setTextColor(defaultColor);
            gradientDrawable.setColor(event.color);
        } else {
            titleView.setTextColor(selectedColor);
            titleView.setPaintFlags(titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            subtitleView.setTextColor(selectedColor);
            final int backgroundColor = CalendarUtils.getMutedColor(event.color);
            gradientDrawable.setColor(backgroundColor);
        }
        container.setBackground(gradientDrawable);

        // An empty title is replaced in the item as well as on screen.
        if (event.title == null || event.title.length() == 0) {
            event.title = untitledText;
        }
        titleView.setText(event.title);

        // The time-range line is hidden for all-day events, but its text is still set.
        if (!isAllDay) {
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        subtitleView.setText(event.dateRange);

        lastItem = event;
    }


}
