/*
 * Settings screen for editing four quick responses. onCreate loads the preference XML, reads the
 * stored responses, and pairs four fixed keys by index with their edit-text preferences and with
 * the response array. onPreferenceChange finds the edited preference's index in that pairing. It
 * then keeps the array and the preference's text and summary in step and saves the new text under
 * the matching key.
 */
package calendar.weather;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.calendar.CalendarUtils;
import com.android.calendar.StringIds;
import com.android.calendar.XmlIds;
import com.android.calendar.settings.PreferenceEditTextCommon;

import java.util.ArrayList;
import java.util.Iterator;

public class QuickResponseSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    /**
     * Parallel lists indexed alike: entry i of preferenceKeys, preferences and quickResponses all
     * describe the same response.
     */
    ArrayList preferenceKeys = new ArrayList();
    ArrayList preferences = new ArrayList();
    String[] quickResponses;

    public static QuickResponseSettingsFragment newInstance() {
        return new QuickResponseSettingsFragment();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Finds the changed preference by position; compareTo returning 0 counts as a match.
        for (int i = 0; i < this.preferences.size(); i++) {
            if (((PreferenceEditTextCommon) this.preferences.get(i)).compareTo(preference) == 0) {
                // An empty value is refused with a toast. The stored response and the summary keep
                // their previous text.
                if (newValue.equals("")) {
                    Toast.makeText(getActivity(), getActivity().getString(StringIds.quickResponseEmpty), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!this.quickResponses[i].equals(newValue)) {
                    this.quickResponses[i] = (String) newValue;
                    ((PreferenceEditTextCommon) this.preferences.get(i)).setText(this.quickResponses[i]);
                    ((PreferenceEditTextCommon) this.preferences.get(i)).setSummary(this.quickResponses[i]);
                    // The key saved under is the one at the same index; for example, index 2 saves
                    // under edit_text_quick_respone3.
                    CalendarUtils.saveQuickResponse(getActivity(), (String) this.preferenceKeys.get(i), this.quickResponses[i]);
                }
                return true;
            }
        }
        // A preference that matches no entry has its change rejected. When the responses were null
        // at creation, the list is empty, so every change is rejected.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findPreference below, which looks up the four keys in this inflated
        // hierarchy.
        addPreferencesFromResource(XmlIds.quickResponses);
        this.quickResponses = CalendarUtils.getQuickResponses(getActivity());
        this.preferenceKeys.add("edit_text_quick_respone1");
        this.preferenceKeys.add("edit_text_quick_respone2");
        this.preferenceKeys.add("edit_text_quick_respone3");
        this.preferenceKeys.add("edit_text_quick_respone4");
        // With no stored responses, no listener is attached and the preferences keep their XML
        // defaults.
        if (this.quickResponses != null) {
            int index = 0;
            Iterator it = this.preferenceKeys.iterator();
            while (it.hasNext()) {
                Preference preference = (PreferenceEditTextCommon) findPreference((String) it.next());
                preference.setOnPreferenceChangeListener(this);
                this.preferences.add(preference);
            }
            // Requires quickResponses to hold at least four entries, one per preference; each
            // index sets both the summary and the text.
            while (index < this.preferences.size()) {
                ((PreferenceEditTextCommon) this.preferences.get(index)).setSummary(this.quickResponses[index]);
                ((PreferenceEditTextCommon) this.preferences.get(index)).setText(this.quickResponses[index]);
                index++;
            }
        }
    }

    /**
     * Adds nothing; the hierarchy is loaded in onCreate.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
