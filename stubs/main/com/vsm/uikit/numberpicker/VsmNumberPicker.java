package com.vsm.uikit.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Stand-in for the vendor number picker the time picker uses, which no registry serves: the
 * platform NumberPicker, checked while it is the active field, with its text field reachable.
 */
public class VsmNumberPicker extends NumberPicker {
    private boolean checked;

    public VsmNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picker's editable text, which follows its value. */
    public EditText getInputText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /** False keeps a tap from opening the text for editing. */
    public void setEnabledClick(boolean enabled) {
        getInputText().setFocusable(enabled);
        getInputText().setFocusableInTouchMode(enabled);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
