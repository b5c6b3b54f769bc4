package res;

import com.android.calendar.R;

/**
 * The time picker's styles, as aapt gives them in R.
 */
public abstract class Styles {
    public static int defaultThemeOverlay = R.style.TimePickerDefaults;
}
