/*
 * Checks two settings paths. The first opens settings from the main screen's menu, builds
 * SettingsActivity from the intent that menu started, opens the quick responses screen by clicking
 * its preference, then drives one response's change listener and reads back what CalendarUtils
 * stores and which toast appears. The second binds a weather preference row through
 * PreferenceLayoutHelper with several flag sets, comparing its background and the visibility of
 * its summary and icon, and then binds a row through a preference built from XML attributes.
 */
package calendar.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceViewHolder;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.CalendarUtils;
import com.android.calendar.R;
import com.android.calendar.settings.PreferenceEditTextCommon;
import com.android.calendar.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends CalendarTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aQuickResponseIsSavedAndAnEmptyOneRefused() {
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        main.onPreferenceTreeClick(main.findPreference("quick_responses"));
        // The fragment replacement is posted, so the looper must run before the content container
        // holds the quick responses fragment.
        shadowOf(Looper.getMainLooper()).idle();
        QuickResponseSettingsFragment responses = (QuickResponseSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        PreferenceEditTextCommon second = responses.findPreference("edit_text_quick_respone2");
        String before = second.getText();

        // as the edit dialog does: the text is kept only if the listener accepts it
        assertTrue(second.callChangeListener("On my way"));
        // Index 1 is the second stored response, the one this preference edits; the summary
        // follows the new text.
        assertEquals("On my way", CalendarUtils.getQuickResponses(context)[1]);
        assertEquals("On my way", second.getSummary().toString());

        // An empty text is refused: the listener returns false, a toast explains why, and the
        // stored response keeps the earlier value.
        assertFalse(second.callChangeListener(""));
        assertEquals(context.getString(R.string.quickResponseEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals("On my way", CalendarUtils.getQuickResponses(context)[1]);
        // The accepted response replaced the preference's original text, so it no longer equals
        // the value read before the changes.
        assertFalse(before.equals(second.getText()));
    }

    private static boolean background(View row, Context context, int drawable) {
        // Drawables loaded from the same resource share one ConstantState, so equal states show
        // the row's background came from that resource.
        return row.getBackground().getConstantState() == context.getDrawable(drawable).getConstantState();
    }

    @Test
    public void groupedRowsTakeTheBackgroundOfTheirPlace() {
        View row = LayoutInflater.from(context).inflate(R.layout.weather_preference, null);
        PreferenceViewHolder holder = PreferenceViewHolder.createInstanceForTests(row);
        // The same row and holder are reused across four calls, so each call must replace the
        // background and visibilities the previous one set.
        PreferenceLayoutHelper.applyPreferenceLayout(context, holder, true, true, true, false, false);
        assertTrue(background(row, context, R.drawable.bg_single));
        assertEquals(View.GONE, row.findViewById(android.R.id.summary).getVisibility());
        assertEquals(View.GONE, row.findViewById(android.R.id.icon).getVisibility());
        PreferenceLayoutHelper.applyPreferenceLayout(context, holder, true, true, false, true, true);
        assertTrue(background(row, context, R.drawable.bg_top));
        assertEquals(View.VISIBLE, row.findViewById(android.R.id.icon).getVisibility());
        PreferenceLayoutHelper.applyPreferenceLayout(context, holder, true, false, false, true, true);
        assertTrue(background(row, context, R.drawable.bg_middle));
        PreferenceLayoutHelper.applyPreferenceLayout(context, holder, true, false, true, true, true);
        assertTrue(background(row, context, R.drawable.bg_bottom));

        // the framework preference reads its place from its attributes
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.weatherLastInGroup, "true")
                .addAttribute(R.attr.weatherShowTitle, "true").build();
        // An empty anonymous subclass, since the class is abstract; the attributes mark it last in
        // its group and ask for its title.
        AbstractWeatherPreference preference = new AbstractWeatherPreference(context, attrs) {
        };
        View framework = LayoutInflater.from(context).inflate(preference.getLayoutResource(), null);
        // onBindView applies the layout to a plain view, which must give the bottom background, a
        // visible title and no summary.
        preference.onBindView(framework);
        assertTrue(background(framework, context, R.drawable.bg_bottom));
        assertEquals(View.VISIBLE, framework.findViewById(android.R.id.title).getVisibility());
        assertEquals(View.GONE, framework.findViewById(android.R.id.summary).getVisibility());
    }
}
