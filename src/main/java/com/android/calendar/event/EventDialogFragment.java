/*
 * Builds a dialog titled with the day's weekday and full date, whose one item starts a new event
 * on that day. The day travels as milliseconds in the fragment's arguments, which is why
 * onCreateDialog reads it back from there and never from a field.
 */
package com.android.calendar.event;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Time;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.calendar.EventLauncher;
import com.android.calendar.R;

import calendar.ui.EventParams;

/**
 * The month view's long-press dialog: offers a new event on the pressed day.
 */
public class EventDialogFragment extends DialogFragment {
    private static final String KEY_DAY = "key_day";

    /**
     * The framework needs this no-argument constructor to recreate the fragment, and the day then
     * comes back from the saved arguments.
     */
    public EventDialogFragment() {
    }

    public EventDialogFragment(Time day) {
        Bundle args = new Bundle();
        args.putLong(KEY_DAY, day.toMillis(false));
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment made with the no-argument constructor has no KEY_DAY, so getLong returns 0
        // for it.
        long day = requireArguments().getLong(KEY_DAY);
        return new AlertDialog.Builder(requireContext())
                .setTitle(DateUtils.formatDateTime(requireContext(), day,
                        DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR))
                .setItems(new CharSequence[] {getString(R.string.menu_new_event)}, (dialog, which) ->
                        EventLauncher.launchNewEvent(requireContext(),
                                EventParams.create(requireContext(), -1L, day, 0L, EventParams.buildFlags(0, false), null, -1L)))
                .create();
    }
}
