package com.android.calendar;

import calendar.ui.c_2;

public final class AccountSelectionViewModel extends c_2 {
    private final androidx.lifecycle.y_2 accountLiveData;
    private final androidx.lifecycle.H_2 savedState;

    /**
     * The handle is both passed to the superclass and kept here, so both refer to the same handle.
     */
    public AccountSelectionViewModel(androidx.lifecycle.H_2 savedStateHandle) {
        super(savedStateHandle);
        this.savedState = savedStateHandle;
        androidx.lifecycle.y_2 liveData = new androidx.lifecycle.y_2();
        liveData.o(null);
        this.accountLiveData = liveData;
    }

    public final androidx.lifecycle.y_2 getAccountLiveData() {
        return this.accountLiveData;
    }

    public final void setAccount(w2.m_2 account) {
        if (K2.l_2.a(this.accountLiveData.f(), account)) {
            return;
        }
        this.accountLiveData.o(account);
    }

    public final boolean isCheckForAccounts() {
        // When nothing is stored under this key, the method answers true. The key string must stay
        // identical in the setter.
        Boolean bool = (Boolean) g("key_check_for_accounts");
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    public final void setCheckForAccounts(boolean z) {
        h("key_check_for_accounts", Boolean.valueOf(z));
    }
}
