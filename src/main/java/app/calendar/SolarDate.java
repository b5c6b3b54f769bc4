/*
 * Holds a Gregorian date with a time of day and moves it one day at a time. The constructor
 * repairs invalid fields, incrementDay and decrementDay roll months and years over, and addDays
 * repeats them on a copy. Month lengths use this class's own leap-year rule.
 */
package app.calendar;

public class SolarDate {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * Out-of-range hour, minute or second become 0 and an out-of-range month becomes 1, each
     * checked on its own.
     */
    public SolarDate(int year, int month, int day, int hour, int minute, int second) {
        if (hour < 0 || hour > 23) {
            hour = 0;
        }
        if (minute < 0 || minute > 59) {
            minute = 0;
        }
        if (second < 0 || second > 59) {
            second = 0;
        }
        if (month < 1 || month > 12) {
            month = 1;
        }
        if (day < 1) {
            day = 1;
        }
        // Days are checked against the already corrected month; a day past that month's length
        // becomes 1. For example, day 31 of month 4 becomes day 1 of month 4.
        if (((month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) && day <= 31)
                || ((month == 4 || month == 6 || month == 9 || month == 11) && day <= 30)
                || ((month == 2 && isLeapYear(year)) && day <= 29)
                || ((month == 2 && !isLeapYear(year)) && day <= 28)) {

        } else {
            day = 1;
        }
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Moves the date by the given number of days; negative values move it backwards.
     */
    public void addDays(int days) {
        // Steps one day at a time, so the cost grows with |days|. Hour, minute and second are left
        // unchanged.
        int stepsBack = 0;
        // Steps run on a copy, and only year, month and day are copied back, so hour, minute and
        // second stay as they were.
        SolarDate tempSolarDate = new SolarDate(this.year, this.month, this.day, this.hour, this.minute, this.second);
        if (days >= 0) {
            int stepsForward = 0;
            while (stepsForward < days) {
                tempSolarDate.incrementDay();
                stepsForward++;
            }
        } else {
            while (stepsBack < (-days)) {
                tempSolarDate.decrementDay();
                stepsBack++;
            }
        }
        this.year = tempSolarDate.getYear();
        this.month = tempSolarDate.getMonth();
        this.day = tempSolarDate.getDay();
    }

    /**
     * Increments this date by one day.
     */
    public void incrementDay() {
        this.day++;
        // Rolls to the next month once the day passes the month's length, with February at 28 or
        // 29 days depending on isLeapYear.
        if (((this.month == 1 || this.month == 3 || this.month == 5 || this.month == 7 || this.month == 8 || this.month == 10 || this.month == 12) && this.day > 31)
                || ((this.month == 4 || this.month == 6 || this.month == 9 || this.month == 11) && this.day > 30)) {
            this.day = 1;
            this.month++;
        } else if (this.month == 2 && isLeapYear(this.year) && this.day > 29) {
            this.day = 1;
            this.month++;
        } else if (this.month == 2 && !isLeapYear(this.year) && this.day > 28) {
            this.day = 1;
            this.month++;
        }
        // Month 13 after a December rollover becomes January of the next year.
        if (this.month > 12) {
            this.month = 1;
            this.year++;
        }
    }

    /**
     * Moves one day forward through addDays.
     */
    public void nextDay() {
        addDays(1);
    }

    public int getDay() {
        return this.day;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    /**
     * Gregorian rule: divisible by 400 is a leap year, any other multiple of 100 is not, and other
     * multiples of 4 are. For example, 2000 is a leap year and 1900 is not.
     */
    public boolean isLeapYear(int i) {
        if (i % 400 == 0) {
            return true;
        }
        if (i % 100 == 0) {
            if (i % 400 == 0) {
                return true;
            }
        } else if (i % 4 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Decrements this date by one day.
     */
    public void decrementDay() {
        this.day--;
        // Stepping back from day 1 moves to the previous month, wrapping month 0 to December of
        // the previous year. It then takes that month's last day, with February judged in the year
        // reached after the wrap.
        if (this.day <= 0) {
            this.month--;
            if (this.month <= 0) {
                this.month = 12;
                this.year--;
            }
            if ((this.month == 1 || this.month == 3 || this.month == 5 || this.month == 7 || this.month == 8 || this.month == 10 || this.month == 12) && this.day <= 0) {
                this.day = 31;
            } else if ((this.month == 4 || this.month == 6 || this.month == 9 || this.month == 11) && this.day <= 0) {
                this.day = 30;
            } else if (this.month == 2 && isLeapYear(this.year) && this.day <= 0) {
                this.day = 29;
            } else if (this.month == 2 && !isLeapYear(this.year) && this.day <= 0) {
                this.day = 28;
            }
        }
    }

    @Override
    public String toString() {
        return this.day + "-" + this.month + "-" + this.year;
    }
}
