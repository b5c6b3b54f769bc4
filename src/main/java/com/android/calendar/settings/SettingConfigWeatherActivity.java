/*
 * Runs a settings screen that switches weather display on or off and lets the user pick a location
 * from a list. State flows through setupForCurrentLocation, which asks WeatherLocationManager
 * whether weather is enabled and passes the answer to updateSwitchState. That method either shows
 * the location list and fills it asynchronously, or hides it. The refresh runs at creation, on
 * changes under the location content URI, on changes to the key_on_off_weather preference, and
 * after a location is picked. Turning the switch on only sets needsRefresh, and the enabled flag
 * is written in onResume; turning it off updates the UI from the toggle callback.
 */
package com.android.calendar.settings;

import calendar.weather.LocationListAdapter;
import calendar.weather.WeatherLocationManager;
import calendar.weather.WeatherSettingTag;

import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.Logger;
import com.android.calendar.ColorIds;
import com.android.calendar.ViewIds;
import com.android.calendar.LayoutIds;
import com.android.calendar.StringIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SettingConfigWeatherActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    private FrameLayout containerSwitch;
    private LinearLayout listContainer;
    private RecyclerView locationList;
    private TextView weatherInfoView;
    private TextView settingsText;
    private TextView statusText;

    /**
     * Set when the toggle callback reports enabled. onResume reads it once, clears it, then writes
     * the enabled flag.
     */
    private boolean needsRefresh;
    private Switch toggleSwitch;


    /**
     * Built by AdapterProvider on the first getAdapter call, so setupLocationList and later list
     * submissions share one adapter instance.
     */
    private final Lazy adapter = LazyKt.lazy(AdapterProvider.INSTANCE);

    private final LocationListAdapter getAdapter() {
        return (LocationListAdapter) adapter.getValue();
    }

    /**
     * Inserts the chosen location and refreshes the UI. Only after that is the location key saved,
     * so the refresh runs before the saved key changes.
     */
    private void applyLocation(LocationWeatherInfo location) {
        WeatherUtils.insertNewLocation(this, location.getKey());
        setupForCurrentLocation("update new location");
        WeatherUtils.saveLocationKey(this, location.getKey());
    }

    /**
     * The handler is bound to the main looper, so onChange, and the view updates it leads to, run
     * on the main thread.
     */
    private final ContentObserver locationObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            setupForCurrentLocation("provider change");
        }
    };
    /**
     * Only key_on_off_weather triggers a refresh; changes to any other key are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> {
        if (Intrinsics.areEqual("key_on_off_weather", key)) {
            setupForCurrentLocation("preference change");
        }
    };

    private final void setupForCurrentLocation(final String reason) {
        Logger.debug(WeatherSettingTag.getTag(), "setupForCurrentLocation - reason: " + reason);
        // The callback receives an enabled flag and a location, but only the flag is used, to
        // drive updateSwitchState.
        WeatherLocationManager.INSTANCE.loadLocationsIfEnabled(this, new Function2() {
            public final void onResult(boolean enabled, LocationWeatherInfo location) {
                updateSwitchState(enabled);
            }

            @Override
            public Object invoke(Object enabled, Object location) {
                onResult((Boolean) enabled, (LocationWeatherInfo) location);
                return Unit.INSTANCE;
            }
        });
    }

    private static final void onSettingsClicked(final SettingConfigWeatherActivity activity, View view) {
        WeatherUtils.showSettingsScreen(activity);
    }

    private static final void onSwitchContainerClicked(SettingConfigWeatherActivity activity, View view) {
        // Flipping the switch fires onCheckedChanged, so tapping the row takes the same toggle
        // path as tapping the switch.
        activity.toggleSwitch.setChecked(!activity.toggleSwitch.isChecked());
    }

    /**
     * Both branches call setChecked, which re-enters onCheckedChanged whenever the switch value
     * actually changes.
     */
    private final void updateSwitchState(boolean enabled) {
        if (enabled) {
            toggleSwitch.setChecked(true);
            statusText.setText(StringIds.weatherEnabled);
            containerSwitch.setSelected(true);
            listContainer.setVisibility(View.VISIBLE);
            // Weather info stays hidden until the locations load and the delayed post below makes
            // it visible.
            weatherInfoView.setVisibility(View.INVISIBLE);
            Function1 callback = new Function1() {
                private void showWeatherInfo(SettingConfigWeatherActivity activity) {
                    activity.weatherInfoView.setVisibility(View.VISIBLE);
                }

                @Override
                public Object invoke(Object locations) {
                    onLocationsLoaded((List) locations);
                    return Unit.INSTANCE;
                }

                public final void onLocationsLoaded(List<LocationWeatherInfo> locations) {
                    Intrinsics.checkNotNullParameter(locations, "locations");
                    // Submits a new ArrayList copy of the loaded locations rather than the list
                    // received.
                    SettingConfigWeatherActivity.this.getAdapter().submitList(new ArrayList(locations));

                    ViewGroup parent = (ViewGroup) SettingConfigWeatherActivity.this.listContainer.getParent();
                    // Animates layout changes inside the list container's parent, such as the list
                    // becoming visible with its new rows.
                    TransitionManager.go(new Scene(parent), new AutoTransition());

                    // Weather info appears 100 ms after the list is submitted and the transition
                    // has begun.
                    SettingConfigWeatherActivity.this.locationList.postDelayed(() -> showWeatherInfo(SettingConfigWeatherActivity.this), 100);
                }
            };

            WeatherUtils.getLocationsAsync(this, callback);
            return;
        }

        // Disabled branch: the transition is started before the visibility changes, so those
        // changes are the ones animated.
        ViewGroup parent = (ViewGroup) listContainer.getParent();
        TransitionManager.go(new Scene(parent), new AutoTransition());

        toggleSwitch.setChecked(false);
        statusText.setText(StringIds.weatherDisabled);
        containerSwitch.setSelected(false);
        weatherInfoView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
    }

    private final void setupLocationList() {
        // locationList is assigned only in this method, and the delayed post in updateSwitchState
        // uses it. onCreate therefore calls this method before setupForCurrentLocation.
        RecyclerView list = findViewById(ViewIds.listLocation);

        list.setLayoutManager(new LinearLayoutManager(this));

        LocationListAdapter adapter = getAdapter();
        // Tapping a row applies that location through applyLocation.
        adapter.setListener(new Function1() {
            @Override
            public Object invoke(Object location) {
                onClick((LocationWeatherInfo) location);
                return Unit.INSTANCE;
            }

            public final void onClick(LocationWeatherInfo location) {
                Intrinsics.checkNotNullParameter(location, "location");
                SettingConfigWeatherActivity.this.applyLocation(location);
            }
        });

        list.setAdapter(adapter);

        locationList = list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A disabled result updates the UI at once; an enabled result defers the work to onResume
        // through needsRefresh.
        Function1 callback = new Function1() {
            @Override
            public Object invoke(Object enabled) {
                onResult(((Boolean) enabled).booleanValue());
                return Unit.INSTANCE;
            }

            public final void onResult(boolean enabled) {
                if (!enabled) {
                    updateSwitchState(false);
                } else {
                    // Enabling is completed in onResume
                    needsRefresh = true;
                }
            }
        };
        WeatherLocationManager.INSTANCE.onWeatherToggled(this, isChecked, callback);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(LayoutIds.settingConfigWeather);

        // Register content observer
        try {
            // Descendant URIs are observed too. A failed registration is swallowed, which leaves
            // the screen without provider-change refreshes.
            getContentResolver().registerContentObserver(
                    WeatherUtils.getLocationUri(),
                    true,
                    locationObserver
            );
        } catch (Exception e) {
            // Ignore if registration fails
        }

        // Unregistered in onDestroy. The listener is kept in a field because SharedPreferences
        // holds listeners weakly, and the same instance must be removed.
        GeneralPreferences.getSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);

        // Set up action bar
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0f);
            // The mask limits the change to the home-as-up bit and leaves the other display
            // options as they are.
            actionBar.setDisplayOptions(
                    ActionBar.DISPLAY_HOME_AS_UP,
                    ActionBar.DISPLAY_HOME_AS_UP
            );
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.actionBarBackground)));
        }

        // Initialize views
        weatherInfoView = findViewById(ViewIds.showWeatherInfo);
        statusText = findViewById(ViewIds.textStatus);
        toggleSwitch = findViewById(ViewIds.switchWeather);
        // Registered before setupForCurrentLocation runs, so the setChecked calls it triggers
        // reach onCheckedChanged.
        toggleSwitch.setOnCheckedChangeListener(this);

        listContainer = findViewById(ViewIds.containerList);
        listContainer.setClipToOutline(true);
        // With clipping on, children are cut to the rounded outline that RoundOutlineProvider
        // computes for this container.
        listContainer.setOutlineProvider(new RoundOutlineProvider(listContainer));

        settingsText = findViewById(ViewIds.textSettings);
        settingsText.setOnClickListener(view -> onSettingsClicked(this, view));

        containerSwitch = findViewById(ViewIds.containerSwitch);
        containerSwitch.setOnClickListener(view -> onSwitchContainerClicked(this, view));

        // Order matters: the list and its adapter must exist before the first refresh can show
        // locations.
        setupLocationList();
        setupForCurrentLocation("init");
    }

    @Override
    protected void onDestroy() {
        GeneralPreferences.getSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        try {
            getContentResolver().unregisterContentObserver(locationObserver);
        } catch (Exception e) {
            // Ignore
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up button acts like back, and super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes an enable requested in onCheckedChanged. The flag is cleared first, so each
        // request writes the setting once.
        if (needsRefresh) {
            needsRefresh = false;
            WeatherUtils.setWeatherEnabled(this, true);
        }
    }
}
