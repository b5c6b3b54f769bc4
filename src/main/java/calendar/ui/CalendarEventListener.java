package calendar.ui;

import com.android.calendar.base.CalendarBaseEvent;

/**
 * What CalendarBaseActivity hands its events on to: the content fragment, once it is ready.
 */
public interface CalendarEventListener {
    boolean isReady();

    void onEventChanged(CalendarBaseEvent event);
}
