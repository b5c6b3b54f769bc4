/*
 * One-method contract whose implementation injects a YearFragment's dependencies.
 */
package com.android.calendar.year;

public interface FragmentInjector {
  abstract void inject(YearFragment fragment);

}
