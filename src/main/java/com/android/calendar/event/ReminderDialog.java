/*
 * Builds a dialog where the user enters a number, picks a unit and a delivery method, and gets
 * back a reminder lead time in minutes. The constructor prefills the number from a stored setting,
 * with the unit fixed at minutes, and a text watcher keeps OK enabled only while the field holds a
 * positive int. Pressing OK converts the number to minutes by the checked unit and hands minutes
 * and method to the listener, while Cancel just cancels. minutes and method are written to and
 * read from the saved-state bundle.
 */
package com.android.calendar.event;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.CalendarContract.Reminders;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.calendar.R;
import com.android.calendar.settings.Store;

public class ReminderDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/**
	 * The reminder time in minutes. Negative until it is set.
	 */
	int minutes = -1;
	/**
	 * Delivery method reported to the listener; it starts as alert, so updateSelections checks the
	 * default button unless this field is changed first.
	 */
	int method = Reminders.METHOD_ALERT;

	EditText valueInput;
	RadioGroup methodGroup;
	RadioGroup unitGroup;

	OnReminderSetListener listener;

	public interface OnReminderSetListener {
		/**
		 * Called when a user selects a time from the dialog.
		 *
		 * @param value minutes value set
		 * @param method one of {@link Reminders#METHOD_ALERT} or {@link Reminders#METHOD_EMAIL}
		 */
		void onReminderSelected(int value, int method);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            current context
	 * @param listener
	 *            result listener
	 * @param hideEmail
	 *            flag indicating whether to hide the email option
	 */
	public ReminderDialog(Context context, OnReminderSetListener listener,
			boolean hideEmail) {
		super(context);

		this.listener = listener;

		TextView title = new TextView(context);
		Typeface boldTypeface = Typeface.create(context.getString(R.string.dialogTitleFont), Typeface.NORMAL);
		title.setTypeface(boldTypeface);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		title.setTextColor(context.getColor(R.color.dialogTitleColor));
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Converts 22 dp to pixels, rounding to nearest: at density 2.0 this gives (int) 44.5 = 44
		// px above and below the title.
		int titleMargin = (int) (22 * metrics.density + 0.5f);
		title.setPadding(0, titleMargin, 0, titleMargin);
		title.setGravity(Gravity.CENTER);
		String titleText = context.getResources().getString(R.string.reminderTitle);
		title.setText(titleText);
		setCustomTitle(title);

		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.reminder_dialog, null,
				false);

		RadioGroup unit = dialogView.findViewById(R.id.unitGroup);
		// Units always start at minutes, so the prefilled value below reads as a minute count.
		unit.check(R.id.minutesOption);

		methodGroup = dialogView.findViewById(R.id.methodGroup);
		unitGroup = dialogView.findViewById(R.id.unitGroup);
		valueInput = dialogView.findViewById(R.id.valueInput);

		if (minutes < 0) {
			// The stored value is read through its string form and parsed as an int; text that is
			// not a plain integer makes this constructor throw NumberFormatException.
			minutes = Integer.parseInt(String.valueOf(Store.get(10).getValue()));
		}

		RadioButton mail = dialogView
				.findViewById(R.id.methodEmail);
		if (!hideEmail) {
			mail.setVisibility(View.VISIBLE);
		} else {
			mail.setVisibility(View.GONE);
		}

		// Fills the field before the text watcher is attached below, so this first setText does
		// not run onTextChanged.
		updateSelections();

		valueInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					// Empty or non-positive text disables OK, and so does text that does not parse,
					// such as a number beyond int range.
					if (s.toString().equals("")
							|| Integer.parseInt(s.toString()) <= 0)
						getButton(DialogInterface.BUTTON_POSITIVE)
								.setEnabled(false);
					else
						getButton(DialogInterface.BUTTON_POSITIVE)
								.setEnabled(true);
				} catch (NumberFormatException ex) {
					getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		setCanceledOnTouchOutside(true);

		setView(dialogView);
		setCancelable(true);

		setButton(DialogInterface.BUTTON_POSITIVE,
				context.getString(R.string.okButton), this);
		setButton(DialogInterface.BUTTON_NEGATIVE,
				context.getString(R.string.cancelButton), this);
	}

	/**
	 * Writes the current minutes into the field and checks the email button for any method other
	 * than alert, the default button otherwise.
	 */
	private void updateSelections() {
		valueInput.setText("" + minutes);

		if (method != Reminders.METHOD_ALERT) {
			methodGroup.check(R.id.methodEmail);
		} else {
			methodGroup.check(R.id.methodDefault);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case BUTTON_POSITIVE:{
				try {
					// A field that does not parse throws here; the catch prints the trace and the
					// listener is not called.
					int value = Integer.valueOf(valueInput.getText().toString());

					int unitId = unitGroup.getCheckedRadioButtonId();
					// Scales by the checked unit, e.g. 2 with days checked gives 2 * 1440 = 2880
					// minutes; if no unit id matches, minutes keeps its previous value.
					if (unitId == R.id.minutesOption) {
						minutes = value;
					} else if (unitId == R.id.hoursOption) {
						minutes = value * 60;
					} else if (unitId == R.id.daysOption) {
						minutes = value * 1440;
					} else if (unitId == R.id.weeksOption) {
						minutes = value * 10080;
					}

					int methodId = methodGroup.getCheckedRadioButtonId();
					if (methodId == R.id.methodDefault) {
						method = Reminders.METHOD_ALERT;
					} else if (methodId == R.id.methodEmail) {
						method = Reminders.METHOD_EMAIL;
					}

					listener.onReminderSelected(minutes, method);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
			case BUTTON_NEGATIVE:{
				cancel();
				break;
			}
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reads back the keys written by onSaveInstanceState; a missing key yields 0 from
		// Bundle.getInt.
		this.minutes = savedInstanceState.getInt("key_minute");
		this.method = savedInstanceState.getInt("key_method");
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle bundle = super.onSaveInstanceState();
		bundle.putInt("key_minute", this.minutes);
		bundle.putInt("key_method", this.method);
		return bundle;
	}
}
