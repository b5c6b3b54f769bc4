package res;

import com.android.calendar.R;

/**
 * The time picker's drawables, as aapt gives them in R.
 */
public abstract class Drawables {
    public static int dialogBackground = R.drawable.time_picker_background;
}
