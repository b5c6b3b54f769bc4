/*
 * Robolectric tests of the agenda pages. Each ViewPager2 page is one year, found by item id, and
 * its inner list is read back as strings. One test checks how a year's events fall into month and
 * week rows between rows with negative ids, and that the next button moves to an empty year. The
 * other taps an event row and checks the view intent that tap starts.
 */
package app.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import agenda.AgendaAdapter;
import calendar.ui.Identifiable;
import model.AgendaEventItem;
import model.AgendaWeek;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgendaFragmentTest extends CalendarTestBase {

    /** The rows of the schedule page of a year, as "type:day" strings. */
    private static RecyclerView list(AllInOneActivity activity, int year) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // ViewPager2 keeps its pages in an inner RecyclerView. Pages are looked up by an item id
        // equal to the year, which matches AgendaYear.getId.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        idleUntil(() -> pages.findViewHolderForItemId(year) != null);
        return pages.findViewHolderForItemId(year).itemView.findViewById(R.id.agenda_list);
    }

    private static List<String> rows(AllInOneActivity activity, int year, int count) {
        RecyclerView list = list(activity, year);
        // Waits for the expected row count, so the assertions see a finished list rather than a
        // partial load.
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (Object item : ((AgendaAdapter) list.getAdapter()).getItems()) {
            // Week rows show their start day, event rows their Julian day, and every other row its
            // id.
            if (item instanceof AgendaWeek) {
                rows.add("week:" + ((AgendaWeek) item).startDay);
            } else if (item instanceof AgendaEventItem) {
                rows.add(((AgendaEventItem) item).julianDay + "");
            } else {
                rows.add("" + ((Identifiable) item).getId());
            }
        }
        return rows;
    }

    @Test
    public void aYearsEventsGroupedByMonthAndBlock() {
        event("Standup", at(2024, 3, 13, 9), at(2024, 3, 13, 10));
        event("Trip", at(2024, 3, 14, 9), at(2024, 3, 16, 18));
        int mar8 = julianDay(2024, 3, 8);
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 1);
        // Standup on the 13th is mar8 + 5. The Trip gives one row per day: the 14th sits in the
        // block from the 8th, and the 15th and 16th sit in the block starting at mar8 + 7.
        assertEquals(List.of("-103", "week:" + mar8, "" + (mar8 + 5), "" + (mar8 + 6), "-100",
                "week:" + (mar8 + 7), "" + (mar8 + 7), "" + (mar8 + 8), "-104", "-102"), rows(activity, 2024, 10));

        // the next year holds nothing: its page says so
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        // An empty year still has exactly one row, the one with id -101.
        assertEquals(List.of("-101"), rows(activity, 2025, 1));
        assertEquals(2025, activity.getViewModel().getTime().year);
    }

    @Test
    public void aTapOnAnEventOpensIt() {
        long id = event("Standup", at(2024, 3, 13, 9), at(2024, 3, 13, 10));
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 1);
        RecyclerView page = list(activity, 2024);
        // Position 2 is the Standup row, after the -103 row and the week row seen in the first
        // test.
        idleUntil(() -> page.findViewHolderForAdapterPosition(2) != null);
        page.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().endsWith("/events/" + id));
        // The begin-time extra is the event's 9:00 start, not the 10:00 time the activity was
        // started at.
        assertEquals(at(2024, 3, 13, 9), opened.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }
}
