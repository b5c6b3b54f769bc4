/*
 * Receives the asynchronously loaded list of weather locations after the weather switch is turned
 * on and decides, on the main thread, what enabling needs next. An empty list opens the
 * add-location dialog and passes the caller's callback through to it. A list with any saved
 * location turns weather on directly.
 */
package calendar.weather;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import calendar.executor.AppExecutors;

import android.content.Context;

import com.android.calendar.Logger;

import java.util.List;

import app.weather.util.WeatherUtils;

final class AddLocationCheckCallback extends Lambda implements Function1 {
    final Context context;
    final Function1 callback;

    AddLocationCheckCallback(Context context, Function1 callback) {
        super(1);
        this.context = context;
        this.callback = callback;
    }

    public final void onLocationsLoaded(final List locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        // Moves to the main thread because the list may arrive on another thread and the empty
        // case shows a dialog.
        AppExecutors.INSTANCE.mainThread().execute(() -> handleLocations(locations, this.context, this.callback));
    }

    private static final void handleLocations(List locations, Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.debug("PreferenceWeatherSettings", "maybeShowDialogAddLocation - sizeLocations: " + locations.size());
        if (locations.isEmpty()) {
            WeatherLocationManager.openAddLocationDialog(WeatherLocationManager.INSTANCE, context, callback);
        } else {
            // The caller's callback is not invoked on this path; it only hears back from the
            // dialog buttons.
            WeatherUtils.setWeatherEnabled(context, true);
        }
    }

    @Override
    public Object invoke(Object locations) {
        onLocationsLoaded((List) locations);
        return Unit.INSTANCE;
    }
}
