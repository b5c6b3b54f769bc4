/*
 * Robolectric tests of event search. The first test types a query on the recent-searches screen
 * and checks the results screen and the saved query list. The second checks that
 * SearchLoaderController widens an empty range to the first and last event days and then stops
 * paging. The third checks that a scroll does not cancel the query queued behind an empty page.
 * titles reads each AgendaEventItem's title from its cursor row, so results compare as
 * "title@julianDay".
 */
package calendar.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.AsyncQueryHandler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.CalendarTestBase;
import com.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

import agenda.AgendaAdapter;
import app.agenda.ItemSelectionListener;
import model.AgendaEventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends CalendarTestBase {

    private static List<String> titles(ArrayList items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof AgendaEventItem) {
                AgendaEventItem event = (AgendaEventItem) item;
                // Items share one cursor, so the cursor must be moved to an item's row before
                // column 1 is read.
                event.cursor.moveToPosition(event.cursorPosition);
                titles.add(event.cursor.getString(1) + "@" + event.julianDay);
            }
        }
        return titles;
    }

    /** The toolbar's Search button opens the recent searches, where the query is typed. */
    private AllInOneActivity search(AllInOneActivity from, String query) {
        from.findViewById(R.id.search).performClick();
        // Starts the intent that the search button fired, then checks that the recent-searches
        // fragment is showing.
        AllInOneActivity activity = start(shadowOf(from).getNextStartedActivity()).get();
        assertEquals("RECENT_SEARCH_CALENDAR", activity.getContentFragment().getTag());
        EditText field = activity.findViewById(R.id.search_field);
        field.setText(query);
        // The IME search action submits the query, and idle lets it finish before the results are
        // read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return activity;
    }

    private static ArrayList results(AllInOneActivity activity) {
        RecyclerView results = activity.findViewById(R.id.search_list);
        return ((AgendaAdapter) results.getAdapter()).getItems();
    }

    @Test
    public void aQueryShowsTheMatchingEventsAndNothingElse() {
        event("Trip to Hue", at(2024, 3, 14, 9), at(2024, 3, 15, 18));
        event("Standup", at(2024, 3, 14, 9), at(2024, 3, 14, 10));
        AllInOneActivity main = startAt(at(2024, 3, 13, 10), 4);
        AllInOneActivity found = search(main, "trip");
        // Matching ignores case, Standup is left out, and the two-day Trip gives one row per day.
        assertEquals(List.of("Trip to Hue@" + julianDay(2024, 3, 14), "Trip to Hue@" + julianDay(2024, 3, 15)),
                titles(results(found)));
        assertEquals("SEARCH_CALENDAR", found.getContentFragment().getTag());

        ArrayList none = results(search(main, "dentist"));
        assertTrue(titles(none).isEmpty());
        // A search with no match still shows one row, with id -106.
        assertEquals(-106L, ((calendar.ui.Identifiable) none.get(0)).getId());
        // both queries are kept, the latest first
        assertEquals("dentist\ntrip", app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("preferences_recent_searches", ""));
    }

    @Test
    public void pagingStopsAtTheFirstAndLastEventDays() {
        event("Early", at(2024, 1, 10, 9), at(2024, 1, 10, 10));
        event("Late", at(2025, 1, 10, 9), at(2025, 1, 10, 10));
        List<Integer> deliveries = new ArrayList<>();
        // Records the loader id of each delivery, so the test can check that no later load
        // delivers.
        SearchLoaderController controller = new SearchLoaderController(app, new ItemSelectionListener() {
            @Override
            public void onQueryStarted(int loaderId) {
            }

            @Override
            public void onQueryFinished(int loaderId, boolean found) {
                deliveries.add(loaderId);
            }
        });
        int start = julianDay(2024, 6, 1);
        controller.startSearch("a", start, start + 10, true);
        // nothing in the first range: it widens to the whole span, first to last event day
        assertEquals(List.of("Early@" + julianDay(2024, 1, 10), "Late@" + julianDay(2025, 1, 10)),
                titles(controller.buildItems()));
        // Once the whole span is shown, loading older and newer pages adds no delivery: paging
        // stops at both ends.
        int loads = deliveries.size();
        controller.setLoadingState(false, false);
        controller.loadData(SearchType.TYPE_OLD, false);
        controller.loadData(SearchType.TYPE_NEW, false);
        assertEquals(loads, deliveries.size());
    }

    /** Leaves AsyncQueryHandler unshadowed: each query waits for its worker thread, as on a device. */
    @Implements(AsyncQueryHandler.class)
    public static class PlatformAsyncQueryHandler {
    }

    @Test
    @Config(shadows = PlatformAsyncQueryHandler.class)
    public void aScrollDoesNotCancelTheQueryThatFollowsAnEmptyPage() {
        event("Trip", at(2023, 1, 10, 9), at(2023, 1, 10, 10));
        event("Trip", at(2024, 6, 5, 9), at(2024, 6, 5, 10));
        event("Trip", at(2025, 6, 5, 9), at(2025, 6, 5, 10));
        // A one-element array lets the listener reach the controller, which is assigned only after
        // the listener is built.
        SearchLoaderController[] controller = new SearchLoaderController[1];
        controller[0] = new SearchLoaderController(app, new ItemSelectionListener() {
            @Override
            public void onQueryStarted(int loaderId) {
            }

            @Override
            public void onQueryFinished(int loaderId, boolean found) {
                // as SearchFragment does; after an empty page, the user scrolls down
                controller[0].setLoadingState(false, false);
                // An empty delivery starts a newer load, as a scroll would.
                if (!found) {
                    controller[0].loadData(SearchType.TYPE_NEW, false);
                }
            }
        });
        // the worker runs only when the test lets it, so a query can still be waiting
        Looper worker = ReflectionHelpers.getStaticField(AsyncQueryHandler.class, "sLooper");
        // Paused, the worker runs queued queries only when runQueries steps it.
        shadowOf(worker).pause();
        Runnable runQueries = () -> {
            // Alternates the worker and main loopers, so a result posted to main can start the
            // next query on the worker. Eight rounds bound how many such hops one step allows.
            for (int i = 0; i < 8; i++) {
                shadowOf(worker).idle();
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
        int start = julianDay(2024, 6, 1);
        controller[0].startSearch("trip", start, start + 10, true);
        runQueries.run();
        // 181 days back hold nothing: the page widens to the first event day
        controller[0].loadData(SearchType.TYPE_OLD, false);
        runQueries.run();
        // Unpaused before the final check.
        shadowOf(worker).unPause();
        // Both the first range's 5 June 2024 event and the widened older page's 10 January 2023
        // event must be present.
        assertEquals(List.of("Trip@" + julianDay(2023, 1, 10), "Trip@" + julianDay(2024, 6, 5)),
                titles(controller[0].buildItems()));
    }
}
