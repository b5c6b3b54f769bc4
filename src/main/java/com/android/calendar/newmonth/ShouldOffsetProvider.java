package com.android.calendar.newmonth;

import android.content.Context;

import com.android.calendar.CalendarUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the lunar calendar check. The Lazy that holds it caches the result after
 * the first read.
 */
final class ShouldOffsetProvider extends Lambda implements Function0 {

    final Context context;

    ShouldOffsetProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(CalendarUtils.isLunarEnabled(this.context));
    }
}
