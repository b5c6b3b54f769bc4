/*
 * Computes the week-number text size for a Lazy: the small month text size times 1.2, so a size of
 * 10 becomes 12.
 */
package com.android.calendar.newmonth;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TextSizeProvider extends Lambda implements Function0 {

    final Context context;

    TextSizeProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(MonthHelper.getSmallTextSize(this.context) * 1.2f);
    }
}
