/*
 * Coordinates turning weather on and off and choosing the location to show. onWeatherToggled
 * either disables weather or loads saved locations through AddLocationCheckCallback, which enables
 * weather or asks the user to add a location. loadLocationsIfEnabled loads them through
 * LocationSelectCallback to report the location in use. The single shared instance holds no state,
 * and a null callback is tolerated wherever one is passed.
 */
package calendar.weather;

import app.weather.util.WeatherUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.calendar.Logger;
import com.android.calendar.StringIds;

public final class WeatherLocationManager {
    public static final WeatherLocationManager INSTANCE = new WeatherLocationManager();

    private WeatherLocationManager() {
    }

    // Gives AddLocationCheckCallback access to the private dialog method.
    public static final void openAddLocationDialog(WeatherLocationManager manager, Context context, Function1 callback) {
        manager.showAddLocationDialog(context, callback);
    }

    /**
     * Dismisses first, reports TRUE to the caller, then opens the add-location screen; weather is
     * not enabled here.
     */
    private static final void onAddLocationConfirmed(Function1 callback, Context context, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        dialog.dismiss();
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        WeatherUtils.showAddLocationScreen(context);
    }

    /**
     * Reports FALSE, then dismisses the dialog; nothing is enabled.
     */
    private static final void onAddLocationCancelled(Function1 function1, DialogInterface dialogInterface, int which) {
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        dialogInterface.dismiss();
    }

    public final void loadLocationsIfEnabled(Context context, Function2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When weather is disabled, no load happens and the callback gets FALSE with no location.
        if (WeatherUtils.isWeatherEnabled(context)) {
            WeatherUtils.getLocationsAsync(context, new LocationSelectCallback(callback, context));
        } else if (callback != null) {
            callback.invoke(Boolean.FALSE, null);
        }
    }

    public final void onWeatherToggled(Context context, boolean isChecked, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.debug("PreferenceWeatherSettings", "onCheckedChanged - isChecked: " + isChecked);
        // Turning weather off takes effect at once; turning it on is decided only after the
        // asynchronous load.
        if (isChecked) {
            loadLocationsAndCheck(context, callback);
        } else {
            WeatherUtils.setWeatherEnabled(context, false);
        }
    }

    private final void loadLocationsAndCheck(Context context, Function1 callback) {
        WeatherUtils.getLocationsAsync(context, new AddLocationCheckCallback(context, callback));
    }

    private final void showAddLocationDialog(Context context, Function1 callback) {
        // Not cancelable, so back presses and outside taps do not close the dialog; each button
        // answers the callback.
        new AlertDialog.Builder(context).setTitle(StringIds.addLocationTitle).setMessage(StringIds.addLocationMessage).setCancelable(false).setNegativeButton(StringIds.cancel, (dialog, which) -> onAddLocationCancelled(callback, dialog, which)).setPositiveButton(StringIds.addLocation, (dialog, which) -> onAddLocationConfirmed(callback, context, dialog, which)).create().show();
    }
}
