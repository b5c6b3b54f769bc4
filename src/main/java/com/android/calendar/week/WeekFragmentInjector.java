/*
 * Declares the injection method that HiltFragmentBase calls through the fragment's generated
 * component.
 */
package com.android.calendar.week;

public interface WeekFragmentInjector {
    void inject(WeekFragment uncheckedFragment);
}
