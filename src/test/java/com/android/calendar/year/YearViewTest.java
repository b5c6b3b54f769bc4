/*
 * Checks the year view inside the main activity. It covers opening a month by a touch or by an
 * accessibility click on a month's virtual node, and setting the year by paging. It also checks
 * that the first day of each month lines up under its weekday label for both Sunday-first and
 * Monday-first weeks. Month positions come from the view's accessibility node provider, whose
 * virtual view ids are zero-based month indexes.
 */
package com.android.calendar.year;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;
import com.android.calendar.settings.GeneralPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearViewTest extends CalendarTestBase {

    private static YearView yearView(AllInOneActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.year_pager);
        // The year page's holder is taken from ViewPager2's internal RecyclerView, as in the other
        // pager tests.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(R.id.year_view);
    }

    @Test
    public void aTapOnAMonthOpensTheMonthView() {
        AllInOneActivity activity = startAt(at(2022, 3, 13, 10), 6);
        YearView view = yearView(activity);
        // the month cells are measured when the view draws, as on screen before any tap
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        AccessibilityNodeProvider months = view.getAccessibilityNodeProvider();
        // Virtual id 6 is the seventh month, July.
        AccessibilityNodeInfo july = months.createAccessibilityNodeInfo(6);
        assertEquals("July", july.getContentDescription().toString());
        Rect bounds = new Rect();
        july.getBoundsInParent(bounds);
        long down = SystemClock.uptimeMillis();
        // A down and an up at the centre of July's bounds, 50 ms apart, count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        idle();
        assertEquals("MONTH_CALENDAR", activity.getContentFragment().getTag());
        // Opening a month moves the shared time to midnight on its first day.
        assertEquals(at(2022, 7, 1, 0), activity.getViewModel().getTime().toMillis(false));

        // Switching back to the year view makes it current again before the second way in is
        // tried.
        activity.dispatchViewSwitch(6);
        idle();
        // An accessibility click on virtual id 10 opens that month without any touch.
        yearView(activity).getAccessibilityNodeProvider().performAction(10, AccessibilityNodeInfo.ACTION_CLICK, null);
        idle();
        assertEquals("MONTH_CALENDAR", activity.getContentFragment().getTag());
        // Time's month field is zero-based, so 10 is November.
        assertEquals(10, activity.getViewModel().getTime().month);
    }

    @Test
    public void aSwipeSetsTheYear() {
        AllInOneActivity activity = startAt(at(2022, 3, 13, 10), 6);
        ViewPager2 pager = activity.findViewById(R.id.year_pager);
        // Passing false for smoothScroll jumps straight to the next page, 2023, without animating.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle();
        assertEquals(2023, activity.getViewModel().getTime().year);
        assertEquals("2023", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    /** The x of each text drawn for March: the weekday labels, then the day numbers. */
    private static List<String> march(YearView view) {
        List<String> drawn = new ArrayList<>();
        // Each drawn String is recorded with its x rounded to a whole pixel; day labels and
        // numbers drawn through other overloads are not seen.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + "@" + Math.round(x));
            }
        });
        // The list is located by the first text beginning "March@", the month's title.
        int start = drawn.indexOf(drawn.stream().filter(t -> t.startsWith("March@")).findFirst().get());
        // The seven texts before the title are the weekday labels and the one after it is day 1,
        // giving nine entries with the title at index 7.
        return drawn.subList(start - 7, start + 2);
    }

    @Test
    public void theFirstOfTheMonthIsUnderItsWeekday() {
        // March 2024 starts on a Friday
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 6);
        List<String> sundayFirst = march(yearView(activity));
        // Sunday-first, label 5 is Friday and shares its x with day 1.
        assertEquals(sundayFirst.get(5).split("@")[1], sundayFirst.get(8).split("@")[1]);
        assertEquals("1", sundayFirst.get(8).split("@")[0]);

        // The preference value "2" makes Monday the first day, as the next assertion shows.
        GeneralPreferences.getSharedPreferences(app).edit().putString("preferences_week_start_day", "2").commit();
        YearView view = yearView(activity);
        // The view reads the week start only when this is called, so the preference change alone
        // does not redraw it.
        view.updateFirstDayOfWeek();
        List<String> mondayFirst = march(view);
        assertEquals("M", mondayFirst.get(0).split("@")[0]);
        // Monday-first, Friday is label 4, and day 1 must sit at its x.
        assertEquals(mondayFirst.get(4).split("@")[1], mondayFirst.get(8).split("@")[1]);
    }
}
