/*
 * Shows one year per page in a ViewPager2 and keeps the shared AccountSelectionViewModel in step
 * with it. onCreateView must run first so that onInit can attach a YearPagerAdapter seeded with
 * the selected time and jump, without animation, to that year's page. Swiping writes the new year
 * into the view model, and tapping a month stores its time and switches view. onScrollToSelected,
 * onRefresh and data-change events reseed the adapter and jump back to the selected year, and
 * onRelease detaches both the callback and the adapter.
 */
package com.android.calendar.year;

import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.ViewIds;
import com.android.calendar.LayoutIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.base.CalendarBaseEvent;

public class YearFragment extends HiltBaseFragment {
    private YearPagerAdapter pagerAdapter;
    private ViewPager2 pager;
    /**
     * Kept in a field so that onRelease can unregister the same instance that onInit registered.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            ((AccountSelectionViewModel) YearFragment.this.getViewModel()).setYear(CalendarUtils.getYearForPosition(position));
        }
    };

    public static YearFragment newInstance(Bundle bundle) {
        YearFragment fragment = new YearFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Requires pager, which onCreateView assigns when the view is inflated.
        pagerAdapter = new YearPagerAdapter(getSelectedTime(), this::navigateToMonth);
        pager.setAdapter(pagerAdapter);
        int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
        pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onScrollToSelected() {
        int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
        if (pager != null) {
            // setBaseTime affects only view holders created afterwards, because each holder keeps
            // the Time it was given. Setting the adapter again makes the pager drop and rebind its
            // pages before the jump.
            pagerAdapter.setBaseTime(getSelectedTime());
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onRelease() {
        // Unregisters the callback and detaches the adapter.
        pager.unregisterOnPageChangeCallback(pageChangeCallback);
        pager.setAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_year, container, false);
        pager = view.findViewById(ViewIds.year_pager);
        return view;
    }
    
    @Override
    public void onRefresh(){
        if (pager != null && pagerAdapter != null) {
            pagerAdapter.setBaseTime(getSelectedTime());
            pager.setAdapter(pagerAdapter);
            int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
            pager.setCurrentItem(position, false);
        }
    }

    
    @Override
    public void onCalendarEvent(CalendarBaseEvent event) {
        super.onCalendarEvent(event);
        // Only the DataChanged singleton triggers a refresh; other events go no further than the
        // base class handler.
        if (CalendarBaseEvent.DataChanged.INSTANCE.equals(event)) {
            onRefresh();
        }
    }


    /**
     * Receives the Time built by YearView.notifyMonthSelected, stores its millis in the view
     * model, then asks the base class to switch views.
     */
    private void navigateToMonth(Time time) {
        getViewModel().setMillis(time.toMillis(false));
        switchView(4);
    }

    @Override
    public AccountSelectionViewModel createViewModel() {
        // Scoped to the Activity, so this fragment shares one AccountSelectionViewModel instance
        // with anything else in that Activity that requests it.
        return new ViewModelProvider(requireActivity()).get(AccountSelectionViewModel.class);
    }
}
