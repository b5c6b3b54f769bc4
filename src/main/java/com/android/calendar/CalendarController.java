package com.android.calendar;

/**
 * The controller each calendar activity makes for itself on first request.
 */
public class CalendarController {
    private final PermissionGuardActivity activity;

    public CalendarController(PermissionGuardActivity activity) {
        this.activity = activity;
    }
}
