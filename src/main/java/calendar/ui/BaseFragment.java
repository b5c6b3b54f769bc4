package calendar.ui;

import android.os.Bundle;
import android.text.format.Time;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.calendar.AnimIds;
import com.android.calendar.base.CalendarBaseEvent;

/**
 * The base of the calendar views. It keeps the view model the view creates, and calls one hook per
 * role: onInit then onObserve once the view exists, onRelease when it goes, and for the activity's
 * events onCalendarEvent, then onRefresh (RefreshEvent), onReload (DataChanged) or
 * onScrollToSelected (TodayEvent). Nothing here follows the view model's time, so a day a view
 * selects itself does not make it reload.
 */
public abstract class BaseFragment extends Fragment implements CalendarEventListener {
    private TimeViewModel viewModel;

    public abstract TimeViewModel createViewModel();

    public TimeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    public Time getSelectedTime() {
        return getViewModel().getTime();
    }

    public void setSelectedJulianDay(int julianDay) {
        getViewModel().setJulianDay(julianDay);
    }

    /** Asks the activity to show another view type. */
    public void switchView(int viewType) {
        ((CalendarBaseActivity) requireActivity()).dispatchViewSwitch(viewType);
    }

    /** True for the day set of weather icons, false for the night set (night mode). */
    public boolean getIconTheme() {
        return !getResources().getBoolean(AnimIds.nightMode);
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void onObserve() {
    }

    public void onRelease() {
    }

    public void onRefresh() {
    }

    public void onReload() {
    }

    public void onScrollToSelected() {
    }

    public void onCalendarEvent(CalendarBaseEvent event) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit(savedInstanceState);
        onObserve();
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }

    @Override
    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    @Override
    public void onEventChanged(CalendarBaseEvent event) {
        onCalendarEvent(event);
        if (event == CalendarBaseEvent.RefreshEvent.INSTANCE) {
            onRefresh();
        } else if (event == CalendarBaseEvent.DataChanged.INSTANCE) {
            onReload();
        } else if (event == CalendarBaseEvent.TodayEvent.INSTANCE) {
            onScrollToSelected();
        }
    }
}
