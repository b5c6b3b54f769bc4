/*
 * Shows calendar days as pages in a ViewPager2 backed by DayAdapter, one page per Julian day.
 * onCreateView finds the pager and its inner RecyclerView, onInit builds and fills the adapter,
 * and onRelease tears it down, so onInit must run after the view exists. Page changes write the
 * selected Julian day back, and refresh and reload calls rebuild or rebind the list. Weather from
 * the shared view model is pushed into the adapter, and each page's previous and next buttons call
 * back through NavigationListener.
 */
package calendar.ui2;

import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.EventLoader;
import com.android.calendar.LayoutIds;
import com.android.calendar.ViewIds;
import com.android.calendar.base.CalendarBaseEvent;

import kotlin.Pair;

public class CalendarFragment extends BaseCalendarFragment implements DayAdapter.NavigationListener {

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Maps the page index to its day, so the adapter's list must be in place whenever a
            // page is selected.
            setSelectedJulianDay(adapter.getDays().get(position).julianDay);
        }
    };
    private EventLoader eventLoader;
    private ViewPager2 pager;
    private RecyclerView dayRecycler;
    private DayAdapter adapter;

    private int getCurrentPosition() {
        if (pager == null) return -1;

        return pager.getCurrentItem();
    }

    private void onWeatherChanged(Pair weather) {
        if (adapter != null)
            adapter.setWeather(weather);
    }


    private void updateToday() {
        // The view may be gone by the time the delayed call runs, and release left no day list.
        if (adapter.getDays() == null) {
            return;
        }
        // Replaces the one-day list with the full range and marks the selected day, so the first
        // bind of that page skips reloading its events.
        adapter.setDays(DayListFactory.buildDays(getSelectedTime().timezone), Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff));
        scrollToToday(false);

    }

    private void refreshAdapter() {
        if (adapter == null) return;
        pager.setAdapter(adapter);
        scrollToToday(false);
    }

    private void releaseHolders() {
        if (dayRecycler == null) {
            return;
        }
        // ViewPager2 keeps its pages in that RecyclerView; each attached holder is recycled so its
        // loader thread stops and its event list is cleared.
        for (int i = dayRecycler.getChildCount() - 1; i >= 0; i--) {
            ((DayViewHolder) dayRecycler.getChildViewHolder(dayRecycler.getChildAt(i))).recycle();
        }
    }

    /**
     * Targets the Julian day of getSelectedTime() and falls back to position 0 when no page
     * matches, so a selected time outside the built range lands on the first page.
     */
    private void scrollToToday(boolean animate) {
        int targetPosition = 0;
        for (int i = 0; i < adapter.getDays().size(); i++) {
            if (adapter.getDays().get(i).julianDay == Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff)) {
                targetPosition = i;
                break;
            }
        }
        pager.setCurrentItem(targetPosition, animate);
    }

    /**
     * asAlmanac or an empty list rebuilds the days. resetTime shows a one-day list for getSelectedTime()
     * first and swaps in the full range after 400 ms. fullRefresh reattaches the adapter so every
     * page rebinds.
     */
    private void reloadDays(boolean asAlmanac, boolean resetTime, boolean fullRefresh) {
        if (adapter == null) {
            return;
        }

        if (adapter.getItemCount() == 0 || asAlmanac) {
            // The selected day passed is -1, so every page loads its events when bound.
            adapter.setDays(resetTime ? DayListFactory.buildDaysFor(getSelectedTime()) : DayListFactory.buildDays(getSelectedTime().timezone), -1);

            if (resetTime) {
                pager.postDelayed(() -> updateToday(), 400);
            }
        } else {
            // With days already present and no rebuild asked for, pages are just rebound against
            // the same list.
            adapter.notifyDataSetChanged();
        }

        if (fullRefresh)
            pager.setAdapter(adapter);

        scrollToToday(false);
    }

    public static CalendarFragment newInstance(Bundle args) {
        CalendarFragment f = new CalendarFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public AccountSelectionViewModel createViewModel() {
        // Scoped to the activity, so this fragment shares the view model with the activity and any
        // other fragment that requests it.
        return new ViewModelProvider(requireActivity()).get(AccountSelectionViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        eventLoader = new EventLoader(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_day_pager, container, false);

        pager = view.findViewById(ViewIds.day_pager);
        dayRecycler = (RecyclerView) pager.getChildAt(0);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the fragment's own loader thread runs only while resumed; each
        // page holder has a separate loader.
        eventLoader.stopBackgroundThread();
    }

    @Override
    public void onResume() {

        super.onResume();
        eventLoader.startBackgroundThread();
    }

    @Override
    public void onRefresh() {
        reloadDays(true, false, true);
    }

    @Override
    public void onCalendarEvent(CalendarBaseEvent event) {
        super.onCalendarEvent(event);
        if (CalendarBaseEvent.RefreshEvent.INSTANCE.equals(event)) {
            // Only the refresh event reattaches the adapter; any other event is handled by the
            // base class alone.
            refreshAdapter();
        }
    }

    @Override
    public void onReload() {
        reloadDays(false, false, false);
    }

    @Override
    public void onScrollToSelected() {
        scrollToToday(true);
    }

    @Override
    public void goToPrevious() {
        int pos = getCurrentPosition();

        if (pos == -1) return;

        pos--;
        // Stops at the first page instead of wrapping around; goToNext stops at the last page the
        // same way.
        if (pos < 0) {
            return;
        }
        pager.setCurrentItem(pos, true);
    }

    @Override
    public void goToNext() {
        int pos = getCurrentPosition();

        if (pos == -1) return;

        pos++;
        if (pos >= adapter.getItemCount()) {
            return;
        }
        pager.setCurrentItem(pos, true);
    }

    @Override
    public void onRelease() {
        // After this the adapter's day list is null, which updateToday checks for and getItemCount
        // reports as zero.
        releaseHolders();
        pager.unregisterOnPageChangeCallback(pageChangeListener);
        adapter.release();
        pager.setAdapter(null);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Keeps two pages on each side bound, so neighbouring days already have their events
        // loading.
        pager.setOffscreenPageLimit(2);
        adapter = new DayAdapter();
        adapter.setWeather(((AccountSelectionViewModel) getViewModel()).getWeatherLiveData().getValue());
        adapter.setListener(this);
        // Ids are the Julian days from getItemId, letting the pager keep holders matched to days
        // across notifyDataSetChanged.
        adapter.setHasStableIds(true);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(pageChangeListener);
        // A null savedInstanceState means a fresh start, which shows the one-day list first; a
        // restored fragment builds the full range at once.
        reloadDays(true, savedInstanceState == null, false);

    }

    /**
     * Observes with the view's lifecycle owner, so updates stop when the view is destroyed, and
     * each value reaches the adapter through onWeatherChanged.
     */
    @Override
    public void onObserve() {
        super.onObserve();

        ((AccountSelectionViewModel) getViewModel()).getWeatherLiveData().observe(
                getViewLifecycleOwner(), weather -> onWeatherChanged(weather)
        );
    }


}
