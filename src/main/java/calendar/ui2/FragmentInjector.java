package calendar.ui2;

/**
 * Hilt entry point. The fragment component implements it so BaseCalendarFragment can inject
 * CalendarFragment.
 */
public interface FragmentInjector {
    void inject(CalendarFragment fragment);
}
