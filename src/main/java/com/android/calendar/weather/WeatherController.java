/*
 * Keeps the calendar's weather in step with the weather provider and the weather settings, and
 * sends each result as a WeatherUpdated event to the lifecycle owner's event listener. onCreate
 * registers a preference listener and runs a first load, and onDestroy removes that listener and
 * the content observer. Each load asks WeatherLocationManager whether weather is enabled and for
 * the location. It then either observes the provider's location and daily URIs and publishes the
 * (location, daily list) pair, or turns the setting off, stops observing and publishes null.
 * Provider changes and the two weather preference keys both lead back to that same load.
 */
package com.android.calendar.weather;

import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherTags;
import app.weather.util.WeatherUtils;

import calendar.weather.WeatherLocationManager;

import calendar.executor.AppExecutors;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.android.calendar.Logger;
import com.android.calendar.base.CalendarBaseEvent;
import com.android.calendar.base.ObserverAppLifecycle;
import com.android.calendar.settings.GeneralPreferences;
import com.android.calendar.widget.WidgetUpdater;

import java.util.List;

public final class WeatherController extends ObserverAppLifecycle {

    private final Context context;
    private final ContentResolver contentResolver;
    private final Handler handler;
    /**
     * One observer instance is registered on both provider URIs, so a change under either one
     * triggers a full reload.
     */
    private final ContentObserver contentObserver;
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * True only after both registrations succeed, so registration is not repeated on every load.
     */
    private boolean observing;

    public WeatherController(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
        // Bound to the main looper, so the observer's onChange runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.contentObserver = new ContentObserver(handler) {
            @Override
            public boolean deliverSelfNotifications() {
                // Also reacts to changes that this process itself reports on the observed URIs.
                return true;
            }

            @Override
            public void onChange(boolean selfChange) {
                loadWeather("Provider change");
            }
        };
        this.preferenceListener = (prefs, key) -> {
            // Turning weather on or off refreshes the active state, reloads, and asks the widgets
            // to redraw.
            if ("key_on_off_weather".equals(key)) {
                Logger.debug(
                        WeatherTags.getTag(),
                        "PREFERENCE_KEY_ON_OFF_WEATHER change - enable " + WeatherUtils.isWeatherEnabled(context));
                // This runs on a background executor, so it may still be in progress when the
                // loadWeather call below starts.
                AppExecutors.INSTANCE.background()
                                         .execute(this::updateWeatherCache);
                loadWeather("Config on of weather change");
                WidgetUpdater.updateWidgets(context);
                // When weather is now off, the saved location is dropped, and the location branch
                // below only reloads while a location key is present.
                if (!WeatherUtils.isWeatherEnabled(context)) {
                    WeatherUtils.saveLocationKey(context, null);
                }
            }

            if ("key_location_weather".equals(key)) {
                Logger.debug(WeatherTags.getTag(), "PREFERENCE_KEY_LOCATION_WEATHER change");
                String weatherLocation = WeatherUtils.getLocationKey(context);
                // A cleared location (null key) neither reloads nor updates the widgets.
                if (weatherLocation != null) {
                    loadWeather("Update new location");
                    WidgetUpdater.updateWidgets(context);
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same listener instance stays registered until onDestroy removes it.
        GeneralPreferences.getSharedPreferences(context)
                          .registerOnSharedPreferenceChangeListener(preferenceListener);
        loadWeather("init");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GeneralPreferences.getSharedPreferences(context)
                          .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        // Content observers are registered only by loads that find weather enabled, so there is
        // only something to remove here if such a load ran.
        unregisterObservers();
    }

    private void updateWeatherCache() {
        WeatherUtils.updateActiveState(context);
    }

    private void registerObservers() {
        try {
            // Every enabled load calls this, and the flag turns the repeat calls into no-ops.
            if (observing) {
                return;
            }
            contentResolver.registerContentObserver(
                    WeatherUtils.getLocationUri(), /* notifyForDescendants= */ true, contentObserver);
            contentResolver.registerContentObserver(
                    WeatherUtils.getDailyUri(), /* notifyForDescendants= */ true, contentObserver);
            // Set only once both are registered, so a failed pass is tried again on the next load.
            observing = true;
        } catch (Exception ignored) {
        }
    }

    private void unregisterObservers() {
        try {
            if (!observing) {
                return;
            }
            // The single shared observer is removed with one call. The flag is cleared first, so a
            // later enabled load registers again even if this call throws.
            observing = false;
            contentResolver.unregisterContentObserver(contentObserver);
        } catch (Exception ignored) {
        }
    }

    /**
     * The tag is a label for the caller. When enabled, this starts observing and publishes the
     * pair (location, daily weather). Otherwise it turns the setting off, stops observing and
     * publishes a null payload.
     */
    private void loadWeather(String tag) {
        WeatherLocationManager.INSTANCE.loadLocationsIfEnabled(
                context,
                new Function2<Boolean, LocationWeatherInfo, Unit>() {
                    @Override
                    public Unit invoke(Boolean enabled, LocationWeatherInfo location) {
                        // enabled comes from WeatherLocationManager, and the daily list is fetched
                        // only in this branch.
                        if (enabled) {
                            registerObservers();
                            WeatherUtils.getDailyWeatherAsync(
                                    context,
                                    new Function1<List, Unit>() {
                                        @Override
                                        public Unit invoke(List dailyWeather) {
                                            // The listener is read when the daily list arrives,
                                            // not when the load started, so a listener set or
                                            // cleared in between is the one that counts. With none
                                            // set, the result is dropped.
                                            Function1<CalendarBaseEvent, Unit> listener = getEventListener();
                                            if (listener != null) {
                                                // The enabled branch expects a non-null location;
                                                // checkNotNull throws if it is null.
                                                Intrinsics.checkNotNull(location);
                                                listener.invoke(
                                                        new CalendarBaseEvent.WeatherUpdated(
                                                                new Pair<>(location, dailyWeather)));
                                            }

                                            return Unit.INSTANCE;
                                        }
                                    });
                        } else {
                            // The disabled result is written back to the setting, observation
                            // stops, and the listener gets a WeatherUpdated event with a null
                            // payload.
                            WeatherUtils.setWeatherEnabled(context, false);
                            unregisterObservers();
                            Function1<CalendarBaseEvent, Unit> listener = getEventListener();
                            if (listener != null) {
                                listener.invoke(new CalendarBaseEvent.WeatherUpdated(null));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
    }
}
