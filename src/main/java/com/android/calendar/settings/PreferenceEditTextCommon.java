package com.android.calendar.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

/**
 * A text preference whose summary shows its text.
 */
public class PreferenceEditTextCommon extends EditTextPreference {
    public PreferenceEditTextCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
