package monthdata;

import com.android.calendar.newmonth.MonthFragment;

/**
 * Hilt entry point. The fragment component implements it so the month's Hilt base can inject
 * MonthFragment.
 */
public interface FragmentComponent {
    void injectFragment(MonthFragment fragment);
}
