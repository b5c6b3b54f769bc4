/*
 * Drives the time picker dialog inside a Robolectric activity. It builds the dialog at 15:30 with
 * a listener that records each reported time as "hour:minute", then types into the pickers' text
 * fields. It moves between the fields with the IME next action and the delete key, then presses
 * the positive button. It checks that the hour picker starts checked, that the checked state
 * follows those moves, that the listener gets "9:45" once, and that the dialog is gone afterwards.
 */
package timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.calendar.R;
import com.vsm.uikit.numberpicker.VsmNumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    @Test
    public void setATimeAndPressOk() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Calendar);
        List<String> set = new ArrayList<>();
        TimePickerDialog dialog = new TimePickerDialog.Builder().setHourOfDay(15).setMinute(30).setTimeFormat(1)
                .addTimeSetListener((hour, minute) -> set.add(hour + ":" + minute)).build();
        dialog.show(activity.getSupportFragmentManager(), "time");
        // Runs the queued main-looper work so that the show transaction commits and getDialog()
        // has its views before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        VsmNumberPicker hours = dialog.getDialog().findViewById(R.id.hourPicker);
        VsmNumberPicker minutes = dialog.getDialog().findViewById(R.id.minutePicker);
        assertEquals(15, hours.getValue());
        assertTrue(hours.isChecked());

        // IME next moves to the minutes; delete in an empty minute field moves back
        EditText hourText = hours.getInputText();
        hourText.setText("9");
        hourText.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(minutes.isChecked());
        EditText minuteText = minutes.getInputText();
        minuteText.setText("");
        minuteText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(hours.isChecked());
        assertFalse(minutes.isChecked());

        minuteText.setText("45");
        dialog.getDialog().findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour comes from the typed text, not the starting 15, and int concatenation pads
        // neither part; a second callback would lengthen the list and fail the check.
        assertEquals(List.of("9:45"), set);
        assertFalse(dialog.isAdded());
    }
}
