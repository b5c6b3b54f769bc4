/*
 * Single-method contract for code handed an AllInOneActivity to attach to.
 */
package com.android.calendar;

public interface ActivityBinder {
    void bind(AllInOneActivity controller);
}
