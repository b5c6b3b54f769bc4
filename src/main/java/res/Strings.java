package res;

import com.android.calendar.R;

/**
 * The time picker's strings, as aapt gives them in R.
 */
public abstract class Strings {
    public static int amLabel = R.string.amLabel;
    public static int hourSelectionLabel = R.string.hourSelectionLabel;
    public static int minuteClickLabel = R.string.minuteClickLabel;
    public static int minuteSelectionLabel = R.string.minuteSelectionLabel;
    public static int pmLabel = R.string.pmLabel;
}
