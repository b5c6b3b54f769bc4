/*
 * Checks that weather read from a stub content provider reaches the main activity's view model and
 * the day page, and that the weather preference switch removes it again. It also checks that
 * picking another location in the weather settings screen selects it in the already running
 * activity. Before each test two locations are seeded, with Hà Nội flagged as selected and Huế
 * not, and the weather preference is switched on.
 */
package com.android.calendar.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;
import com.android.calendar.settings.GeneralPreferences;
import com.android.calendar.settings.SettingConfigWeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.SampleData;
import stubs.WeatherProviderStub;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends CalendarTestBase {

    @Before
    public void addWeather() {
        // The stub is registered under its own authority so the seeding calls and the app both
        // reach it through the resolver.
        Robolectric.setupContentProvider(WeatherProviderStub.class, WeatherProviderStub.AUTHORITY);
        SampleData.addWeatherLocation(app.getContentResolver(), "hanoi", "Hà Nội", true, at(2024, 3, 12, 12), 5);
        SampleData.addWeatherLocation(app.getContentResolver(), "hue", "Huế", false, at(2024, 3, 12, 12), 5);
        // commit() writes the preference synchronously, so it is in place before the activity
        // starts.
        GeneralPreferences.getSharedPreferences(app).edit().putBoolean("key_on_off_weather", true).commit();
    }

    private static View dayPage(AllInOneActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.day_pager);
        // ViewPager2 holds its pages in an internal RecyclerView; the current item's holder is the
        // day page on screen.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void theLoadedWeatherReachesTheDayPageAndLeavesWhenSwitchedOff() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 2);
        // The first entry in the live data is the location seeded as selected.
        assertEquals("Hà Nội", activity.getViewModel().getWeatherLiveData().getValue().getFirst().getLocalizedName());
        TextView line = dayPage(activity).findViewById(R.id.weather_text);
        assertEquals(View.VISIBLE, line.getVisibility());
        // The line is the name and the temperature range joined by a bar, padded with spaces on
        // both ends.
        assertEquals("  Hà Nội | 19–28°C ", line.getText().toString());

        GeneralPreferences.getSharedPreferences(app).edit().putBoolean("key_on_off_weather", false).commit();
        // The preference change reaches the view model asynchronously, so the looper is idled
        // first.
        idle();
        assertNull(activity.getViewModel().getWeatherLiveData().getValue());
        assertEquals(View.GONE, dayPage(activity).findViewById(R.id.weather_text).getVisibility());
        // With weather off, the line hides and the placeholder view shows in its place.
        assertEquals(View.VISIBLE, dayPage(activity).findViewById(R.id.no_weather).getVisibility());
    }

    @Test
    public void pickingAnotherLocationInTheSettingsSelectsIt() {
        AllInOneActivity activity = startAt(at(2024, 3, 13, 10), 2);
        SettingConfigWeatherActivity settings = Robolectric.buildActivity(SettingConfigWeatherActivity.class).setup().get();
        // The settings screen loads its list asynchronously, so the looper is idled before the
        // adapter is read.
        idle();
        RecyclerView list = settings.findViewById(R.id.listLocation);
        assertEquals(2, list.getAdapter().getItemCount());
        View hue = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is Huế, and its name view carries the "(current location)" suffix.
        assertEquals("Huế (current location)", ((TextView) hue.findViewById(R.id.locationName)).getText().toString());
        hue.performClick();
        idle();
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.locationCheck)).isChecked());
        // The choice made in the settings screen propagates to the activity started earlier
        // without restarting it.
        assertEquals("Huế", activity.getViewModel().getWeatherLiveData().getValue().getFirst().getLocalizedName());
    }
}
