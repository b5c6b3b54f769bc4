/*
 * Holds a lunar year, month and day, with a leap flag, a solar term index and a repeated month
 * that the conversion code sets after construction.
 */
package app.calendar;

/**
 * Represents a date in the lunar calendar.
 */
public class LunarDate {
    private static final int[] yearStartDays = {73049, 219146, 365243, 511340, 657437, 803534, 949631, 1095728, 1241825, 1387922, 1534019, 1680116, 1826213, 1972310, 2118407, 2264504, 2410601, 2556698, 2702795, 2848892, 2994989, 3141086, 3287183, 3433280, 3579377};
    /**
     * Stays 0 until setRepeatedMonth is called. solarToLunar sets -1 for a common year and the
     * repeated month number for a leap year in which one is found.
     */
    private int repeatedMonth;
    private int year;
    private int month;
    private int day;
    private int leapFlag;
    private int solarTerm;

    /**
     * Month falls back to 1 and day to 1 when out of range: months run 1..12 and days 1..30, with
     * no check against the real month length.
     */
    public LunarDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = 1;
        this.day = 1;
        this.leapFlag = 0;
        this.solarTerm = 0;
        // A month of 0 or below skips the day check, so such a date always becomes month 1, day 1.
        if (month <= 12) {
            if (month > 0) {
                this.month = month;
                if (dayOfMonth <= 30) {
                    if (dayOfMonth > 0) {
                        this.day = dayOfMonth;
                        this.leapFlag = 0;
                        this.solarTerm = 0;
                    } else {
                        this.day = 1;
                        this.leapFlag = 0;
                        this.solarTerm = 0;
                    }
                }
            }
        } else if (dayOfMonth <= 30 && dayOfMonth > 0) {
            this.day = dayOfMonth;
            this.leapFlag = 0;
            this.solarTerm = 0;
        }
    }

    /**
     * Gets the year.
     */
    public int getYear() {
        return this.year;
    }

    /**
     * Gets the month.
     */
    public int getMonth() {
        return this.month;
    }

    /**
     * Gets the day.
     */
    public int getDay() {
        return this.day;
    }

    public int getLeapFlag() {
        return this.leapFlag;
    }

    public int getRepeatedMonth() {
        return this.repeatedMonth;
    }

    public void setSolarTerm(int solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setRepeatedMonth(int repeatedMonth) {
        this.repeatedMonth = repeatedMonth;
    }

    public void setLeapFlag(int leapFlag) {
        this.leapFlag = leapFlag;
    }

    @Override
    public String toString() {
        // Prints day, month and year without padding; the leap flag, solar term and repeated month
        // are not included.
        return this.day + "-" + this.month + "-" + this.year;
    }
}
