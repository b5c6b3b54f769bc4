/*
 * Orders locations oldest first by added time; LocationListAdapter uses it to sort lists before
 * display.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LocationSortComparator implements Comparator<LocationWeatherInfo> {
    @Override
    public final int compare(LocationWeatherInfo first, LocationWeatherInfo second) {
        return ComparisonsKt.compareValues(first.getAddedTime(), second.getAddedTime());
    }
}
