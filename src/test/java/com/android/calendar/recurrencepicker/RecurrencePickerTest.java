/*
 * Opens the recurrence picker activity with a start time, a time zone and a recurrence rule, then
 * edits the rule through its views and reads the rule returned in the result intent. The first two
 * tests cover switching frequency, toggling weekdays, and keeping the rule parts the screen does
 * not edit. The last test checks the weekday button's measuring.
 */
package com.android.calendar.recurrencepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecurrencePickerTest {

    /**
     * The calendar and contacts permissions are granted before setup so the activity can start;
     * the start is Wednesday 13 March 2024 at 9:00 in UTC.
     */
    private static RecurrencePickerActivity open(String rrule) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecurrencePickerActivity.class)
                .putExtra("bundle_event_start_time", CalendarTestBase.at(2024, 3, 13, 9))
                .putExtra("bundle_event_time_zone", "UTC").putExtra("bundle_event_rrule", rrule);
        return Robolectric.buildActivity(RecurrencePickerActivity.class, intent).setup().get();
    }

    @Test
    public void weeklyOnMondayAndWednesday() {
        // Opening with a DAILY rule pre-checks the daily option.
        RecurrencePickerActivity activity = open("FREQ=DAILY");
        RadioGroup frequency = activity.findViewById(R.id.frequency);
        assertEquals(R.id.freqDaily, frequency.getCheckedRadioButtonId());
        frequency.check(R.id.freqWeekly);
        LinearLayout days = activity.findViewById(R.id.weekdays);
        // Choosing weekly reveals the row of weekday buttons.
        assertEquals(View.VISIBLE, days.getVisibility());
        // the start's Wednesday is on; Monday is added
        days.getChildAt(1).performClick();
        activity.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result lists the days in week order, MO before WE.
        assertEquals("FREQ=WEEKLY;BYDAY=MO,WE", shadowOf(activity).getResultIntent().getStringExtra("bundle_event_rrule"));
    }

    @Test
    public void thePartsTheScreenDoesNotEditAreKept() {
        RecurrencePickerActivity activity = open("FREQ=WEEKLY;INTERVAL=2;BYDAY=TU;UNTIL=20311231T165959Z");
        LinearLayout days = activity.findViewById(R.id.weekdays);
        // Child 4 is Thursday, added to the existing Tuesday.
        days.getChildAt(4).performClick();
        activity.findViewById(R.id.done).performClick();
        // INTERVAL and UNTIL survive unchanged but are written after BYDAY, so the output order
        // differs from the input.
        assertEquals("FREQ=WEEKLY;BYDAY=TU,TH;INTERVAL=2;UNTIL=20311231T165959Z",
                shadowOf(activity).getResultIntent().getStringExtra("bundle_event_rrule"));
    }

    @Test
    public void aWeekButtonKeepsAnExactWidth() {
        WeekButton button = new WeekButton(RuntimeEnvironment.getApplication(), null);
        button.setText("M");
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // An EXACTLY width spec is kept as given.
        assertEquals(300, button.getMeasuredWidth());
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Under AT_MOST the button measures square, with its width equal to its height.
        assertEquals(button.getMeasuredHeight(), button.getMeasuredWidth());
    }
}
