/*
 * Singleton that turns a screen tag into its fragment. It reuses a fragment already registered
 * with the FragmentManager under that tag, and otherwise builds a new one from the bundle. Tags
 * come from the mapper returned by getTagMapper, which produces the same strings createFragment
 * switches on.
 */
package calendar.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.agenda.AgendaFragment;
import calendar.recentsearch.RecentSearchCalendarFragment;
import calendar.search.SearchFragment;
import calendar.ui2.CalendarFragment;

import com.android.calendar.newmonth.MonthFragment;
import com.android.calendar.week.WeekFragment;
import com.android.calendar.year.YearFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    private FragmentFactory() {
    }

    /**
     * Tags outside these seven throw UnsupportedOperationException.
     */
    private final Fragment createFragment(String tag, Bundle bundle) {
        switch (tag) {
            case "DAY_CALENDAR":
                return CalendarFragment.newInstance(bundle);
            case "MONTH_CALENDAR":
                return MonthFragment.newInstance(bundle);
            case "AGENDA_CALENDAR":
                return AgendaFragment.newInstance(bundle);
            case "SEARCH_CALENDAR":
                return SearchFragment.newInstance(bundle);
            case "RECENT_SEARCH_CALENDAR":
                return RecentSearchCalendarFragment.newInstance(bundle);
            case "WEEK_CALENDAR":
                return WeekFragment.newInstance(bundle);
            case "YEAR_CALENDAR":
                return YearFragment.newInstance(bundle);
            default:
                throw new UnsupportedOperationException("Tag " + tag + " not yet define");
        }
    }

    public final Fragment getOrCreateFragment(String tag, FragmentManager fragmentManager, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // An existing fragment is returned as is and the bundle is ignored. A new fragment is not
        // added to the manager here, so later lookups find it only if the caller adds it under the
        // same tag.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(tag, bundle);
        }
        return fragment;
    }

    public final Function1<Integer, String> getTagMapper() {
        return tagMapper;
    }

    private static final Function1 tagMapper;

    static {
        // The getter and this field hand out the single shared TagMapper instance.
        tagMapper = TagMapper.INSTANCE;
    }
}
