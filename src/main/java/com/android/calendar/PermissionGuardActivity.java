/*
 * Base activity that, when required permissions are missing, starts RequestPermissionsActivity in
 * a fresh task and finishes itself. It also builds one CalendarController per activity on first
 * request.
 */
package com.android.calendar;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PermissionGuardActivity extends AppCompatActivity {
    protected CalendarController delegate;

    /**
     * Synchronized on the activity, so concurrent first calls share a single controller.
     */
    public synchronized CalendarController getCalendarController() {
        if (this.delegate == null) {
            this.delegate = new CalendarController(this);
        }
        return this.delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!CalendarUtils.hasRequiredPermissions(this)) {
            Intent intent = new Intent(this, RequestPermissionsActivity.class);
            // CLEAR_TASK with NEW_TASK replaces the current task. finish() does not end a
            // subclass's onCreate, which keeps running after super returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            finish();
        }
    }
}
