/*
 * Runs CalendarUtils.upgrade with the receiving context for every broadcast delivered, whatever
 * the intent carries.
 */
package com.android.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CalendarUtils.upgrade(context);
    }
}
