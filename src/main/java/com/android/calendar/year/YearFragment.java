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
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Every page change pushes that page's year to the view model.
        @Override
        public void c(int position) {
            super.c(position);
            ((AccountSelectionViewModel) YearFragment.this.getActiveViewModel()).setYear(CalendarUtils.getYearForPosition(position));
        }
    };

    public static YearFragment newInstance(Bundle bundle) {
        YearFragment fragment = new YearFragment();
        fragment.Q1(bundle);
        return fragment;
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        // Requires pager, which N0 assigns when the view is inflated.
        pagerAdapter = new YearPagerAdapter(getSelectedTime(), this::navigateToMonth);
        pager.setAdapter(pagerAdapter);
        int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
        // false jumps without a scroll animation.
        pager.setCurrentItem(position, false);
        // Registered after the jump, so the initial positioning does not trigger setYear.
        pager.g(pageChangeCallback);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
        if (pager != null) {
            // Setting the adapter again rebinds every page with the new base time.
            pagerAdapter.setBaseTime(getSelectedTime());
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onFragmentStop() {
        // Unregisters the callback and detaches the adapter. onFragmentResume attaches the adapter
        // again.
        pager.n(pageChangeCallback);
        pager.setAdapter(null);
    }

    @Override
    public View N0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_year, container, false);
        pager = view.findViewById(ViewIds.year_pager);
        return view;
    }
    
    @Override
    public void updatePager(){
        if (pager != null && pagerAdapter != null) {
            pagerAdapter.setBaseTime(getSelectedTime());
            pager.setAdapter(pagerAdapter);
            int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
            pager.setCurrentItem(position, false);
        }
    }

    
    @Override
    public void onEvent(CalendarBaseEvent obj) {
        super.onEvent(obj);
        // Only DataChanged rebuilds the pager.
        if (CalendarBaseEvent.DataChanged.INSTANCE.equals(obj)) {
            updatePager();
        }
    }


    private void navigateToMonth(Time time) {
        ((AccountSelectionViewModel) getActiveViewModel()).setTimeMillis(time.toMillis(false));
        switchView(4);
    }

    @Override
    public AccountSelectionViewModel getViewModel() {
        return new ViewModelProvider(J1()).a(AccountSelectionViewModel.class);
    }
}
