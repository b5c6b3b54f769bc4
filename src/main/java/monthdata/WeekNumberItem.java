package monthdata;

/**
 * A week number beside a month page's rows; highlighted for the week that holds today.
 */
public class WeekNumberItem {
    private final int weekNumber;
    private final boolean highlighted;

    public WeekNumberItem(int weekNumber, boolean highlighted) {
        this.weekNumber = weekNumber;
        this.highlighted = highlighted;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
