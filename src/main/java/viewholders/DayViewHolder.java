/*
 * Renders one year as a vertical list of its months, inside a page of the outer agenda list.
 * setYear flattens the year into rows and hands them to an inner AgendaAdapter: a month header,
 * each week followed by its events sorted by day, dividers between weeks, then a month footer and
 * bottom spacing. While the inner list scrolls vertically, the first visible event day and the
 * year go to the DayScrollListener. scrollToJulianDay works the other way and jumps to the row for
 * a day. clear releases the inner adapter and detaches it.
 */
package viewholders;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.ResIdGroupZ;

import java.util.ArrayList;
import java.util.Comparator;

import agenda.AgendaAdapter;
import agenda.DayAdapter.DayScrollListener;

import model.AgendaEventItem;
import model.AgendaMonth;
import model.AgendaWeek;
import model.AgendaYear;

import calendar.search.DayItem;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

public class DayViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Set by setYear and sent with each scroll report, so it names the year whose rows are on
     * screen.
     */
    public int year;
    private RecyclerView recyclerView;
    private AgendaAdapter adapter;
    private LinearLayoutManager layoutManager;

    public DayViewHolder(View itemView, DayScrollListener listener) {
        super(itemView);

        this.context = itemView.getContext();

        recyclerView = itemView.findViewById(ResIdGroupZ.agenda_list);

        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new AgendaAdapter();
        // Stable ids let the inner list keep each row's identity from getItemId.
        adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);
        // Let the parent intercept touches only while this list is idle
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // While the list is being dragged or is settling, the parent may not take over the
                // gesture. Returning false leaves every touch to normal handling.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (layoutManager == null) {
                    return;
                }

                // Movement with no vertical part reports nothing.
                if (dy == 0) {
                    return;
                }

                final int firstVisibleDay = findFirstVisibleDay();

                if (firstVisibleDay == -1) {
                    return;
                }

                if (listener != null) {
                    // Reports the first visible event's julian day together with this holder's
                    // year.
                    listener.onDayVisible(firstVisibleDay, year);
                }
            }
        });
    }

    private static int compareEvents(AgendaEventItem first, AgendaEventItem second) {
        // Subtraction orders events by ascending julian day: days 12 and 10 give 2, so the second
        // sorts first.
        return first.julianDay - second.julianDay;
    }

    private void scrollToPosition(final int position) {
        // Offset zero lines the row's top up with the list's top.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public void setYear(AgendaYear agendaYear) {
        // A null year leaves the current rows in place.
        if (agendaYear == null) {
            return;
        }

        year = agendaYear.year;

        // A year not loaded yet has no month list and shows the empty row, like a year without
        // events, instead of the rows a recycled holder still has.
        ArrayList items = new ArrayList();
        int monthsSize = agendaYear.months == null ? 0 : agendaYear.months.size();
        for (int i = 0; i < monthsSize; i++) {
            items.add(new IdentifiableItem(-103));
            final AgendaMonth month = (AgendaMonth) agendaYear.months.get(i);

            final int weeksSize = month.weeks.size();
            for (int j = 0; j < weeksSize; j++) {
                AgendaWeek week = (AgendaWeek) month.weeks.get(j);
                items.add(week);

                // Sorts the week's own event list in place, so the model is reordered as well.
                week.events.sort((Comparator<AgendaEventItem>) (first, second) -> compareEvents(first, second));

                items.addAll(week.events);
                // Dividers go only between weeks. A month with two weeks of one event each yields
                // eight rows: header, week, event, divider, week, event, footer, spacer.
                if (j != (weeksSize - 1)) {
                    items.add(new IdentifiableItem(-100));
                }
            }

            items.add(new IdentifiableItem(-104));
            items.add(new IdentifiableItem(-102));
        }

        if (items.isEmpty()) {
            items.add(new IdentifiableItem(-101));
        }

        // Replaced without animation, so the whole inner list redraws.
        adapter.setItems(items, false);
    }

    /**
     * Returns the julian day of the first event at or after the first visible position, skipping
     * weeks, marker rows and DayItems. Returns -1 when there is no list, no position, or no event left.
     */
    public int findFirstVisibleDay() {
        if (adapter == null) {
            return -1;
        }

        ArrayList items = adapter.getItems();

        if (items == null || items.isEmpty()) {
            return -1;
        }

        if (layoutManager == null) {
            return -1;
        }

        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int julianDay = -1;

        if (firstPosition < 0) {
            return -1;
        }

        for (int i = firstPosition; i < items.size(); i++) {
            Identifiable item = (Identifiable) items.get(i);

            if (item == null || item instanceof IdentifiableItem || item instanceof AgendaWeek || item instanceof DayItem) {
                continue;
            }

            julianDay = ((AgendaEventItem) item).julianDay;

            break;
        }

        return julianDay;
    }

    /**
     * The adapter's items become null after release, so setYear must not run on this holder
     * afterwards.
     */
    public void clear() {
        if (adapter != null) {
            adapter.release();
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }

    public void scrollToJulianDay(int julianDay, boolean performSmoothScroll) {
        if (recyclerView == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // findPosition gives the first event row on or after the day. A day with no events
        // therefore lands on the next event, and when no later event exists nothing scrolls.
        int position = adapter.findPosition(julianDay);

        if (position == -1) {
            return;
        }

        // Posting waits for pending layout, such as rows just set by setYear, before the jump.
        recyclerView.post(() -> scrollToPosition(position));
    }

}
