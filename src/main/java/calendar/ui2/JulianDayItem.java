/*
 * Holds one Julian day number, which the adapter also uses as the page's stable id.
 */
package calendar.ui2;

public class JulianDayItem {

    public JulianDayItem(int julianDay) {
        this.julianDay = julianDay;
    }

    public int julianDay;
}
