/*
 * Month-day view holder that tells its base class to refresh by invalidation and reports a cell
 * height of 0 for any item count.
 */
package monthview;

import android.view.View;

import com.android.calendar.newmonth.BaseMonthView;
import com.android.calendar.newmonth.DayViewHolder;
import com.android.calendar.newmonth.MonthAdapter;

public class InvalidatingMonthView
extends DayViewHolder {
    public InvalidatingMonthView(View view, MonthAdapter monthAdapter) {
        super(view, monthAdapter);
    }

    @Override
    protected BaseMonthView.RefreshMode getRefreshMode() {
        return BaseMonthView.RefreshMode.INVALIDATE;
    }

    @Override
    protected int getCellHeight(int itemCount) {
        return 0;
    }
}
