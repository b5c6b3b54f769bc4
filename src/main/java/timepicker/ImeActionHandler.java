/*
 * Listens on the hour and minute input texts for the IME Next action and for key events. Every
 * move between fields goes through setSelection, which updates both pickers' checked state, stores
 * the choice in the shared TimeModel, then clicks the picker now checked. onKey picks its handler
 * from the model's current selection, not from the view that sent the key. Nothing reacts until
 * bindListeners attaches the listeners.
 */
package timepicker;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.vsm.uikit.numberpicker.VsmNumberPicker;

import java.util.Calendar;

/**
 * Moves between the hour and minute fields from keyboard input and records the active field in
 * TimeModel.selection (Calendar.HOUR or Calendar.MINUTE).
 */
class ImeActionHandler implements TextView.OnEditorActionListener, View.OnKeyListener {
    private final VsmNumberPicker hourPicker;
    private final VsmNumberPicker minutePicker;
    private final TimeModel timeModel;
    /**
     * Guards onKey against re-entry: a key arriving while a handler is still running returns false
     * untouched.
     */
    private boolean consumingKey = false;
    ImeActionHandler(VsmNumberPicker hourPicker, VsmNumberPicker minutePicker, TimeModel timeModel) {
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.timeModel = timeModel;
    }

    private void setSelection(int selection) {
        minutePicker.setChecked(selection == Calendar.MINUTE);
        hourPicker.setChecked(selection == Calendar.HOUR);
        timeModel.selection = selection;
        // Runs after the model is updated, so click handling already sees the new selection.
        performPendingClick();
    }

    // Moves on to the minute field once two digits have been typed into the hour field.
    private boolean handleHourKey(int keyCode, KeyEvent event, EditText editText) {
        CharSequence charSequence = editText.getText();
        if (charSequence == null) {
            return false;
        }

        // Only digit keys count; any other key falls through to default handling.
        if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
            return false;
        }

        int action = event.getAction();
        if (action == KeyEvent.ACTION_UP) {
            int selectionStart = editText.getSelectionStart();
            // Fires on key up, after the digit is in the text. A cursor at 2 in a two-character
            // field, as after typing 1 then 0, means the hour is complete.
            if (selectionStart == 2 && charSequence.length() == 2) {
                setSelection(Calendar.MINUTE);
                return true;
            }
        }

        return false;
    }
    // Goes back to the hour field when delete is pressed in an empty minute field.
    private boolean handleMinuteKey(int keyCode, KeyEvent event, EditText minuteEditText) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            int action = event.getAction();
            // Checked on key down, before the delete is applied, so it triggers only when the
            // field was already empty.
            if (action == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(minuteEditText.getText())) {
                    setSelection(Calendar.HOUR);
                    return true;
                }
            }
        }

        return false;
    }

    private void performPendingClick() {
        if (hourPicker.isChecked()) {
            hourPicker.performClick();
        } else if (minutePicker.isChecked()) {
            minutePicker.performClick();
        }
    }
    public void bindListeners() {
        EditText hourInput = hourPicker.getInputText();
        EditText minuteInput = minutePicker.getInputText();
        // Hour shows a Next action and minute a Done action. The no-extract-UI flag keeps editing
        // in place instead of a full-screen editor.
        hourInput.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        minuteInput.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        hourInput.setOnEditorActionListener(this);
        hourInput.setOnKeyListener(this);
        // The minute field gets no editor-action listener, so its Done action is left to default
        // handling.
        minuteInput.setOnKeyListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean finished = actionId == EditorInfo.IME_ACTION_NEXT;
        if (finished) {
            setSelection(Calendar.MINUTE);
        }
        // Returning true consumes Next; Done and any other action are left to the system.
        return finished;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (consumingKey) {
            return false;
        }
        consumingKey = true;
        EditText editText = (EditText) v;
        // A key from the hour field is handled as a minute key whenever selection is MINUTE.
        boolean result = timeModel.selection == Calendar.MINUTE ? handleMinuteKey(keyCode, event, editText) : handleHourKey(keyCode, event, editText);
        consumingKey = false;
        return result;
    }
}
