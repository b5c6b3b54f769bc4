/*
 * Tells the list adapter's diff which rows are the same location and whether a row must be
 * redrawn.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDiffCallback extends DiffUtil.ItemCallback<LocationWeatherInfo> {
    @Override
    public boolean areContentsTheSame(LocationWeatherInfo oldLocation, LocationWeatherInfo newLocation) {
        Intrinsics.checkNotNullParameter(oldLocation, "oldLocation");
        Intrinsics.checkNotNullParameter(newLocation, "newLocation");
        // Only the two names and the selected and located flags count, so a change to any other
        // field, such as addedTime, does not rebind the row.
        return Intrinsics.areEqual(oldLocation.getEnglishName(), newLocation.getEnglishName()) && Intrinsics.areEqual(oldLocation.getLocalizedName(), newLocation.getLocalizedName()) && oldLocation.isSelected() == newLocation.isSelected() && oldLocation.isLocated() == newLocation.isLocated();
    }

    @Override
    public boolean areItemsTheSame(LocationWeatherInfo oldLocation, LocationWeatherInfo newLocation) {
        Intrinsics.checkNotNullParameter(oldLocation, "oldLocation");
        Intrinsics.checkNotNullParameter(newLocation, "newLocation");
        // Identity is the location key alone, so a renamed entry with the same key is updated in
        // place rather than removed and reinserted.
        return Intrinsics.areEqual(oldLocation.getKey(), newLocation.getKey());
    }
}
