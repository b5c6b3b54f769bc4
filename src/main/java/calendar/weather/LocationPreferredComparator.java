/*
 * Orders locations newest first by swapping the arguments to compareValues, the reverse of
 * LocationSortComparator; LocationSelectCallback uses it to pick a default.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LocationPreferredComparator implements Comparator<LocationWeatherInfo> {
    @Override
    public final int compare(LocationWeatherInfo first, LocationWeatherInfo second) {
        return ComparisonsKt.compareValues(second.getAddedTime(), first.getAddedTime());
    }
}
