package res;

import com.android.calendar.R;

/**
 * The time picker's layouts, as aapt gives them in R.
 */
public abstract class Layouts {
    public static int timePickerDialog = R.layout.time_picker_dialog;
}
