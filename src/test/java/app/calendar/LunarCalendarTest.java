/*
 * Checks LunarCalendar's conversions in both directions around the 2024 lunar new year and through
 * 2023's repeated second month. It also checks the month-start table that computeMonthStarts fills
 * for a year.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LunarCalendarTest {

    private static String lunar(int y, int m, int d) {
        LunarDate l = LunarCalendar.solarToLunar(new SolarDate(y, m, d, 0, 0, 0));
        // The repeated month is -1 for a year without a repeat and 2 for 2023.
        return l + " leap=" + l.getLeapFlag() + " repeated=" + l.getRepeatedMonth();
    }

    @Test
    public void solarToLunarAcrossNewYearAndLeapMonth() {
        assertEquals("30-12-2023 leap=0 repeated=-1", lunar(2024, 2, 9));
        assertEquals("1-1-2024 leap=0 repeated=-1", lunar(2024, 2, 10));
        assertEquals("1-2-2023 leap=0 repeated=2", lunar(2023, 2, 20));
        // 20 February and 22 March 2023 both map to lunar 1-2-2023; only the second has the leap
        // flag set.
        assertEquals("1-2-2023 leap=1 repeated=2", lunar(2023, 3, 22));
        assertEquals("25-11-1999 leap=0 repeated=-1", lunar(2000, 1, 1));
    }

    @Test
    public void lunarToSolarGoesBack() {
        assertEquals("10-2-2024", LunarCalendar.lunarToSolarFromParts(2024, 1, 1).toString());
    }

    @Test
    public void lunarToSolarTakesMonth11OfTheSameYearAndHonoursTheLeapFlag() {
        assertEquals("1-12-2024", LunarCalendar.lunarToSolarFromParts(2024, 11, 1).toString());
        LunarDate second = new LunarDate(2023, 2, 1);
        assertEquals("20-2-2023", LunarCalendar.lunarToSolar(second).toString());
        second.setLeapFlag(1);
        // With the same parts, the leap flag alone moves the solar result from 20 February to 22
        // March.
        assertEquals("22-3-2023", LunarCalendar.lunarToSolar(second).toString());
    }

    @Test
    public void monthStartsOfALeapYear() {
        int[][] rows = new int[14][5];
        // 2023 fills 14 rows and 2024 fills 13, so the table must have room for 14. Each row holds
        // day, month, year, lunar month and leap flag; row 4 is the repeated month 2.
        assertEquals(14, LunarCalendar.computeMonthStarts(2023, rows));
        assertEquals("22/3/2023 m2 leap", rows[4][0] + "/" + rows[4][1] + "/" + rows[4][2] + " m" + rows[4][3] + (rows[4][4] == 1 ? " leap" : ""));
        assertEquals(13, LunarCalendar.computeMonthStarts(2024, rows));
    }
}
