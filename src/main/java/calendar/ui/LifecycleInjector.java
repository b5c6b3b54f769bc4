/*
 * Static setter that stores the lifecycle observer in a CalendarBaseActivity, which onCreate then
 * reads.
 */
package calendar.ui;

import com.android.calendar.base.EventChangeCalendarLifecycle;

public abstract class LifecycleInjector {
    public static void setEventLifecycle(CalendarBaseActivity instance, EventChangeCalendarLifecycle lifecycle) {
        instance.eventLifecycle = lifecycle;
    }
}
