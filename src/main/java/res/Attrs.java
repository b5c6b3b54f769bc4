package res;

import com.android.calendar.R;

/**
 * The time picker's theme attributes, as aapt gives them in R.
 */
public abstract class Attrs {
    public static int themeOverlay = R.attr.timePickerStyle;
    public static int timePickerTheme = R.attr.timePickerTheme;
}
