/*
 * Hosts the recurrence picker screen. onCreate reads the event start time, time zone and
 * recurrence rule from the launching intent, installs a toolbar as the action bar with an up
 * indicator, and on first creation places a RecurrencePickerFragment built from those values into
 * the fragment container. The fragment is not added again after recreation, and the toolbar's home
 * item triggers the back behaviour.
 */
package com.android.calendar.recurrencepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.calendar.DrawableIds;
import com.android.calendar.PermissionGuardActivity;
import com.android.calendar.ResIdGroupB;
import com.android.calendar.ResIdGroupE;
import com.android.calendar.ResIdGroupZ;
import recurrence.RecurrencePickerFragment;

public class RecurrencePickerActivity extends PermissionGuardActivity {

    private Toolbar toolbar;

    private long eventStartTime;
    private String eventTimeZone;
    private String eventRrule;

    Fragment recurrenceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResIdGroupB.recurrencePickerLayout);

        Intent intent = getIntent();
        // A missing start-time extra reads as 0, and the missing string extras read as null.
        eventStartTime = intent.getLongExtra("bundle_event_start_time", 0);
        eventTimeZone = intent.getStringExtra("bundle_event_time_zone");
        eventRrule = intent.getStringExtra("bundle_event_rrule");

        toolbar = findViewById(ResIdGroupZ.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getDrawable(DrawableIds.toolbarHomeIcon));
            getSupportActionBar().setTitle(ResIdGroupE.recurrenceActionBarLabel);
        }

        // On recreation the fragment manager restores the fragment already in the container, so a
        // new one is only added when there is no saved state.
        if (savedInstanceState == null) {
            showRecurrenceFragment();
        }
    }

    private void showRecurrenceFragment() {
        String tag = RecurrencePickerFragment.class.getSimpleName();
        recurrenceFragment = getSupportFragmentManager().findFragmentByTag(tag);

        recurrenceFragment = RecurrencePickerFragment.newInstance(eventStartTime, eventTimeZone, eventRrule);

        // replace, tagged with the fragment class's simple name, leaves a single picker fragment
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(ResIdGroupZ.fragmentContainer, recurrenceFragment, tag).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation is routed through the back behaviour and consumed by returning
                // true.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
