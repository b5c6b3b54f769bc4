/*
 * Checks AlmanacDay's texts for fixed dates against the exact expected strings, with Robolectric
 * supplying the app context. The later tests pass a null context and check only the first advice
 * text.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlmanacDayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textsOfADayThroughTheResources() {
        // The arguments are day, month, year, so this is 1 January 2000, Julian day 2451545.
        AlmanacDay day = new AlmanacDay(context, 1, 1, 2000);
        assertEquals(2451545, day.julianDay);
        // The same lunar date that LunarCalendarTest expects for this day, written year first.
        assertEquals("1999-11-25", day.getLunarDateString());
        assertEquals("Năm Kỷ Mão, Tháng Bính Tý, Ngày Mậu Ngọ", day.getFullDescription());
        assertEquals("Giờ Tý", day.describeHour(23.5f));
        assertEquals("Giờ Thìn", day.describeHour(8f));
        assertEquals("Tý-Sửu-Mão-Ngọ-Thân-Dậu", day.getDayRating());
        assertEquals("Hỷ thần: Đông-Nam", day.getPrimaryStars());
        assertEquals("Tài thần: Bắc", day.getSecondaryStars());
        assertTrue(day.getAdvice()[0].contains("Trực Chấp"));
    }

    @Test
    public void primaryStarsOfANhamDayAreSouth() {
        assertEquals("Hỷ thần: Nam", new AlmanacDay(context, 27, 6, 2024).getPrimaryStars());
    }

    @Test
    public void trucCountsTheDaysFromTheMonthsStart() {
        // solar month 3 starts at Trực index 1; this day is four days on: Định
        assertTrue(new AlmanacDay(null, 20, 3, 2024).getAdvice()[0].contains("Trực Định"));
        // a count that wraps from 11 to 0: 1 Jan 2000 above (Chấp)
    }

    @Test
    public void vangVongCoversTheLastMonths() {
        // lunar 4/12/2023 and 17/9/2024
        assertTrue(new AlmanacDay(null, 14, 1, 2024).getAdvice()[0].contains("Vãng Vong"));
        assertTrue(new AlmanacDay(null, 19, 10, 2024).getAdvice()[0].contains("Vãng Vong"));
    }
}
