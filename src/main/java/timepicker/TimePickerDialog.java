/*
 * Bottom-anchored dialog fragment for picking a time. Builder collects the start time, format,
 * title and listener sets. createDialog puts the model and title into the fragment's arguments and
 * hands the listener sets over directly. onCreate restores the model and title from saved state or
 * the arguments. onCreateView inflates the layout and reuses one TimePickerController over the
 * model. The buttons and dialog callbacks call each set's listeners in insertion order. The
 * listener sets live only in fields and are never written to saved state.
 */
package timepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vsm.uikit.datepicker.DatePickerDialog;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import res.Attrs;
import res.Drawables;
import res.Layouts;
import res.Styles;
import res.ViewIds;

public final class TimePickerDialog extends DialogFragment {
	/**
	 * LinkedHashSet keeps listeners in the order added and drops duplicates.
	 */
	private Set timeSetListeners = new LinkedHashSet();
	private Set negativeClickListeners = new LinkedHashSet();
	private Set cancelListeners = new LinkedHashSet();
	private Set dismissListeners = new LinkedHashSet();
	private TimeModel timeModel;
	private int titleResId = 0;
	private String titleText;
	private Drawable windowBackground;
	private TimePickerView timePickerView;
	private LinearLayout timePickerContainer;
	private TimePickerController controller;

	private static TimePickerDialog createDialog(Builder builder) {
		TimePickerDialog dialog = new TimePickerDialog();
		Bundle bundle = new Bundle();
		// These keys match the ones restoreState reads and onSaveInstanceState writes.
		bundle.putParcelable("TIME_PICKER_TIME_MODEL", builder.timeModel);
		bundle.putInt("TIME_PICKER_TITLE_RES", builder.titleResId);
		// Title text is stored only when set; otherwise restoreState reads null for it.
		if(builder.titleText != null) {
			bundle.putString("TIME_PICKER_TITLE_TEXT", builder.titleText.toString());
		}

		dialog.setArguments(bundle);
		// The dialog holds the builder's sets themselves, so listeners added to the builder after
		// build also reach this dialog.
		dialog.setTimeSetListeners(builder.timeSetListeners);
		dialog.setNegativeClickListeners(builder.negativeClickListeners);
		dialog.setCancelListeners(builder.cancelListeners);
		dialog.setDismissListeners(builder.dismissListeners);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes precedence over the arguments, so changes made before a recreation
		// survive it.
		restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);
		Context context = getContext();
		// Loaded here and applied to the window in configureWindow when the dialog starts.
		windowBackground = androidx.core.content.ContextCompat.getDrawable(context, Drawables.dialogBackground);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup)inflater.inflate(Layouts.timePickerDialog, container);
		timePickerContainer = root.findViewById(ViewIds.timePickerContainer);
		TextView titleView = root.findViewById(ViewIds.title);
		if(!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
		// A title resource wins over title text when both are set, because it is applied second.
		if(titleResId != 0) {
			titleView.setText(titleResId);
		}

		// A view from an earlier onCreateView is hidden before the controller is fetched again.
		if(timePickerView != null) {
			timePickerView.hide();
		}

		timePickerView = getOrCreateController();
		timePickerView.show();
		// refresh pushes the model into the pickers, so a recreated view shows the current time.
		timePickerView.refresh();
		Button positiveButton = root.findViewById(ViewIds.positiveButton);
		positiveButton.setOnClickListener(view -> onPositiveClicked(view));
		Button negativeButton = root.findViewById(ViewIds.negativeButton);
		negativeButton.setOnClickListener(view -> onNegativeClicked(view));
		return root;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
		outState.putInt("TIME_PICKER_TITLE_RES", titleResId);
		// titleText may be null here; restoreState then reads it back as null.
		outState.putString("TIME_PICKER_TITLE_TEXT", titleText);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Window settings are applied in onStart, when the dialog already has its window.
		configureWindow();
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getContext(), getThemeResId(getContext()));
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Set listeners = this.cancelListeners;
		if(listeners != null) {
			Iterator iterator = listeners.iterator();
			while(iterator.hasNext()) {

				DialogInterface.OnCancelListener listener = (DialogInterface.OnCancelListener)iterator.next();
				listener.onCancel(dialog);
			}
		}
		super.onCancel(dialog);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		Set listeners = this.dismissListeners;
		if(listeners != null) {
			Iterator iterator = listeners.iterator();
			while(iterator.hasNext()) {
				DialogInterface.OnDismissListener listener = (DialogInterface.OnDismissListener)iterator.next();
				listener.onDismiss(dialog);
			}
		}

		// Listeners run first, and only then are the root view's children removed.
		ViewGroup container = ((ViewGroup)getView());
		if(container != null) {
			container.removeAllViews();
		}
		super.onDismiss(dialog);
	}

	private void restoreState(Bundle savedInstanceState) {
		if(savedInstanceState == null) {
			return;
		}
		timeModel = savedInstanceState.getParcelable("TIME_PICKER_TIME_MODEL");
		// Fallback when the bundle holds no model: 00:00 in the 12-hour form, with the hour field
		// selected.
		if(timeModel == null) {
			timeModel = new TimeModel();
		}
		titleResId = savedInstanceState.getInt("TIME_PICKER_TITLE_RES", 0);
		titleText = savedInstanceState.getString("TIME_PICKER_TITLE_TEXT");
	}

	// Full-width bottom sheet style window without background dimming.
	private void configureWindow() {
		if(getDialog() == null) {
			return;
		}
		Window window = getDialog().getWindow();

		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(windowBackground);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

		window.setAttributes(params);

	}

	private void setCancelListeners(Set cancelListeners) {
		this.cancelListeners = cancelListeners;
	}

	private void setDismissListeners(Set dismissListeners) {
		this.dismissListeners = dismissListeners;
	}

	private void setNegativeClickListeners(Set negativeClickListeners) {
		this.negativeClickListeners = negativeClickListeners;
	}

	private void setTimeSetListeners(Set timeSetListeners) {
		this.timeSetListeners = timeSetListeners;
	}

	private int getHourOfDay() {
		// The modulo keeps the reported hour within 0 to 23, so a stored 24 gives 0.
		return this.timeModel.hour % 24;
	}

	private int getMinute() {
		return timeModel.minute;
	}

	// Falls back to a themed overlay context when the current theme does not define the attribute.
	private int getThemeResId(Context context)
	{
		int theme = Attrs.timePickerTheme;
		try {
			// Any exception from this lookup falls through to the overlay lookup below, which may
			// still throw.
			return MaterialAttributes.resolveOrThrow(context, theme, TimePickerDialog.class.getCanonicalName());
		} catch (Exception e) {

		}

		return MaterialAttributes.resolveOrThrow(MaterialThemeOverlay.wrap(context, null, Attrs.themeOverlay, Styles.defaultThemeOverlay), theme, DatePickerDialog.class.getCanonicalName());
	}

	private TimePickerView getOrCreateController() {
		// Created once per dialog instance and reused on later onCreateView calls.
		if(controller == null) {
			controller = new TimePickerController(timePickerContainer, timeModel);
		}
		return controller;
	}

	private void onPositiveClicked(View v) {
		Set listeners = this.timeSetListeners;
		if(listeners != null) {
			Iterator iterator = listeners.iterator();
			while(iterator.hasNext()) {

				OnTimeSetListener listener = (OnTimeSetListener)iterator.next();
				// Every listener gets the same hour of day and minute; dismiss runs only after all
				// of them.
				listener.onTimeSet(getHourOfDay(), getMinute());
			}
		}
		dismiss();
	}

	private void onNegativeClicked(View view) {
		Set listeners = this.negativeClickListeners;
		if(listeners != null) {
			Iterator iterator = listeners.iterator();
			while(iterator.hasNext()) {
				// Each listener receives the clicked button as its view, then the dialog
				// dismisses.
				View.OnClickListener listener = (View.OnClickListener)iterator.next();
				listener.onClick(view);
			}
		}
		dismiss();
	}

	public static final class Builder {
		private final Set timeSetListeners = new LinkedHashSet();
		private final Set negativeClickListeners = new LinkedHashSet();
		private final Set cancelListeners = new LinkedHashSet();
		private final Set dismissListeners = new LinkedHashSet();
		private CharSequence titleText;
		/**
		 * Starts at 00:00 in the 12-hour form until setTimeFormat replaces it.
		 */
		private TimeModel timeModel = new TimeModel();
		private int titleResId = 0;
		public TimePickerDialog.Builder addTimeSetListener(OnTimeSetListener listener) {
			timeSetListeners.add(listener);
			return this;
		}

		public TimePickerDialog build() {
			return TimePickerDialog.createDialog(this);
		}

		public TimePickerDialog.Builder setHourOfDay(int hourOfDay) {
			timeModel.setHourOfDay(hourOfDay);
			return this;
		}

		public TimePickerDialog.Builder setMinute(int minute) {
			timeModel.setMinute(minute);
			return this;
		}

		/**
		 * Rebuilds the model because format is final. Hour and minute are copied over, so this may
		 * come before or after setHourOfDay and setMinute; the selection resets to HOUR.
		 */
		public TimePickerDialog.Builder setTimeFormat(int timeFormat) {
			int hourOfDay = timeModel.hour;
			int minute = timeModel.minute;
			timeModel = new TimeModel(timeFormat);
			timeModel.setMinute(minute);
			// Set after construction so the period is recomputed for the copied hour.
			timeModel.setHourOfDay(hourOfDay);
			return this;
		}
	}
}
