package events;

import android.database.Cursor;

/**
 * One loaded instance as the calendar views draw it: its days, times, colours and the viewer's
 * response; the agenda row it came from stays in the cursor.
 */
public class EventChipStyle {
    public long id;
    public long eventId;
    public CharSequence title;
    public long startMillis;
    public long endMillis;
    public int startJulianDay;
    public int endJulianDay;
    public boolean allDay;
    /** The viewer's attendee status: 2 declined, 3 invited. */
    public int status;
    public int fillColor;
    public int textColor;
    public Cursor cursor;
    public int cursorPosition;

    public boolean isAllDay() {
        return allDay;
    }
}
