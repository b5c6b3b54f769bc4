package com.android.calendar;

/**
 * The controller each calendar activity makes for itself on first request.
 */
public class CalendarController {
    public CalendarController(PermissionGuardActivity activity) {
    }
}
