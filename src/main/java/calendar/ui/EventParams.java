/*
 * Holds event fields passed between calendar screens: an id, start and end times in the user's
 * calendar zone, a title, extra data, and a flag word. The flag word packs a view-type bit with an
 * edit-mode bit.
 */
package calendar.ui;

import android.content.Context;
import android.text.format.Time;

import com.android.calendar.CalendarUtils;

public class EventParams {
    public static String editModeKey = "editMode";
    public long eventId;
    public Time startTime;
    public Time endTime;
    public long viewTypeFlags;
    public String title;
    public long extraData;

    public static EventParams create(Context context, long eventId, long startTime, long endTime, long viewTypeFlags, String title, long extraData) {
        EventParams eventParams = new EventParams();
        eventParams.eventId = eventId;
        // Start and end each get their own Time, so changing one leaves the other untouched.
        eventParams.startTime = new Time(CalendarUtils.getTimeZone(context, null));
        eventParams.startTime.set(startTime);
        eventParams.endTime = new Time(CalendarUtils.getTimeZone(context, null));
        eventParams.endTime.set(endTime);
        eventParams.viewTypeFlags = viewTypeFlags;
        eventParams.title = title;
        eventParams.extraData = extraData;
        return eventParams;
    }

    // Maps a view type to its flag bit; bit 256 marks edit mode.
    public static long buildFlags(int viewType, boolean edit) {
        long flags;

        switch (viewType) {
            case 1:
                flags = 2;
                break;
            case 2:
                flags = 4;
                break;
            case 4:
                flags = 8;
                break;
            default:
                flags = 1;
                break;
        }

        // 128 << 1 is 256, above the low byte that getViewType reads, so the edit bit never
        // changes the decoded view type.
        if (edit) flags |= 128 << 1;

        return flags;
    }

    public int getViewType() {
        // Only the low eight bits hold the view type. Example: flags 260 (4 | 256) mask to 4 and
        // give view type 2. Flag 2, from view type 1, falls to the default and also gives 1, as
        // does any unknown bit.
        int flags = (int) (viewTypeFlags & 255);

        switch (flags) {
            case 1:
                return 0;
            case 4:
                return 2;
            case 8:
                return 4;
            default:
                return 1;
        }
    }
}
