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

/**
 * Reports the selected location through the callback. If none is selected, it picks a default
 * location and reloads.
 */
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
        // An empty list reports FALSE with a null location.
        if (!listLocation.isEmpty()) {
            Iterable locations = (Iterable) listLocation;
            LocationWeatherInfo locationEnsureSelected = null;
            for (Object item : locations) {
                if (((LocationWeatherInfo) item).isSelected()) {
                    locationEnsureSelected = (LocationWeatherInfo) item;
                    break;
                }
            }
            if (locationEnsureSelected == null) {
                // When nothing is selected, the newest located entry is the default.
                locations = CollectionsKt.sortedWith(locations, new LocationPreferredComparator());
                LocationWeatherInfo locationDefault = null;
                for (Object item : locations) {
                    if (((LocationWeatherInfo) item).isLocated()) {
                        locationDefault = (LocationWeatherInfo) item;
                        break;
                    }
                }
                // If no entry is located, the first element of listLocation is used instead.
                if (locationDefault == null) {
                    locationDefault = (LocationWeatherInfo) listLocation.get(0);
                }
                Context context = this.context;
                Function2 callback = this.callback;
                WeatherUtils.insertNewLocation(context, locationDefault.getKey());
                // This reload calls back into this class. It ends only if the inserted key comes
                // back selected. If weather was turned off in the meantime, the callback gets
                // FALSE.
                WeatherLocationManager.INSTANCE.loadLocationsIfEnabled(context, callback);
                return;
            }
            Function2 callback = this.callback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE, locationEnsureSelected);
            }
        } else if (this.callback != null) {
            this.callback.invoke(Boolean.FALSE, null);
        }
    }

    @Override
    public Object invoke(Object obj) {
        selectDefaultLocation((List) obj);
        return Unit.INSTANCE;
    }
}
