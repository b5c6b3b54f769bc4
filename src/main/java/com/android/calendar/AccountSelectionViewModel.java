/*
 * Keeps two pieces of state on top of TimeViewModel: a weather pair published through LiveData,
 * and a boolean stored under key_check_for_accounts through the saved-value helpers. The boolean
 * reads as true until setCheckForAccounts stores a value, and setWeather publishes only when the
 * new pair differs from the current one.
 */
package com.android.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.weather.util.LocationWeatherInfo;
import calendar.ui.TimeViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSelectionViewModel extends TimeViewModel {
    private final MutableLiveData<Pair<LocationWeatherInfo, List>> weatherLiveData;
    private final SavedStateHandle savedState;

    public AccountSelectionViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        this.savedState = savedStateHandle;
        this.weatherLiveData = new MutableLiveData<>();
        // Setting null explicitly counts as a value, so an observer attached now receives null
        // first.
        this.weatherLiveData.setValue(null);
    }

    public final MutableLiveData<Pair<LocationWeatherInfo, List>> getWeatherLiveData() {
        return this.weatherLiveData;
    }

    public final void setWeather(Pair<LocationWeatherInfo, List> weather) {
        // areEqual is null-safe, so a repeated pair, or null over null, skips setValue and
        // notifies no observer.
        if (Intrinsics.areEqual(this.weatherLiveData.getValue(), weather)) {
            return;
        }
        this.weatherLiveData.setValue(weather);
    }

    public final boolean isCheckForAccounts() {
        Boolean check = (Boolean) getSavedValue("key_check_for_accounts");
        if (check != null) {
            return check.booleanValue();
        }
        return true;
    }

    public final void setCheckForAccounts(boolean check) {
        putSavedValue("key_check_for_accounts", Boolean.valueOf(check));
    }
}
