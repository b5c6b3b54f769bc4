/*
 * Checks the month pager end to end through the main activity. The tests cover the 42-cell grid
 * and its leading and trailing days, event counts per cell, and the today mark. They also cover
 * switching to a display mode that hides the agenda and draws event chips, the calendar area's
 * height in each mode, and a long press that starts a new event. Each test reads the current
 * page's holder from the pager's internal RecyclerView, then inspects or draws the day cells it
 * holds.
 */
package com.android.calendar.newmonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import java.util.ArrayList;

import model.DayCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The screen size is fixed so the grid lays out every cell, which the helpers below rely on when
 * fetching view holders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MonthFragmentTest extends CalendarTestBase {

    /** The day cells the current page shows, in grid order. */
    private static ArrayList<DayCell> shownCells(AllInOneActivity activity) {
        // The month grid is a RecyclerView nested inside the pager page's item view.
        RecyclerView cells = currentPage(activity).itemView.findViewById(R.id.monthRecycler);
        ArrayList<DayCell> shown = new ArrayList<>();
        // Every adapter position must have a laid-out holder, because a position with no bound
        // view would give null here.
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            shown.add(((BaseMonthView) cells.findViewHolderForAdapterPosition(i).itemView).dayInfo);
        }
        return shown;
    }

    private static MonthPagerHolder currentPage(AllInOneActivity activity) {
        // ViewPager2's first child is its internal RecyclerView, whose holder at the current item
        // is the shown month page.
        ViewPager2 pager = activity.findViewById(R.id.month_pager);
        return (MonthPagerHolder) ((RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
    }

    @Test
    public void aMonthPageStartingMidWeek() {
        event("Trip", at(2024, 3, 14, 9), at(2024, 3, 16, 18));
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 4);
        ArrayList<DayCell> cells = shownCells(activity);
        // The grid holds 6 weeks of 7 days, that is 42 cells.
        assertEquals(42, cells.size());
        // March 2024 starts on a Friday: five days of February lead, then the month, then April
        DayCell first = (DayCell) cells.get(0);
        // Sunday-first, the grid opens on Sunday the 25th, with cells 0 to 4 holding 25 to 29
        // February.
        assertEquals(julianDay(2024, 2, 25), first.julianDay);
        assertFalse(first.inCurrentMonth);
        assertTrue(first.isWeekend);
        DayCell firstOfMonth = (DayCell) cells.get(5);
        assertEquals(1, firstOfMonth.day);
        assertTrue(firstOfMonth.inCurrentMonth);
        // Cell 5 is 1 March and cell 35 is the 31st, so cell 41 is 6 April.
        assertEquals(julianDay(2024, 4, 6), ((DayCell) cells.get(41)).julianDay);
        // the trip is on each day it spans, and on no other
        for (int i = 0; i < 42; i++) {
            DayCell cell = (DayCell) cells.get(i);
            boolean onTrip = cell.julianDay >= julianDay(2024, 3, 14) && cell.julianDay <= julianDay(2024, 3, 16);
            // The day number is the failure message, so a wrong count names the cell.
            assertEquals(cell.day + "", onTrip ? 1 : 0, cell.events.size());
        }
    }

    @Test
    public void todayIsMarked() {
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        // The julian day is taken at a zero GMT offset, the same basis the cells are compared on.
        int today = Time.getJulianDay(System.currentTimeMillis(), 0);
        int marked = 0;
        for (DayCell cell : shownCells(activity)) {
            assertEquals(cell.julianDay == today, cell.isToday);
            marked += cell.isToday ? 1 : 0;
        }
        // Checking the count as well rules out a grid that marks no day.
        assertEquals(1, marked);
    }

    @Test
    public void theDisplayDialogSwitchesToTheAdvanceMode() {
        for (int i = 0; i < 5; i++) {
            // Five one-hour events on the 20th, starting at 9, 10, 11, 12 and 13.
            event("Meeting " + i, at(2024, 3, 20, 9 + i), at(2024, 3, 20, 10 + i));
        }
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 4);
        // In the default display mode the agenda below the grid is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agenda_container).getVisibility());
        // The display menu item opens the dialog tagged "select_display_dialog"; list item 1
        // selects the mode that hides the agenda.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_display));
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("select_display_dialog");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.agenda_container).getVisibility());
        StringBuilder drawn = new StringBuilder();
        // The recorder captures both drawText overloads, because cells may draw either plain
        // Strings or CharSequence ranges.
        Canvas recorder = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text.subSequence(start, end)).append('|');
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text).append('|');
            }
        };
        RecyclerView cells = currentPage(activity).itemView.findViewById(R.id.monthRecycler);
        // Only attached children are drawn, which covers the whole grid at this screen size.
        for (int i = 0; i < cells.getChildCount(); i++) {
            cells.getChildAt(i).draw(recorder);
        }
        // five events: two chips and a chip counting the three others
        assertTrue(drawn.toString(), drawn.toString().contains("+3"));
        assertTrue(drawn.toString().contains("Meeting 1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCalendarTakesTheHeightItIsGiven() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 4);
        View area = activity.findViewById(R.id.calendar_area);
        // The area's measured height matches its layout params rather than wrapping its content.
        assertEquals(area.getLayoutParams().height, area.getHeight());
        // the advance mode, then a tap on a day: its week above the agenda
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_display));
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("select_display_dialog");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        RecyclerView cells = currentPage(activity).itemView.findViewById(R.id.monthRecycler);
        // Cell 19 is the 15th (19 − 5 = 14 days after 1 March).
        cells.findViewHolderForAdapterPosition(19).itemView.performClick();
        idle();
        assertTrue(MonthHelper.isChildAdvanceMode(app));
        // In the child advance mode the area shrinks to the weekday bar plus a single row of
        // cells.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.weekday_bar_height)
                + MonthHelper.getCellHeight(app), area.getHeight());
    }

    @Test
    public void aLongPressOffersANewEventThatDay() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 4);
        RecyclerView cells = currentPage(activity).itemView.findViewById(R.id.monthRecycler);
        // cell 19 of March 2024's grid is the 15th
        cells.findViewHolderForAdapterPosition(19).itemView.performLongClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("event_dialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Item 0 of the "event_dialog" list starts an ACTION_INSERT activity.
        alert.getListView().performItemClick(null, 0, 0);
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The new event begins at midnight of the pressed day.
        assertEquals(at(2024, 3, 15, 0), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The long press also moves the page's selection to that day.
        assertEquals(julianDay(2024, 3, 15), (int) currentPage(activity).month.selectedJulianDay);
    }
}
