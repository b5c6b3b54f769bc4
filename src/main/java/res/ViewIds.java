/*
 * Static fields holding the time picker's view ids, read from the app's R class when this class
 * initialises. The fields are not final, so each one holds whatever value was last assigned to it.
 */
package res;

import com.android.calendar.R;

/**
 * The time picker's view ids, as aapt gives them in R.
 */
public abstract class ViewIds {
    public static int hourPicker = R.id.hourPicker;
    public static int minutePicker = R.id.minutePicker;
    public static int negativeButton = R.id.negativeButton;
    public static int periodPicker = R.id.periodPicker;
    public static int periodSeparator = R.id.periodSeparator;
    public static int periodToggle = R.id.periodToggle;
    public static int positiveButton = R.id.positiveButton;
    public static int selectionTag = R.id.selectionTag;
    public static int timePickerContainer = R.id.timePickerContainer;
    public static int title = R.id.title;
}
