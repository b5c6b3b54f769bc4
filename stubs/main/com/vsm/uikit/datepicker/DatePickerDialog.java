package com.vsm.uikit.datepicker;

/**
 * Stand-in for the vendor date picker dialog, which no registry serves: the time picker only
 * names this class in its theme error.
 */
public class DatePickerDialog {
}
