/*
 * Converts between Gregorian dates and a lunisolar calendar by astronomy rather than by lookup
 * tables. Mean new moons and the Sun's longitude are computed from polynomial series.
 * computeMonthStarts builds a table of month starts running between two consecutive solstice
 * months, and assignLunarMonths marks a leap month in it when the span holds 13 lunations.
 * solarToLunar and lunarToSolar then search that table. The static timeZoneHours is shared state:
 * both public conversions set it first and every day conversion reads it, so calling
 * computeMonthStarts or getSolarTermIndex directly uses whatever offset the last conversion left.
 */
package app.calendar;

public abstract class LunarCalendar {

    /**
     * Hours added to UTC in every day conversion; set to 7 or 8 by the public conversions before
     * any computation and never reset afterwards.
     */
    private static int timeZoneHours;
    /**
     * Twenty-four longitudes in radians, each a multiple of π/12 (15°); entry n is n·15°, so entry
     * 0 is 0 and entry 23 is 345°.
     */
    private static final double[] solarTermAngles = {0.0, 0.2617993877991494, 0.5235987755982988, 0.7853981633974483, 1.0471975511965976, 1.3089969389957472, 1.5707963267948966, 1.832595714594046, 2.0943951023931953, 2.356194490192345, 2.6179938779914944, 2.8797932657906435, 3.141592653589793, 3.4033920413889427, 3.665191429188092, 3.926990816987241, 4.1887902047863905, 4.4505895925855405, 4.71238898038469, 4.974188368183839, 5.235987755982989, 5.497787143782138, 5.759586531581287, 6.021385919380436};

    /**
     * Returns value modulo modulus in the range 1..modulus.
     */
    protected static int wrapIndex(int value, int modulus) {
        // Floor division keeps the result non-negative for negative values, and an exact multiple
        // maps to modulus instead of 0: wrapIndex(12, 12) = 12, wrapIndex(13, 12) = 1 and
        // wrapIndex(0, 12) = 12.
        int wrapped = value - (int) (modulus * Math.floor(((double) value) / ((double) modulus)));
        if (wrapped == 0) {
            return modulus;
        }
        return wrapped;
    }

    /**
     * Returns the index (1..24) of the solar term that begins on the given date, or 0 when none does.
     */
    public static int getSolarTermIndex(int day, int month, int year) {
        // Day 4 of month 2 always returns 22 and day 3 of month 2 always returns 0, whatever the
        // year, before any longitude is computed.
        if (day == 4 && month == 2) {
            return 22;
        }
        if (day == 3 && month == 2) {
            return 0;
        }

        // Compares the Sun's longitude at the start of this day with its value at the start of the
        // next day; a term begins on this day when one of the table angles lies between the two.
        double startLongitude = sunLongitude(toJulianDay(day, month, year));
        SolarDate nextDay = new SolarDate(year, month, day, 12, 0, 0);
        nextDay.nextDay();
        double endLongitude = sunLongitude(toJulianDay(nextDay.getDay(), nextDay.getMonth(), nextDay.getYear()));

        // Index i matches angle entry i - 1, so index 2 is 15° and index 24 is 345°; the 0°
        // crossing is handled separately because the longitude wraps from 2π back to 0 on that
        // day.
        for (int i = 2; i <= 24; i++) {
            double angle = solarTermAngles[i - 1];
            if (startLongitude <= angle && endLongitude > angle) {
                return i;
            }
        }
        // Catches the day on which the longitude wraps: it starts above 345° and ends below 15°,
        // so it has crossed 0° and the term index is 1.
        if (!(startLongitude <= solarTermAngles[23]) && !(startLongitude > 6.283185307179586) && !(endLongitude <= 0.0) && !(endLongitude >= solarTermAngles[1])) {
            return 1;
        }
        return 0;
    }

    /**
     * Marks the first month without a principal solar term as the leap month and
     * renumbers the months from there on.
     */
    private static void assignLunarMonths(int monthCount, int[][] monthData) {
        // Sized for the largest table computeMonthStarts produces, 14 rows, so monthCount must not
        // exceed 14.
        double[] sunLongitudes = new double[14];
        for (int i = 0; i < monthCount; i++) {
            int[] currentMonth = monthData[i];
            sunLongitudes[i] = sunLongitude(toJulianDay(currentMonth[0], currentMonth[1], currentMonth[2]));
        }

        // Acts only as a found flag; once it is non-null, every later row is renumbered one lower
        // than computeMonthStarts gave it.
        Integer repeatedMonthIndex = null;
        for (int i = 0; i < monthCount; i++) {
            if (repeatedMonthIndex != null) {
                monthData[i][3] = wrapIndex(i + 10, 12);
            } else {
                double currentLongitude = sunLongitudes[i];
                // The last row has no following month start, so it is compared with itself; that
                // counts as having no principal term and marks it when no earlier row qualified.
                double nextLongitude = (i == 13) ? currentLongitude : sunLongitudes[i + 1];
                Integer repeatedMonthCandidate = null;
                // Multiplying by 6/π splits the circle into twelve 30° sectors; a principal term
                // falls inside the month when its start and the next month's start lie in
                // different sectors.
                boolean hasPrincipalTerm = (Math.floor((currentLongitude / Math.PI) * 6.0) != Math.floor((nextLongitude / Math.PI) * 6.0));
                if (hasPrincipalTerm) {
                    repeatedMonthCandidate = 1;
                }
                if (repeatedMonthCandidate == null) {
                    // The leap row gets leap flag 1 and the number of the row before it, because
                    // wrapIndex(i + 10, 12) is one less than the wrapIndex(i + 11, 12) it held.
                    // For example, a leap at row 5 repeats month 3.
                    monthData[i][4] = 1;
                    monthData[i][3] = wrapIndex(i + 10, 12);
                    repeatedMonthIndex = 1;
                }
            }
        }
    }

    /**
     * Converts a computed Julian day to a calendar date using the current timezone offset.
     */
    private static SolarDate dayToDate(double dayNumber) {
        // Adds the offset that toJulianDay subtracts, so a day number computed in UTC is turned
        // back into a local calendar date.
        return julianDayToDate(dayNumber + timeZoneHours / 24.0);
    }

    /**
     * Converts a date to a Julian day while applying the current timezone correction.
     */
    private static double toJulianDay(int dayOfMonth, int month, int year) {
        return ((double) dateToJulianDay(dayOfMonth, month, year)) - ((double) timeZoneHours) / 24.0;
    }

    /**
     * Converts a lunar date to a solar date, or returns null when it cannot be converted.
     */
    public static SolarDate lunarToSolar(LunarDate lunarDate) {
        int[][] monthData = new int[14][5];
        int copyIndex = 0;
        for (int i = 0; i < 14; i++) {
            for (int j = 0; j < 5; j++) {
                monthData[i][j] = 0;
            }
        }

        // Lunar month 12 of 1967 goes to the later branch together with every year from 1968, so
        // this branch holds only earlier dates, and it returns null for each of them.
        if (lunarDate.getYear() < 1968 && (lunarDate.getYear() != 1967 || lunarDate.getMonth() != 12)) {
            // Dates under the older offset are not converted.
            timeZoneHours = 8;
            int month = lunarDate.getMonth();
            int year = lunarDate.getYear();
            int leapFlag = lunarDate.getLeapFlag();
            // Lunar months 11 and 12 of year Y lie in the first two rows of the table built for Y
            // + 1, since that table starts with the solstice month of lunar year Y.
            int primaryYear = month >= 11 ? year + 1 : year;
            int monthCount = computeMonthStarts(primaryYear, monthData);

            int[] primaryStart = new int[5];
            for (int i = 0; i < monthCount; i++) {
                int[] entry = monthData[i];
                if (entry[3] != month && entry[4] == leapFlag) {
                    for (; copyIndex < 5; copyIndex++) {
                        primaryStart[copyIndex] = monthData[i][copyIndex];
                    }
                    return null;
                }
            }
            return null;
        }

        // The later offset applies from lunar month 12 of 1967 onward.
        timeZoneHours = 7;
        int day = lunarDate.getDay();
        int month = lunarDate.getMonth();
        int year = lunarDate.getYear();
        int primaryYear = month >= 11 ? year + 1 : year;
        int monthCount = computeMonthStarts(primaryYear, monthData);

        int[] primaryStart = null;
        // The first row carrying the requested number and leap flag wins: the table's closing row
        // is month 11 of the next lunar year.
        for (int i = 0; i < monthCount; i++) {
            if (monthData[i][3] == month && monthData[i][4] == lunarDate.getLeapFlag()) {
                primaryStart = monthData[i];
                break;
            }
        }
        if (primaryStart == null) {
            return null;
        }
        // The lunar day is added as a whole-day offset from the month's first day, so day 1 gives
        // the start date itself.
        double monthStartJd = toJulianDay(primaryStart[0], primaryStart[1], primaryStart[2]) + day - 1.0;
        SolarDate solarDate = dayToDate(monthStartJd);
        // Rebuilds the date at noon so callers always receive the same time of day.
        return new SolarDate(solarDate.getYear(), solarDate.getMonth(), solarDate.getDay(), 12, 0, 0);
    }

    /**
     * Returns the date of the new moon that starts the month containing the December
     * solstice of the given year.
     */
    private static SolarDate getNewMoonDate(int year) {
        double newMoonBase = 2.415021076998695E6d;
        double yearEnd = toJulianDay(31, 12, year);
        // k counts mean synodic months of 29.530588853 days from the base new moon up to the last
        // day of the year.
        int k = floorToInt((yearEnd - newMoonBase) / 29.530588853d);
        double julianDay = meanNewMoonJulianDay(k);
        SolarDate newMoonDate = dayToDate(julianDay);
        // 4.712… rad is 270°, the December solstice; a new moon past that longitude starts a month
        // that begins after the solstice, so the month one lunation earlier is taken.
        if (sunLongitude(toJulianDay(newMoonDate.getDay(), newMoonDate.getMonth(), newMoonDate.getYear())) > 4.71238898038469) {
            k--;
            julianDay = meanNewMoonJulianDay(k);
        }
        return dayToDate(julianDay);
    }

    /**
     * Fills monthData with the month starts between the solstice months of the previous
     * and the given year. Each row holds day, month, year, lunar month number and leap flag.
     * Returns the number of rows used.
     */
    public static int computeMonthStarts(int year, int[][] monthData) {
        double newMoonBase = 2.415021076998695E6d;
        SolarDate previousNewMoon = getNewMoonDate(year - 1);
        double previousJd = toJulianDay(previousNewMoon.getDay(), previousNewMoon.getMonth(), previousNewMoon.getYear());
        // Adding 0.5 before the floor rounds to the lunation number of the first table row, and
        // later rows are generated from k + i.
        int k = (int) Math.floor((previousJd - newMoonBase) / 29.530588853d + 0.5d);
        SolarDate nextNewMoon = getNewMoonDate(year);
        double diffJd = toJulianDay(nextNewMoon.getDay(), nextNewMoon.getMonth(), nextNewMoon.getYear()) - previousJd;
        // Two solstice months 13 lunations apart are more than 365 days apart, while 12 lunations
        // stay below that, so the gap decides between a leap and a common year.
        int leapYear = diffJd > 365.0d ? 1 : 0;
        int totalMonths = leapYear != 0 ? 13 : 12;
        // The row count includes both end points. For example, a common year has 12 months between
        // the ends and therefore 13 rows.
        totalMonths++;
        monthData[0][0] = previousNewMoon.getDay();
        monthData[0][1] = previousNewMoon.getMonth();
        monthData[0][2] = previousNewMoon.getYear();
        monthData[0][3] = 0;
        monthData[0][4] = 0;
        monthData[totalMonths - 1][0] = nextNewMoon.getDay();
        monthData[totalMonths - 1][1] = nextNewMoon.getMonth();
        monthData[totalMonths - 1][2] = nextNewMoon.getYear();
        monthData[totalMonths - 1][3] = 0;
        monthData[totalMonths - 1][4] = 0;
        // Only the interior rows come from the mean new-moon series; the two end rows come from
        // getNewMoonDate.
        for (int i = 1; i < totalMonths - 1; i++) {
            SolarDate monthDate = dayToDate(meanNewMoonJulianDay(k + i));
            monthData[i][0] = monthDate.getDay();
            monthData[i][1] = monthDate.getMonth();
            monthData[i][2] = monthDate.getYear();
            monthData[i][3] = 0;
            monthData[i][4] = 0;
        }
        // Row 0 becomes month 11, row 1 month 12 and row 2 month 1. In a common year the last row,
        // row 12, is month 11 again.
        for (int i = 0; i < totalMonths; i++) {
            monthData[i][3] = wrapIndex(i + 11, 12);
        }
        // Only a 14-row table has a month that must repeat.
        if (leapYear != 0) {
            assignLunarMonths(totalMonths, monthData);
        }
        return totalMonths;
    }

    /**
     * Returns the local day number of the k-th new moon counted from the base epoch.
     */
    private static double meanNewMoonJulianDay(int lunarMonthOffset) {
        double k = lunarMonthOffset;
        // T counts Julian centuries from the base epoch at 1236.85 lunations per century. M, Mpr
        // and F are the Sun's mean anomaly, the Moon's mean anomaly and the Moon's argument of
        // latitude in degrees, and dr converts degrees to radians.
        double T = k / 1236.85d;
        double T2 = T * T;
        double T3 = T2 * T;
        double dr = 0.017453292519943295d;
        double Jd1 = 29.53058868d * k + 2415020.75933d + 1.178E-4d * T2 - 1.55E-7d * T3
                + Math.sin((132.87d * T + 166.56d - 0.009173d * T2) * dr) * 3.3E-4d;
        double M = 29.10535608d * k + 359.2242d - 3.33E-5d * T2 - 3.47E-6d * T3;
        double Mpr = 385.81691806d * k + 306.0253d + 0.0107306d * T2 + 1.236E-5d * T3;
        double F = k * 390.67050646d + 21.2964d - 0.0016528d * T2 - 2.39E-6d * T3;
        double C1 = (0.1734d - 3.93E-4d * T) * Math.sin(M * dr)
                + Math.sin(0.03490658503988659d * M) * 0.0021d - Math.sin(Mpr * dr) * 0.4068d
                + Math.sin(0.03490658503988659d * Mpr) * 0.0161d - Math.sin(0.05235987755982989d * Mpr) * 4.0E-4d
                + Math.sin(0.03490658503988659d * F) * 0.0104d - Math.sin((M + Mpr) * dr) * 0.0051d
                - Math.sin((M - Mpr) * dr) * 0.0074d;
        double F2 = F * 2.0d;
        // The periodic terms correct the mean time, and a time correction polynomial is
        // subtracted, chosen by whether T is below -11. Adding 0.5 and the offset before the int
        // cast rounds the instant to a whole local day number.
        return (int) (Jd1 + (C1 + Math.sin((F2 + M) * dr) * 4.0E-4d
                - Math.sin((F2 - M) * dr) * 4.0E-4d
                - Math.sin((F2 + Mpr) * dr) * 6.0E-4d
                + Math.sin((F2 - Mpr) * dr) * 0.001d
                + Math.sin((Mpr * 2.0d + M) * dr) * 5.0E-4d) - (T < -11.0d
                ? (float) (8.39E-4d * T + 0.001d + T2 * 2.261E-4d - 8.45E-6d * T3 - T * 8.1E-8d * T3)
                : (float) (T * 2.65E-4d + -2.78E-4d + T2 * 2.62E-4d)) + 0.5d + timeZoneHours / 24.0d);
    }

    /**
     * Converts a solar date to a lunar date, or returns null if the conversion fails.
     */
    public static LunarDate solarToLunar(SolarDate solarDate) {
        int[][] monthData;
        int scanIndex;
        int day;
        int month;
        int year;
        int numMonths;
        int monthIndex;
        LunarDate result;
        // Any exception thrown while the table is built or searched is caught below and turns into
        // a null result.
        try {
            monthData = new int[14][5];
            scanIndex = 0;
            for (int k = 0; k < 14; k++) {
                for (int i = 0; i < 5; i++) {
                    monthData[k][i] = 0;
                }
            }
            // The offset is chosen by solar year alone, unlike lunarToSolar, which also moves
            // lunar month 12 of 1967 to the later offset.
            if (solarDate.getYear() >= 1968) {
                timeZoneHours = 7;
            } else {
                timeZoneHours = 8;
            }
            day = solarDate.getDay();
            month = solarDate.getMonth();
            year = solarDate.getYear();
            numMonths = computeMonthStarts(year, monthData);
            double jd = toJulianDay(day, month, year);
            int[] lastMonth = monthData[numMonths - 1];
            int correctedYear;
            // A date on or after the closing month 11 start belongs to the next year's table, so
            // the table is rebuilt for year + 1.
            if (jd >= toJulianDay(lastMonth[0], lastMonth[1], lastMonth[2])) {
                correctedYear = year + 1;
                numMonths = computeMonthStarts(correctedYear, monthData);
            } else {
                correctedYear = year;
            }

            // Walks backwards to the last month start that is not after the date; if no row
            // qualified, the index would drop below zero and the catch would return null.
            monthIndex = numMonths - 1;
            while (true) {
                int[] start = monthData[monthIndex];
                if (!(jd < toJulianDay(start[0], start[1], start[2]))) {
                    break;
                }
                monthIndex--;
            }

            int[] monthStart = monthData[monthIndex];
            // Both day numbers carry the same offset, so their difference is a whole day count;
            // the + 1 makes the month's first day day 1.
            int dayOfMonth = (int) (jd - toJulianDay(monthStart[0], monthStart[1], monthStart[2])) + 1;
            int lunarMonth = monthData[monthIndex][3];
            // Rows numbered 11 or 12 come before the new year inside the table, so they are given
            // the previous lunar year.
            int lunarYear = lunarMonth >= 11 ? correctedYear - 1 : correctedYear;
            result = new LunarDate(lunarYear, lunarMonth, dayOfMonth);
        } catch (Throwable ex) {
            return null;
        }

        // Failures here are swallowed and the already built result is returned, possibly without
        // its solar term or repeated month set.
        try {
            result.setLeapFlag(monthData[monthIndex][4]);
            result.setSolarTerm(getSolarTermIndex(day, month, year));
            int previousMonth = -1;
            // In a 14-row table the leap row repeats the number of the row before it, so the first
            // pair of equal neighbours gives the repeated month. If no pair is found,
            // repeatedMonth keeps its default of 0.
            if (numMonths == 14) {
                while (scanIndex < numMonths) {
                    int currentMonth = monthData[scanIndex][3];
                    if (previousMonth == currentMonth) {
                        result.setRepeatedMonth(previousMonth);
                        return result;
                    }
                    scanIndex++;
                    previousMonth = currentMonth;
                }
                return result;
            }
            // Common years report -1 for the repeated month.
            result.setRepeatedMonth(-1);
        } catch (Throwable ex) {
        }
        return result;
    }

    /**
     * Builds the lunar date through the LunarDate constructor, which clamps month and day and
     * leaves the leap flag 0, so only non-leap months can be requested this way.
     */
    public static SolarDate lunarToSolarFromParts(int year, int month, int day) {
        return lunarToSolar(new LunarDate(year, month, day));
    }

    /**
     * Returns the Sun's longitude in radians, normalised to [0, 2π], for a Julian day.
     */
    private static double sunLongitude(double jd) {
        // T counts Julian centuries from 2451545.0. M is the Sun's mean anomaly in degrees and L
        // is the apparent longitude after the equation-of-centre terms, converted to radians.
        double T = (jd - 2451545.0) / 36525.0;
        double T2 = T * T;
        double M = 35999.0503 * T + 357.5291 - 0.0001559 * T2 - 4.8e-07 * T * T2;
        double L = (36000.76983 * T + 280.46645 + 0.0003032 * T2 + ((1.9146 - 0.004817 * T - T2 * 1.4e-05)
                * Math.sin(M * 0.017453292519943295) + (0.019993 - T * 0.000101) * Math.sin(0.03490658503988659 * M)
                + Math.sin(M * 0.05235987755982989) * 0.00029)) * 0.017453292519943295;
        // The int cast truncates toward zero, so a negative L leaves a negative remainder, and the
        // first loop lifts it into range.
        double P = L - (int) (L / 6.283185307179586) * 6.283185307179586;
        if (P < 0.0) {
            while (P < 0.0) {
                P += 6.283185307179586;
            }
        } else {
            while (P > 6.283185307179586) {
                P -= 6.283185307179586;
            }
        }
        return P;
    }

    /**
     * Returns floor(value) as an int.
     */
    protected static int floorToInt(double value) {
        return (int) Math.floor(value);
    }

    /**
     * Converts a Julian day to a calendar date.
     */
    private static SolarDate julianDayToDate(double jd) {
        // Meeus' method: z is the whole day and f the day fraction after shifting the day boundary
        // from noon to midnight.
        int z = floorToInt(jd + 0.5d);
        double f = (jd + 0.5d) - ((double) z);
        // From day number 2299161 onward, the Gregorian correction a removes the century leap days
        // the Julian calendar would count.
        if (z >= 2299161) {
            int a = floorToInt((((double) z) - 1867216.25d) / 36524.25d);
            z = (1 + z) + a;
            z += -floorToInt(a / 4);
        }
        int b = z + 1524;
        int c = floorToInt((((double) b) - 122.1d) / 365.25d);
        int d = floorToInt(365.25d * ((double) c));
        int e = floorToInt(((double) (b - d)) / 30.6001d);
        // Worked example: 2451544.5 gives z = 2451545, a = 15, z = 2451558, b = 2453082, c = 6715,
        // d = 2452653 and e = 14. That yields day 1, month 1 and year 2000.
        int day = floorToInt((b - d) - floorToInt(30.6001d * ((double) e)) + f);
        int month = e - 1;
        int year = c - 4716;
        // An e of 14 or 15 means January or February, which the method counts as months 13 and 14
        // of the previous year.
        if (e > 13) {
            month = e - 13;
            year = c - 4715;
        }
        return new SolarDate(year, month, day, 12, 0, 0);
    }

    /**
     * Converts a calendar date to a Julian day, using the Julian calendar up to
     * 14 October 1582 and the Gregorian calendar after it.
     */
    private static double dateToJulianDay(int dayOfMonth, int month, int year) {
        double days;
        double offset;
        // Dates up to day 14 of month 10 of 1582 go to the Julian-calendar formula; every later
        // date goes to the Gregorian one.
        if (year <= 1582 && (year != 1582 || month <= 10) && (year != 1582 || month != 10 || dayOfMonth <= 14)) {
            // The divisions are between ints, so Java truncates them before floorToInt runs, and
            // floorToInt leaves them unchanged.
            days = year * 367 - floorToInt((year + 5001 + floorToInt((month - 9) / 7)) * 7 / 4)
                    + floorToInt(month * 275 / 9) + dayOfMonth;
            offset = 1729776.5;
        } else {
            // Worked example for day 1, month 1, year 2000: 734000 - 3500 - 15 + 30 + 1 = 730516,
            // and adding 1721028.5 gives 2451544.5, midnight at the start of that day.
            days = year * 367 - floorToInt((floorToInt((month + 9) / 12) + year) * 7 / 4)
                    - floorToInt((floorToInt((year + (month - 9) / 7) / 100) + 1) * 3 / 4)
                    + floorToInt(month * 275 / 9) + dayOfMonth;
            offset = 1721028.5;
        }
        return days + offset;
    }
}
