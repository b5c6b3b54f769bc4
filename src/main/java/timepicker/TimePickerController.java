/*
 * Binds the hour, minute and AM/PM pickers in the given layout to a shared TimeModel. The
 * constructor sets the pickers' ranges from the model's format, hides the AM/PM part for format 1,
 * installs accessibility labels and the key handler, then calls initialize. Data flows both ways:
 * text watchers on each picker's input text write edits into the model, and updateViews pushes the
 * model into the pickers with the watchers detached. show and hide toggle the container's
 * visibility, and hide also closes the soft keyboard when a child has focus.
 */
package timepicker;

import res.Strings;
import res.ViewIds;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.TextWatcherAdapter;

import com.vsm.uikit.numberpicker.VsmNumberPicker;

import java.util.Calendar;

class TimePickerController implements TimePickerView{
    private final VsmNumberPicker hourPicker;
    private final VsmNumberPicker minutePicker;
    private final VsmNumberPicker periodPicker;
    private final LinearLayout container;
    private final View periodToggle;
    private final TimeModel timeModel;
    private final EditText hourInput;
    private final EditText minuteInput;
    private final EditText periodInput;
    private final ImeActionHandler keyHandler;
    /**
     * Empty text stores minute 0; text that does not parse leaves the model unchanged.
     */
    private final TextWatcher minuteWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (TextUtils.isEmpty(s)) {
                    timeModel.setMinute(0);
                } else {
                    int parseInt = Integer.parseInt(s.toString());
                    timeModel.setMinute(parseInt);

                }
            } catch (NumberFormatException e) {
            }

        }
    };
    /**
     * Empty text stores hour 0 through setHourForDisplay, which keeps the period in 12-hour form,
     * so 0 with PM stores 12.
     */
    private final TextWatcher hourWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (TextUtils.isEmpty(s)) {
                    timeModel.setHourForDisplay(0);
                } else {
                    int parseInt = Integer.parseInt(s.toString());
                    timeModel.setHourForDisplay(parseInt);
                }

            } catch (NumberFormatException e) {
            }

        }
    };
    private final TextWatcher periodWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (TextUtils.isEmpty(s)) {
                    timeModel.setPeriod(0);
                } else {
                    // Reads the picker's value rather than the text, since that field shows the AM
                    // and PM labels instead of numbers.
                    int value = periodPicker.getValue();
                    timeModel.setPeriod(value);

                }
            } catch (NumberFormatException e) {
            }

        }
    };

    public TimePickerController(LinearLayout parent, TimeModel timeModel) {
        this.container = parent;
        this.timeModel = timeModel;
        minutePicker = parent.findViewById(ViewIds.minutePicker);
        // Tag values match TimeModel.selection.
        minutePicker.setTag(ViewIds.selectionTag, Calendar.MINUTE);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        hourPicker = parent.findViewById(ViewIds.hourPicker);
        hourPicker.setTag(ViewIds.selectionTag, Calendar.HOUR);
        // Format 0 shows 1 to 12, matching getHourForDisplay; any other format shows 0 to 23.
        if (timeModel.format == 0) {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
        } else {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
        }

        periodPicker = parent.findViewById(ViewIds.periodPicker);
        periodPicker.setTag(ViewIds.selectionTag, Calendar.AM_PM);
        periodPicker.setEnabledClick(false);
        periodPicker.setMinValue(0);
        periodPicker.setMaxValue(1);
        // Index 0 labels AM and index 1 PM, matching TimeModel.period.
        periodPicker.setDisplayedValues(new String[]{parent.getContext().getString(Strings.amLabel), parent.getContext().getString(Strings.pmLabel)});
        periodToggle = parent.findViewById(ViewIds.periodToggle);
        // Only format 1 hides the separator and the period toggle.
        if(timeModel.format == 1) {
            parent.findViewById(ViewIds.periodSeparator).setVisibility(View.GONE);
            periodToggle.setVisibility(View.GONE);
        }
        hourInput = hourPicker.getInputText();
        minuteInput = minutePicker.getInputText();
        periodInput = periodPicker.getInputText();
         keyHandler = new ImeActionHandler(hourPicker, minutePicker, timeModel);

        ViewCompat.setAccessibilityDelegate(hourPicker, new LabelActionDelegate(parent.getContext(), Strings.hourSelectionLabel));
        ViewCompat.setAccessibilityDelegate(minutePicker, new LabelActionDelegate(parent.getContext(), Strings.minuteSelectionLabel));
        ViewCompat.setAccessibilityDelegate(
                minutePicker, new LabelActionDelegate(parent.getContext(), Strings.minuteClickLabel));

        // Attaches the text watchers and key listeners; no picker reacts to input before this.
        initialize();
    }
    private void addTextWatchers() {
        hourInput.addTextChangedListener(hourWatcher);
        minuteInput.addTextChangedListener(minuteWatcher);
        periodInput.addTextChangedListener(periodWatcher);

    }

    private void removeTextWatchers() {


        hourInput.removeTextChangedListener(hourWatcher);
        minuteInput.removeTextChangedListener(minuteWatcher);
        periodInput.removeTextChangedListener(periodWatcher);

    }
    // Watchers are detached while the pickers are updated so the model is not written back.
    private void updateViews(TimeModel model) {
        removeTextWatchers();
        minutePicker.setValue(model.minute);
        hourPicker.setValue(model.getHourForDisplay());
        // The period picker's values 0 and 1 are the model's period values directly.
        periodPicker.setValue(model.period);
        minutePicker.setChecked(model.selection == Calendar.MINUTE);
        hourPicker.setChecked(model.selection == Calendar.HOUR);
        addTextWatchers();
    }
    @Override
    public void refresh() {
        updateViews(timeModel);
    }


    @Override
    public void hide() {
        // Without a focused child there is no window token to close the keyboard from, so the
        // container is just hidden.
        View focus = container.getFocusedChild();
        if(focus == null) {
            container.setVisibility(View.GONE);
            return;
        }
        // getSystemService can return null, hence the check before hiding the keyboard.
        InputMethodManager imm = androidx.core.content.ContextCompat.getSystemService(container.getContext(), InputMethodManager.class);
        if(imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        container.setVisibility(View.GONE);
    }

    public void initialize() {

        // updateViews removes the watchers and adds them back, so each field ends up with exactly
        // one watcher of its kind.
        addTextWatchers();
        updateViews(timeModel);
        keyHandler.bindListeners();
    }


    @Override
    public void show() {
        container.setVisibility(View.VISIBLE);

    }
}
