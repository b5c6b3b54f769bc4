package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import java.util.Comparator;

/**
 * Compares getAddedTime with second before first, the reverse of LocationSortComparator.
 */
public final class LocationPreferredComparator implements Comparator<LocationWeatherInfo> {
    @Override
    public final int compare(LocationWeatherInfo first, LocationWeatherInfo second) {
        return z2.a_2.a(second.getAddedTime(), first.getAddedTime());
    }
}
