package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.calendar.R;
import com.android.calendar.settings.GeneralPreferences;

/**
 * The Display menu's dialog: the month view's mode, compact (1) or advance (2). The choice is
 * saved in the preferences, whose listener (EventChangeCalendarLifecycle) posts the month's mode
 * events.
 */
public class SelectDisplayDialog extends DialogFragment {
    static final String KEY_MONTH_MODE = "preference_display_month_mode";

    public static SelectDisplayDialog newInstance() {
        return new SelectDisplayDialog();
    }

    private int checkedItem() {
        return GeneralPreferences.getSharedPreferences(requireContext()).getInt(KEY_MONTH_MODE, 1) - 1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.menu_display)
                .setSingleChoiceItems(R.array.month_modes, checkedItem(), (dialog, which) -> {
                    GeneralPreferences.getSharedPreferences(requireContext()).edit()
                            .putInt(KEY_MONTH_MODE, which + 1).apply();
                    dismiss();
                })
                .create();
    }

    /** Shows the mode the preferences hold now. */
    public void refreshDisplay() {
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.getListView().setItemChecked(checkedItem(), true);
        }
    }
}
