/*
 * Drives two event-editing dialogs through their views and checks what each one reports back. The
 * reminder dialog turns a value, a unit and a method into minutes plus a provider method constant.
 * The cursor picker lists cursor rows and, on a tap, passes back the cursor and position and then
 * closes.
 */
package com.android.calendar.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDialogsTest {
    /**
     * A new activity is built and set up for each test, since JUnit creates a fresh instance per
     * test method.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void aReminderOfTwoHoursByEmail() {
        List<String> picked = new ArrayList<>();
        // The listener records each pick as minutes and method joined by a slash.
        ReminderDialog dialog = new ReminderDialog(activity, (minutes, method) -> picked.add(minutes + "/" + method), false);
        dialog.show();
        // the default reminder comes from the settings
        assertEquals("10", ((EditText) dialog.findViewById(R.id.valueInput)).getText().toString());
        ((EditText) dialog.findViewById(R.id.valueInput)).setText("2");
        ((RadioGroup) dialog.findViewById(R.id.unitGroup)).check(R.id.hoursOption);
        ((RadioGroup) dialog.findViewById(R.id.methodGroup)).check(R.id.methodEmail);
        // Two in the hours unit gives 2 × 60 = 120 minutes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("120/" + CalendarContract.Reminders.METHOD_EMAIL), picked);
    }

    @Test
    public void aTapOnACursorRowReportsItAndCloses() {
        // The callback reads column 1, the name, at the reported position.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {1, "Work"});
        cursor.addRow(new Object[] {2, "Home"});
        List<String> picked = new ArrayList<>();
        CursorPickerDialog dialog = new CursorPickerDialog(activity,
                (c, position) -> picked.add(position + ":" + c.getString(1)), cursor);
        dialog.show();
        RecyclerView rows = dialog.findViewById(R.id.cursorRecycler);
        // The dialog's RecyclerView needs a measure and a layout pass before view holders exist
        // for adapter positions.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 400);
        // A tap on row 1 reports position 1 with the name Home, giving "1:Home".
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of("1:Home"), picked);
        assertFalse(dialog.isShowing());
    }
}
