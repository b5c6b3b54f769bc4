/*
 * Shows a week view pane. A ViewSwitcher holds two WeekView pages, the current one and an
 * off-screen one, both built by makeView once onInit installs this fragment as the factory, and
 * both sharing one EventLoader. Lifecycle callbacks start and stop the loader's background thread
 * and pass resume, cleanup and release on to both pages. Data changes, refreshes and weather
 * updates from the AccountSelectionViewModel redraw the visible page and reset the hidden one. In
 * portrait an all-day agenda list is shown, and each event batch reported through onEventsLoaded
 * also updates a header with that day's weather.
 */
package com.android.calendar.week;

import agenda.AgendaAdapter;

import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherInfo;
import app.weather.util.WeatherUtils;

import android.os.Bundle;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.CalendarUtils;
import com.android.calendar.EventLoader;
import com.android.calendar.LayoutIds;
import com.android.calendar.UiUtils;
import com.android.calendar.ViewIds;

import com.android.calendar.base.CalendarBaseEvent;

import java.util.ArrayList;

import kotlin.Pair;

public class WeekFragment extends HiltFragmentBase
        implements ViewSwitcher.ViewFactory, WeekView.Listener {
    private EventLoader dataSource;
    /**
     * Set to null in onRelease, and onRefresh, onReload and refreshViews return early in that
     * case.
     */
    private ViewSwitcher viewSwitcher;
    private RecyclerView allDayList;
    /**
     * Set only in portrait. In landscape it stays null, and onEventsLoaded then returns without
     * touching the header.
     */
    private AgendaAdapter allDayAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private TextView emptyText;
    private ImageView weatherIcon;
    private TextView weatherText;
    private TextView todayButton;

    public static WeekFragment newInstance(
            Bundle args) {
        WeekFragment f = new WeekFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public AccountSelectionViewModel createViewModel() {
        // Scoped to the activity, so every owner that asks the same activity gets this same view
        // model instance.
        return new ViewModelProvider(requireActivity())
                .get(AccountSelectionViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every WeekView built in makeView receives this loader. It is started in onResume and
        // stopped in onPause.
        dataSource = new EventLoader(getContext());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.week_fragment, container, /* attachToRoot= */ false);
        emptyText = v.findViewById(ViewIds.empty_text);
        weatherText = v.findViewById(ViewIds.weather_text);
        weatherIcon = v.findViewById(ViewIds.weather_icon);
        viewSwitcher = v.findViewById(ViewIds.switcher);
        // Reads viewSwitcher's layout params, so it must come after the lookup above.
        updateHeaderHeight();

        // The all-day list is only shown when CalendarUtils.isLandscape is false.
        if (CalendarUtils.isLandscape(getContext())) {
            v.findViewById(ViewIds.all_day_panel).setVisibility(View.GONE);
        } else {
            v.findViewById(ViewIds.all_day_panel).setVisibility(View.VISIBLE);

            allDayList = v.findViewById(ViewIds.all_day_list);
            layoutManager = new LinearLayoutManager(getContext());
            allDayList.setLayoutManager(layoutManager);

            allDayAdapter = new AgendaAdapter();
            allDayAdapter.setWeekMode(true);
            allDayList.setAdapter(allDayAdapter);
        }

        todayButton = v.findViewById(ViewIds.today_button);
        // The layout may not contain a today button, and the button is only wired when it is
        // present.
        if (todayButton != null) {
            todayButton.setVisibility(View.VISIBLE);
            todayButton.setOnClickListener(this::onTodayClicked);
        }

        return v;
    }

    private void onTodayClicked(View view) {
        switchView(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((WeekView) viewSwitcher.getCurrentView()).cleanup();
        ((WeekView) viewSwitcher.getNextView()).cleanup();
        // Both pages are cleaned up before the loader thread stops.
        dataSource.stopBackgroundThread();
    }

    @Override
    public void onResume() {
        super.onResume();
        dataSource.startBackgroundThread();
        WeekView view = (WeekView) viewSwitcher.getCurrentView();
        view.handleOnResume();
        view.restartCurrentTimeUpdates();
        // The off-screen view is resumed too, because onScrollToSelected can show it without
        // recreating it.
        view = (WeekView) viewSwitcher.getNextView();
        view.handleOnResume();
        view.restartCurrentTimeUpdates();
    }

    @Override
    public void onCalendarEvent(CalendarBaseEvent event) {
        super.onCalendarEvent(event);
        // Only DataChanged resets the pages here; every other event is left to the base class.
        if (CalendarBaseEvent.DataChanged.INSTANCE.equals(event)) {
            WeekView view = (WeekView) viewSwitcher.getCurrentView();
            view.clearCachedEvents();
            // Reselects the fragment's current time so the redraw below starts from it.
            view.setSelected(getSelectedTime(), false, false);
            view.clearSelectedEvent();
            view.redraw();

            // The hidden view only drops its caches. It is selected and redrawn when
            // onScrollToSelected brings it on screen.
            view = (WeekView) viewSwitcher.getNextView();
            view.clearCachedEvents();
            view.clearSelectedEvent();
        }
    }

    @Override
    public void onRefresh() {
        if (viewSwitcher == null) {
            return;
        }
        // Same steps as onReload: the visible page drops its selected event and redraws, while the
        // hidden page only drops its selection.
        WeekView view = (WeekView) viewSwitcher.getCurrentView();
        view.clearSelectedEvent();
        view.redraw();
        view = (WeekView) viewSwitcher.getNextView();
        view.clearSelectedEvent();
    }

    @Override
    public void onReload() {
        if (viewSwitcher == null) {
            return;
        }
        WeekView view = (WeekView) viewSwitcher.getCurrentView();
        view.clearSelectedEvent();
        view.redraw();
        view = (WeekView) viewSwitcher.getNextView();
        view.clearSelectedEvent();
    }

    @Override
    public void onScrollToSelected() {
        WeekView view = (WeekView) viewSwitcher.getCurrentView();
        // Zero means the selected time falls inside the visible page's range, so only the
        // selection moves and the pages are not swapped.
        if (view.compareToVisibleTimeRange(getSelectedTime()) == 0) {
            view.setSelected(getSelectedTime(), false, true);
        } else {
            // Clearing both animations makes the swap to the other page immediate.
            viewSwitcher.setInAnimation(null);
            viewSwitcher.setOutAnimation(null);
            view = (WeekView) viewSwitcher.getNextView();
            view.setSelected(getSelectedTime(), false, true);
            // Restores the page's own last scroll position before it is shown.
            view.restoreScroll(view.scrollPosition, true);
            view.redraw();
            // After showNext, the page prepared here is the current one and the old one becomes
            // the off-screen page.
            viewSwitcher.showNext();
            view.requestFocus();
            view.restartCurrentTimeUpdates();
        }
    }

    @Override
    public void onRelease() {
        ((WeekView) viewSwitcher.getCurrentView()).release();
        ((WeekView) viewSwitcher.getNextView()).release();
        viewSwitcher.reset();
        viewSwitcher = null;
        if (allDayAdapter != null) {
            allDayAdapter.clear();
        }
        if (allDayList != null) {
            // The adapter is cleared and detached from the list, so neither one keeps the old
            // events after release.
            allDayList.setAdapter(null);
        }
    }

    private void updateHeaderHeight() {
        if (getContext() == null) {
            return;
        }

        boolean isLandscape = CalendarUtils.isLandscape(getContext());
        // This runs from onCreateView before the view is attached, so the first layout uses the
        // height changed here in place.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) viewSwitcher.getLayoutParams();

        if (isLandscape) {
            // Landscape gives the switcher the full parent height.
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            // Portrait takes half of the height left after the status and action bars: a screen of
            // 2400 with a 100 status bar and a 160 action bar gives (2400 - 100 - 160) / 2 = 1070.
            layoutParams.height =
                    (UiUtils.getScreenHeight() - UiUtils.getStatusBarHeight(getContext()) - UiUtils.getActionBarHeight(getContext())) / 2;
        }
    }

    @Override
    public View makeView() {
        // Each page gets the activity, the activity's view model, the switcher, the shared loader
        // and this fragment as its listener.
        WeekView weekView = new WeekView(getActivity(),
                                         (AccountSelectionViewModel)
                                                 getViewModel(), viewSwitcher,
                                         dataSource, 7,
                this);
        weekView.setId(1);
        weekView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // A new page starts selected at the time held by the view model.
        weekView.setSelected(
                ((AccountSelectionViewModel) getViewModel()).getTime(), false,
                false);
        return weekView;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // setFactory makes the ViewSwitcher call makeView for both pages, so the WeekView casts
        // elsewhere rely on onInit having run first.
        viewSwitcher.setFactory(this);
        viewSwitcher.getCurrentView().requestFocus();
        ((WeekView) viewSwitcher.getCurrentView()).redraw();
    }

    @Override
    public void onObserve() {
        // Weather is observed with the view lifecycle owner, so updates stop when the fragment's
        // view is destroyed.
        super.onObserve();

        ((AccountSelectionViewModel) getViewModel()).getWeatherLiveData().observe(getViewLifecycleOwner(),
                                        weather -> refreshViews(weather));
    }

    @Override
    public void onEventsLoaded(ArrayList events, int start) {
        if (allDayAdapter == null) {
            return;
        }
        // A null or empty batch becomes a fresh empty list, so the adapter always receives a list.
        if (events == null || events.isEmpty()) {
            allDayAdapter.setEvents(new ArrayList<>(), start);
        } else {
            allDayAdapter.setEvents(events, start);
        }
        // start is used as a Julian day for the header's weather lookup.
        updateHeader(start);
    }

    private void refreshViews(Pair weather) {
        // Called for each weather value observed in onObserve. The pair itself is not read here;
        // only the pages are refreshed.
        if (viewSwitcher == null) {
            return;
        }

        WeekView currentView = (WeekView) viewSwitcher.getCurrentView();
        // Both views reload when the weather changes, so the hidden view is not stale when it is
        // shown.
        currentView.refresh(true);

        WeekView nextView = (WeekView) viewSwitcher.getNextView();
        nextView.refresh(true);
    }

    private void updateHeader(int julianDay) {
        if (emptyText == null) {
            return;
        }
        // The latest weather pair from the view model. Its first item is a LocationWeatherInfo,
        // and WeatherUtils searches the whole pair for the day.
        Pair weather = ((AccountSelectionViewModel) getViewModel())
                .getWeatherLiveData().getValue();
        Time time = new Time(getSelectedTime().timezone);
        time.normalize(/* ignoreDaylightSavingTime= */ true);
        // The Julian day is turned into the start of that day in the selected time's timezone, and
        // these millis are what the weather lookup matches.
        long dayMillis = time.setJulianDay(julianDay);
        // Auto-size runs from 14 to 100 sp in steps of 1 for the empty states. The weather branch
        // lowers the minimum to 1, so long text can shrink further.
        weatherText.setAutoSizeTextTypeUniformWithConfiguration(14, 100, 1, TypedValue.COMPLEX_UNIT_SP);
        // Until the weather has a value, only the empty text is shown.
        if (weather == null) {
            weatherText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
            weatherIcon.setVisibility(View.GONE);
            weatherText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        LocationWeatherInfo location =
                (LocationWeatherInfo) weather.getFirst();
        WeatherInfo weatherInfo =
                WeatherUtils.findWeatherForDay(
                                           weather, dayMillis);
        // A day with no forecast shows the empty text, the same as having no weather at all.
        if (weatherInfo == null) {
            weatherText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
            weatherIcon.setVisibility(View.GONE);
            weatherText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            weatherText.setAutoSizeTextTypeUniformWithConfiguration(1, 100, 1, TypedValue.COMPLEX_UNIT_SP);
            StringBuilder builder = new StringBuilder();
            // The text is two spaces, the location name, " | ", the forecast text, then a trailing
            // space, e.g. "  Paris | Sunny ".
            builder.append("  ")
                   .append(location.getLocalizedName())
                   .append(" | ")
                   .append(weatherInfo.getLocalizedText(getContext()))
                   .append(" ");

            weatherText.setText(builder.toString());
            // The weather icon goes on the right of the text and is picked for the current icon
            // theme.
            weatherText.setCompoundDrawablesWithIntrinsicBounds(
                    /* left= */ 0,
                    /* top= */ 0,
                    /* right= */ weatherInfo.getIconResource(getIconTheme()),
                    /* bottom= */ 0);
            weatherIcon.setVisibility(View.VISIBLE);
            weatherText.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

}
