package com.android.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.weather.util.LocationWeatherInfo;
import calendar.ui.TimeViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSelectionViewModel extends TimeViewModel {
    private final MutableLiveData<Pair<LocationWeatherInfo, List>> accountLiveData;
    private final SavedStateHandle savedState;

    /**
     * The handle is both passed to the superclass and kept here, so both refer to the same handle.
     */
    public AccountSelectionViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        this.savedState = savedStateHandle;
        MutableLiveData<Pair<LocationWeatherInfo, List>> liveData = new MutableLiveData<>();
        liveData.setValue(null);
        this.accountLiveData = liveData;
    }

    public final MutableLiveData<Pair<LocationWeatherInfo, List>> getAccountLiveData() {
        return this.accountLiveData;
    }

    public final void setAccount(Pair<LocationWeatherInfo, List> account) {
        if (Intrinsics.areEqual(this.accountLiveData.getValue(), account)) {
            return;
        }
        this.accountLiveData.setValue(account);
    }

    public final boolean isCheckForAccounts() {
        // When nothing is stored under this key, the method answers true. The key string must stay
        // identical in the setter.
        Boolean bool = (Boolean) getSavedValue("key_check_for_accounts");
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    public final void setCheckForAccounts(boolean z) {
        putSavedValue("key_check_for_accounts", Boolean.valueOf(z));
    }
}
