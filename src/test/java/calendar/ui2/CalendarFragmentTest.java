/*
 * Drives the day pager of the main screen under Robolectric, opened through the base class's
 * startAt with view type 2, which the other tests show to be the day view. Two helpers read state
 * back: page finds the view holder for the page the pager currently shows, and selectedDay turns
 * the view model's time into a Julian day so it can be compared with julianDay. Each click or page
 * change is followed by idle, because the pager and the day list settle on the main looper.
 */
package calendar.ui2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import agenda.AgendaAdapter;
import model.AgendaEventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest extends CalendarTestBase {

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the holder at the current
     * item index is the page on screen; it is null if that page has not been laid out yet.
     */
    private static RecyclerView.ViewHolder page(AllInOneActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.day_pager);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
    }

    private static int selectedDay(AllInOneActivity activity) {
        Time t = activity.getViewModel().getTime();
        // Uses the time's own gmtoff so the day matches its wall-clock date; with the UTC default
        // the offset is 0.
        return Time.getJulianDay(t.toMillis(false), t.gmtoff);
    }

    @Test
    public void aDayPageShowsThatDaysEventsAndAlmanac() {
        // Two events on consecutive days; only the first belongs on the 13th's page.
        event("Standup", at(2024, 3, 13, 9), at(2024, 3, 13, 10));
        event("Dentist", at(2024, 3, 14, 9), at(2024, 3, 14, 10));
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 2);
        RecyclerView.ViewHolder page = page(activity);
        RecyclerView events = page.itemView.findViewById(R.id.event_list);
        List<Integer> days = new ArrayList<>();
        for (Object item : ((AgendaAdapter) events.getAdapter()).getItems()) {
            days.add(((AgendaEventItem) item).julianDay);
        }
        // A single entry for the 13th shows the 14th's event was left out and the 13th's listed
        // once.
        assertEquals(List.of(julianDay(2024, 3, 13)), days);
        assertEquals("13", ((TextView) page.itemView.findViewById(R.id.day_number)).getText().toString());
        assertEquals("Lunar date 2024-02-04",
                ((TextView) page.itemView.findViewById(R.id.almanac_title)).getText().toString());
        assertEquals("Năm Giáp Thìn, Tháng Đinh Mão, Ngày Bính Tý",
                ((TextView) page.itemView.findViewById(R.id.almanac_description)).getText().toString());
    }

    @Test
    public void previousAndNextMoveOneDayAndStopAtTheEnds() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 2);
        // A click takes effect only after idle; from the 14th, two previous clicks land on the
        // 12th.
        page(activity).itemView.findViewById(R.id.next_day).performClick();
        idle();
        assertEquals(julianDay(2024, 3, 14), selectedDay(activity));
        page(activity).itemView.findViewById(R.id.previous_day).performClick();
        page(activity).itemView.findViewById(R.id.previous_day).performClick();
        idle();
        assertEquals(julianDay(2024, 3, 12), selectedDay(activity));

        ViewPager2 pager = activity.findViewById(R.id.day_pager);
        // Jumps to the first page without smooth scrolling; page 0 is 1 January 1970 and the last
        // page 31 December 2036, and at either end the buttons must leave both page and day
        // unchanged.
        pager.setCurrentItem(0, false);
        idle();
        page(activity).itemView.findViewById(R.id.previous_day).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(julianDay(1970, 1, 1), selectedDay(activity));
        int last = pager.getAdapter().getItemCount() - 1;
        pager.setCurrentItem(last, false);
        idle();
        page(activity).itemView.findViewById(R.id.next_day).performClick();
        idle();
        assertEquals(last, pager.getCurrentItem());
        assertEquals(julianDay(2036, 12, 31), selectedDay(activity));
    }

    @Test
    public void leavingTheDayViewRightAfterItOpens() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(app, AllInOneActivity.class)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, at(2024, 3, 13, 10)).putExtra("view_type_calendar", 2);
        // Built directly instead of through start, so no idle runs and the day view's delayed work
        // is still pending when the drawer row is clicked.
        AllInOneActivity activity = Robolectric.buildActivity(AllInOneActivity.class, intent).setup().get();
        // Month, from the drawer, before the day list's first 400 ms have passed
        ((RecyclerView) activity.findViewById(R.id.menu_recycler)).findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        // The tag shows the month fragment has replaced the day view without the pending work
        // getting in the way.
        assertEquals("MONTH_CALENDAR", activity.getContentFragment().getTag());
    }
}
