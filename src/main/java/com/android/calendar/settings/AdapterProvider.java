/*
 * Supplies a new LocationListAdapter on each invoke and serves as the zero-argument factory for a
 * Kotlin lazy, so the adapter is built on first access.
 */
package com.android.calendar.settings;

import calendar.weather.LocationListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AdapterProvider extends Lambda implements Function0 {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    AdapterProvider() {
        super(0);
    }

    @Override
    public final LocationListAdapter invoke() {
        return new LocationListAdapter();
    }
}
