package com.android.calendar.settings;

import android.content.Context;

/**
 * The app's stored settings that code reads by number: 10 is the default reminder, in minutes.
 */
public final class Store {
    private static Context context;
    private final String key;
    private final String defaultValue;

    private Store(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Called once by the application, which owns the preferences. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Store get(int id) {
        if (id == 10) {
            return new Store("preferences_default_reminder", "10");
        }
        throw new IllegalArgumentException("No setting " + id);
    }

    public Object getValue() {
        return GeneralPreferences.getSharedPreferences(context).getString(key, defaultValue);
    }
}
