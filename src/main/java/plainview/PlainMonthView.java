/*
 * A day cell whose height is the month view's height split evenly among the grid's rows; it asks
 * for a new layout when it refreshes.
 */
package plainview;

import android.view.View;

import com.android.calendar.newmonth.BaseMonthView;
import com.android.calendar.newmonth.DayViewHolder;
import com.android.calendar.newmonth.MonthAdapter;
import com.android.calendar.newmonth.MonthHelper;

/**
 * A compact day cell, sized so the month's rows share the month view's height.
 */
public class PlainMonthView extends DayViewHolder {
    public PlainMonthView(View view, MonthAdapter monthAdapter) {
        super(view, monthAdapter);
    }

    @Override
    protected int getCellHeight(int itemCount) {
        // Rounds the cell count up to whole weeks: 35 cells give 5 rows and 36 give 6. The floor
        // of 1 keeps an empty page from dividing by zero.
        int rows = Math.max(1, (itemCount + 6) / 7);
        return MonthHelper.getMonthViewHeight(itemView.getContext()) / rows;
    }

    @Override
    protected BaseMonthView.RefreshMode getRefreshMode() {
        return BaseMonthView.RefreshMode.REQUEST_LAYOUT;
    }
}
