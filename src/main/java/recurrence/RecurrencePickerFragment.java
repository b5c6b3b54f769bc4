/*
 * Shows an event's repeat rule as a frequency radio group and seven weekday toggles, and turns the
 * screen's state back into an RRULE string. newInstance packs the start time, time zone and rule
 * into the arguments. onCreateView builds the weekday buttons, then showRule parses the rule into
 * the widgets and keeps the parts this screen does not edit. The done button calls getRule, sets
 * it as the activity's result and finishes the activity. showRule must run after the buttons exist
 * and after the frequency listener is set, because it checks both.
 */
package recurrence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.android.calendar.R;
import com.android.calendar.recurrencepicker.WeekButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits an event's repeat rule: none, daily, weekly on chosen weekdays, monthly or yearly. Done
 * returns the RRULE (empty for none) to the hosting activity as its result.
 */
public class RecurrencePickerFragment extends Fragment {
    public static final String KEY_START = "bundle_event_start_time";
    public static final String KEY_TIME_ZONE = "bundle_event_time_zone";
    public static final String KEY_RRULE = "bundle_event_rrule";
    /**
     * Indexed like Time.weekDay, with Sunday at 0, in the same order the buttons are built.
     */
    private static final String[] DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
    /**
     * Parallel to FREQUENCY_NAMES: index 0 is the no-repeat button, whose empty name never goes
     * into a rule.
     */
    private static final int[] FREQUENCIES = {R.id.freqNone, R.id.freqDaily, R.id.freqWeekly, R.id.freqMonthly,
            R.id.freqYearly};
    private static final String[] FREQUENCY_NAMES = {"", "DAILY", "WEEKLY", "MONTHLY", "YEARLY"};

    private RadioGroup frequency;
    private final WeekButton[] weekdays = new WeekButton[7];
    /** The given rule's parts that the screen does not edit, each after a ';'. */
    private String keptParts = "";

    public static RecurrencePickerFragment newInstance(long startMillis, String timeZone, String rrule) {
        Bundle args = new Bundle();
        args.putLong(KEY_START, startMillis);
        args.putString(KEY_TIME_ZONE, timeZone);
        args.putString(KEY_RRULE, rrule);
        RecurrencePickerFragment fragment = new RecurrencePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recurrence_fragment, container, false);
        frequency = view.findViewById(R.id.frequency);
        LinearLayout days = view.findViewById(R.id.weekdays);
        // Falls back to the device's zone when no zone was passed. The start's weekday becomes the
        // default weekly day.
        Time start = new Time(requireArguments().getString(KEY_TIME_ZONE, Time.getCurrentTimezone()));
        start.set(requireArguments().getLong(KEY_START));
        for (int day = 0; day < 7; day++) {
            weekdays[day] = (WeekButton) inflater.inflate(R.layout.week_button, days, false);
            // day + 1 because DateUtils counts weekdays from Calendar.SUNDAY, which is 1.
            String name = android.text.format.DateUtils.getDayOfWeekString(day + 1,
                    android.text.format.DateUtils.LENGTH_SHORTEST);
            weekdays[day].setText(name);
            weekdays[day].setTextOn(name);
            weekdays[day].setTextOff(name);
            days.addView(weekdays[day]);
        }
        // Set before showRule, so the frequency.check there also shows or hides the weekday row.
        frequency.setOnCheckedChangeListener((group, checkedId) ->
                days.setVisibility(checkedId == R.id.freqWeekly ? View.VISIBLE : View.GONE));
        showRule(requireArguments().getString(KEY_RRULE), start.weekDay);
        view.findViewById(R.id.done).setOnClickListener(v -> {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RRULE, getRule()));
            activity.finish();
        });
        return view;
    }

    /** Shows a rule's frequency and weekdays; a weekly rule without days repeats the start's. */
    private void showRule(String rrule, int startWeekDay) {
        int checked = 0;
        String byDay = "";
        keptParts = "";
        // A null rule selects no repeat. Example: "FREQ=WEEKLY;BYDAY=MO,WE;COUNT=5" gives checked
        // 2, byDay "MO,WE" and keptParts ";COUNT=5". A FREQ value not in the table leaves checked
        // at 0.
        for (String part : rrule == null ? new String[0] : rrule.split(";")) {
            if (part.startsWith("FREQ=")) {
                for (int i = 1; i < FREQUENCY_NAMES.length; i++) {
                    if (FREQUENCY_NAMES[i].equals(part.substring(5))) {
                        checked = i;
                    }
                }
            } else if (part.startsWith("BYDAY=")) {
                byDay = part.substring(6);
            } else if (!part.isEmpty()) {
                keptParts += ";" + part;
            }
        }
        for (int day = 0; day < 7; day++) {
            // Without BYDAY only the start's weekday is on. With it, each two-letter code is found
            // by a substring match.
            weekdays[day].setChecked(byDay.isEmpty() ? day == startWeekDay : byDay.contains(DAYS[day]));
        }
        frequency.check(FREQUENCIES[checked]);
    }

    /**
     * The rule the screen shows, as an RRULE, with the given rule's other parts after it; empty
     * when the event does not repeat. A weekly rule with no weekday on leaves BYDAY out.
     */
    String getRule() {
        int checked = 0;
        // An id that matches no button leaves checked at 0, so the method returns the empty rule.
        for (int i = 0; i < FREQUENCIES.length; i++) {
            if (FREQUENCIES[i] == frequency.getCheckedRadioButtonId()) {
                checked = i;
            }
        }
        if (checked == 0) {
            return "";
        }
        String rule = "FREQ=" + FREQUENCY_NAMES[checked];
        if (FREQUENCIES[checked] == R.id.freqWeekly) {
            List<String> days = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                if (weekdays[day].isChecked()) {
                    days.add(DAYS[day]);
                }
            }
            // With Monday and Wednesday on, this gives "FREQ=WEEKLY;BYDAY=MO,WE"; the order
            // follows DAYS, not the order the user tapped.
            if (!days.isEmpty()) {
                rule += ";BYDAY=" + String.join(",", days);
            }
        }
        // Each kept part already starts with ';', so "FREQ=WEEKLY;BYDAY=MO,WE" plus ";COUNT=5"
        // reads back as the original rule. Kept parts are dropped when the rule is none.
        return rule + keptParts;
    }
}
