/*
 * Callback for a confirmed time, given as hour of day and minute.
 */
package timepicker;

public interface OnTimeSetListener {
    void onTimeSet(int hour, int minute);
}
