package compact;

import android.view.View;

import com.android.calendar.newmonth.MonthPagerAdapter;

import monthview.MonthGridView;

/**
 * The compact month page (mode 1, and tablets): the full six-week grid with the neighbouring
 * months' days, week numbers centred on their rows.
 */
public class CompactDayViewHolder extends MonthGridView {
    public CompactDayViewHolder(View view, MonthPagerAdapter.MonthAdapterListener listener) {
        super(view, listener);
    }

    @Override
    public boolean isWeekMode() {
        return false;
    }

    @Override
    public void refreshLayout() {
        this.weekView.setItems(this.weekNumbers, false);
    }
}
