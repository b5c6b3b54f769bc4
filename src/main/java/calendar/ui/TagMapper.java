/*
 * Kotlin function object that maps a calendar view-type number to the tag string FragmentFactory
 * uses to find or build a fragment.
 */
package calendar.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TagMapper extends Lambda implements Function1 {
    public static final TagMapper INSTANCE = new TagMapper();

    TagMapper() {
        super(1);
    }

    /**
     * Types 1, 2, 3, 4 and 6 map to agenda, day, week, month and year, and 100 and 101 map to
     * search and recent search. Any other value, including 0 and 5, throws
     * UnsupportedOperationException.
     */
    public final String toTag(int type) {
        String tag;
        switch (type) {
            case 1:
                tag = "AGENDA_CALENDAR";
                break;
            case 2:
                tag = "DAY_CALENDAR";
                break;
            case 3:
                tag = "WEEK_CALENDAR";
                break;
            case 4:
                tag = "MONTH_CALENDAR";
                break;
            case 6:
                tag = "YEAR_CALENDAR";
                break;
            default:
                if (type == 100) {
                    tag = "SEARCH_CALENDAR";
                } else if (type == 101) {
                    tag = "RECENT_SEARCH_CALENDAR";
                } else {
                    throw new UnsupportedOperationException("Type " + type + " not yet define");
                }
        }
        return tag;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxes any Number; a non-Number argument throws ClassCastException.
        return toTag(((Number) value).intValue());
    }
}
