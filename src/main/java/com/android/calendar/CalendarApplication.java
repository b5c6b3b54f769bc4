/*
 * Makes the application its own Hilt component manager, built by hand. One AppComponent serves the
 * whole process: it supplies Hilt's fragment-context flag and binds the main activity's event
 * lifecycle and weather controller. ActivityComponent hands out a fragment component builder that
 * ignores the fragment it is given. FragmentComponent implements each fragment injector, and all
 * of its inject methods are empty.
 */
package com.android.calendar;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.android.calendar.base.EventChangeCalendarLifecycle;
import com.android.calendar.newmonth.MonthFragment;
import com.android.calendar.settings.Store;
import com.android.calendar.weather.WeatherController;
import com.android.calendar.week.WeekFragment;
import com.android.calendar.week.WeekFragmentInjector;
import com.android.calendar.year.YearFragment;

import java.util.Collections;
import java.util.Set;

import app.agenda.AgendaFragment;
import app.agenda.AgendaFragmentListener;
import calendar.search.SearchFragment;
import calendar.ui.LifecycleInjector;
import calendar.ui2.CalendarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app, with the components Hilt's runtime asks for written by hand: the application's, which
 * binds the main activity's observers, the activity's, which builds the fragments' component, and
 * the fragments', whose injectors have nothing to inject.
 */
public class CalendarApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Created with the application, so each generatedComponent call returns this same instance.
     */
    private final Object component = new AppComponent();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so Store is ready before the
        // first screen.
        Store.init(this);
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    static final class AppComponent implements GeneratedComponent, ActivityBinder,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set means the flag is not supplied, so Hilt keeps its default for the
            // getContext fix.
            return Collections.emptySet();
        }

        @Override
        public void bind(AllInOneActivity activity) {
            // Each bind call creates a new lifecycle and controller for that activity.
            LifecycleInjector.setEventLifecycle(activity, new EventChangeCalendarLifecycle(activity));
            // The controller gets the application context, not the activity.
            ActivityWeatherBinder.bindWeatherController(activity, new WeatherController(activity.getApplicationContext()));
        }
    }

    /** The calendar activities' component. */
    public static final class ActivityComponent implements GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // The fragment is not kept, so every component built is the same for every
                    // fragment.
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    // Each build returns a new, stateless FragmentComponent.
                    return new FragmentComponent();
                }
            };
        }
    }

    /**
     * Implementing every fragment injector lets any of these fragments cast the component to its
     * own injector type.
     */
    static final class FragmentComponent implements GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
            com.android.calendar.year.FragmentInjector, WeekFragmentInjector, monthdata.FragmentComponent,
            calendar.ui2.FragmentInjector, calendar.search.FragmentInjector, AgendaFragmentListener {
        @Override
        public void inject(YearFragment fragment) {
        }

        @Override
        public void inject(WeekFragment fragment) {
        }

        @Override
        public void injectFragment(MonthFragment fragment) {
        }

        @Override
        public void inject(CalendarFragment fragment) {
        }

        @Override
        public void inject(SearchFragment fragment) {
        }

        @Override
        public void attachAgenda(AgendaFragment fragment) {
        }
    }
}
