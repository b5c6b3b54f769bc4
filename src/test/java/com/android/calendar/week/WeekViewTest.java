/*
 * Checks the week view inside the main activity. It covers where event blocks are placed by column
 * and hour, how a horizontal fling moves to the next week and a tap selects a day, and how the
 * today button leaves the week view for the day calendar. The layout checks rebuild the view's
 * geometry from a 48dp hour height, a 48dp label column, a 72dp top offset and seven equal day
 * columns.
 */
package com.android.calendar.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import agenda.AgendaAdapter;
import model.AgendaEventItem;
import stubs.SampleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WeekViewTest extends CalendarTestBase {

    private static WeekView shown(AllInOneActivity activity) {
        // The view switcher's current child is the week currently shown.
        return (WeekView) ((ViewSwitcher) activity.findViewById(R.id.switcher)).getCurrentView();
    }

    private static MotionEvent touch(int action, long downTime, long after, float x, float y) {
        // Each event shares the gesture's down time and is stamped after milliseconds later, with
        // no meta state.
        return MotionEvent.obtain(downTime, downTime + after, action, x, y, 0);
    }

    @Test
    public void theWeeksEventsLandInTheirColumnsAndHours() {
        event("Standup", at(2024, 3, 13, 9), at(2024, 3, 13, 10));
        // The final true argument makes this an all-day event on Friday the 15th.
        SampleData.addEvent(app.getContentResolver(), calendar, "Holiday", at(2024, 3, 15, 0), at(2024, 3, 16, 0), true);
        // The 18th falls outside the week of the 10th to the 16th, so this event must produce no
        // block.
        event("Next week", at(2024, 3, 18, 9), at(2024, 3, 18, 10));
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 3);
        WeekView view = shown(activity);
        assertEquals(julianDay(2024, 3, 10), view.firstJulianDay);
        List<String> laidOut = new ArrayList<>();
        // One hour is 48dp tall, and the hour labels take a 48dp strip on the left.
        float hour = 48 * view.getResources().getDisplayMetrics().density;
        float label = 48 * view.getResources().getDisplayMetrics().density;
        // The rest of the width is split into seven day columns.
        float column = (view.getWidth() - label) / 7;
        for (WeekView.EventBlock block : view.blocks) {
            // Each block becomes its column index and, for timed events, its height in whole
            // hours; Standup from 9 to 10 gives column 3 and 1h.
            laidOut.add(block.event.title + "@" + Math.round((block.rect.left - label) / column)
                    + (block.event.isAllDay() ? "" : "/"
                    + Math.round(block.rect.height() / hour) + "h"));
        }
        // Sunday-first week: Wednesday is column 3, Friday column 5
        assertEquals(List.of("Holiday@5", "Standup@3/1h"), laidOut.stream().sorted().collect(
                java.util.stream.Collectors.toList()));
        WeekView.EventBlock standup = view.blocks.stream().filter(b -> !b.event.isAllDay()).findFirst().get();
        // After the 72dp offset at the top, Standup's top sits 9 hour-heights down, at 9:00.
        assertEquals(9, Math.round((standup.rect.top - 72 * view.getResources().getDisplayMetrics().density) / hour));
    }

    @Test
    public void aFlingShowsTheNextWeekAndATapSelectsADay() {
        event("Thursday", at(2024, 3, 21, 9), at(2024, 3, 21, 10));
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 3);
        WeekView view = shown(activity);
        long down = SystemClock.uptimeMillis();
        // The finger moves from x 300 to x 20 in 20 ms, a fast leftward swipe.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down, 0, 300, 500));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, down, 10, 200, 500));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down, 20, 20, 500));
        idle();
        WeekView next = shown(activity);
        assertEquals(julianDay(2024, 3, 17), next.firstJulianDay);
        // The selection moves forward a whole week too, from the 13th to the 20th.
        assertEquals(julianDay(2024, 3, 20), next.selectedJulianDay);

        // a tap on Thursday's column fills the list below with its events
        float column = (next.getWidth() - 48 * next.getResources().getDisplayMetrics().density) / 7;
        // Four and a half columns past the labels is the middle of column 4, Thursday the 21st.
        float x = 48 * next.getResources().getDisplayMetrics().density + column * 4.5f;
        long tap = SystemClock.uptimeMillis();
        next.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, tap, 0, x, 400));
        next.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, tap, 50, x, 400));
        idle();
        assertEquals(julianDay(2024, 3, 21), next.selectedJulianDay);
        RecyclerView list = activity.findViewById(R.id.all_day_list);
        // After the tap, the list holds exactly the one event of the tapped day.
        ArrayList items = ((AgendaAdapter) list.getAdapter()).getItems();
        assertEquals(1, items.size());
        assertEquals(julianDay(2024, 3, 21), ((AgendaEventItem) items.get(0)).julianDay);
    }

    @Test
    public void leavingTheWeekView() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 3);
        // The today button swaps in the fragment tagged "DAY_CALENDAR", which removes the
        // switcher.
        activity.findViewById(R.id.today_button).performClick();
        idle();
        assertEquals("DAY_CALENDAR", activity.getContentFragment().getTag());
        assertNull(activity.findViewById(R.id.switcher));
        assertTrue(activity.getContentFragment().isResumed());
    }
}
