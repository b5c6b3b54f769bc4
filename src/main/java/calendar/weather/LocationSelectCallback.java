/*
 * Handles the loaded location list when weather data is requested and reports to a two-argument
 * callback whether weather can be shown and for which location. If no entry is selected, it stores
 * a default choice through WeatherUtils and reloads through WeatherLocationManager, so the answer
 * comes from that second pass instead. A null callback is accepted on every path.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class LocationSelectCallback extends Lambda implements Function1 {
    final Function2 callback;
    final Context context;

    LocationSelectCallback(Function2 callback, Context context) {
        super(1);
        this.callback = callback;
        this.context = context;
    }

    public final void selectDefaultLocation(List listLocation) {
        Intrinsics.checkNotNullParameter(listLocation, "listLocation");
        if (!listLocation.isEmpty()) {
            Iterable locations = listLocation;
            LocationWeatherInfo selected = null;
            // The first selected entry in list order wins; later selected entries are ignored.
            for (Object item : locations) {
                if (((LocationWeatherInfo) item).isSelected()) {
                    selected = (LocationWeatherInfo) item;
                    break;
                }
            }
            if (selected == null) {
                // When nothing is selected, the newest located entry is the default.
                locations = CollectionsKt.sortedWith(locations, new LocationPreferredComparator());
                LocationWeatherInfo defaultLocation = null;
                // Example: A(added 10, located), B(added 30, located) and C(added 20, not located)
                // sort to B, C, A, so B becomes the default.
                for (Object item : locations) {
                    if (((LocationWeatherInfo) item).isLocated()) {
                        defaultLocation = (LocationWeatherInfo) item;
                        break;
                    }
                }
                if (defaultLocation == null) {
                    // With no located entry, the fallback is the first entry of the list as
                    // received, not of the sorted copy.
                    defaultLocation = (LocationWeatherInfo) listLocation.get(0);
                }
                // The callback is not called here; loadLocationsIfEnabled answers it on the next
                // pass, or answers FALSE if weather has since been disabled.
                WeatherUtils.insertNewLocation(context, defaultLocation.getKey());
                WeatherLocationManager.INSTANCE.loadLocationsIfEnabled(context, callback);
                return;
            }
            if (callback != null) {
                callback.invoke(Boolean.TRUE, selected);
            }
        } else if (this.callback != null) {
            this.callback.invoke(Boolean.FALSE, null);
        }
    }

    @Override
    public Object invoke(Object locations) {
        selectDefaultLocation((List) locations);
        return Unit.INSTANCE;
    }
}
