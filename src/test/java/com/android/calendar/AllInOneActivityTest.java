/*
 * Exercises the main calendar screen under Robolectric: the permission guard, the drawer's view
 * switching and account rows, the toolbar menu actions, incoming view and detail intents, back
 * handling and the today icon after midnight. Each test starts AllInOneActivity through the base
 * class, which grants permissions, sets UTC and registers the calendar provider. Results are read
 * from the view model's time, the tag of the content fragment, the title view and the intents
 * Robolectric's shadows record. Work that runs on the main looper is followed by idle before it is
 * checked.
 */
package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;

import com.android.calendar.base.CalendarBaseEvent;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllInOneActivityTest extends CalendarTestBase {
    /**
     * Milliseconds in one day; dividing UTC millis by it yields a day count, so dates compare
     * without their time of day.
     */
    private static final long DAY = 86_400_000L;

    private static String title(AllInOneActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void withoutPermissionsTheGuardAsksForThem() {
        // With read access removed before launch, the main screen finishes and starts the guard
        // activity instead of showing the calendar.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
        AllInOneActivity main = Robolectric.buildActivity(AllInOneActivity.class, new Intent(app, AllInOneActivity.class))
                .setup().get();
        assertTrue(main.isFinishing());
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), asked.getComponent().getClassName());

        RequestPermissionsActivity guard = Robolectric.buildActivity(RequestPermissionsActivity.class, asked).setup().get();
        // denied for good: the screen turns to the settings hint
        guard.onRequestPermissionsResult(1, new String[3], new int[] {PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.permissionSettingsHint),
                ((TextView) guard.findViewById(R.id.messageId)).getText().toString());
        // Once the hint shows, the action row opens the app's details page in system settings.
        guard.findViewById(R.id.actionLayoutId).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(guard).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every permission
        // counts as granted and the guard finishes and restarts the main screen.
        guard.onRequestPermissionsResult(1, new String[3], new int[3]);
        assertTrue(guard.isFinishing());
        assertEquals(AllInOneActivity.class.getName(),
                shadowOf(guard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerSwitchesAmongTheViews() {
        // View type 0 opens the month view, titled with month and year.
        AllInOneActivity activity = startAt(at(2023, 3, 13, 10), 0);
        assertEquals("MONTH_CALENDAR", activity.getContentFragment().getTag());
        assertEquals("March 2023", title(activity));
        RecyclerView drawer = activity.findViewById(R.id.menu_recycler);
        // Order of the first five drawer rows; each click must swap the content fragment to the
        // matching tag and mark that row activated.
        String[] tags = {"AGENDA_CALENDAR", "DAY_CALENDAR", "WEEK_CALENDAR", "MONTH_CALENDAR", "YEAR_CALENDAR"};
        for (int i = 0; i < tags.length; i++) {
            View row = drawer.findViewHolderForAdapterPosition(i).itemView;
            row.performClick();
            idle();
            assertEquals(tags[i], activity.getContentFragment().getTag());
            assertTrue(row.isActivated());
        }
        // the year view titles itself with the selected year
        assertEquals("2023", title(activity));
        // the view shown last is the default next time
        activity.onStop();
        assertEquals(6, CalendarUtils.getDefaultViewType(app));
    }

    @Test
    public void todayAndNewEventFromTheMenu() {
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        // Selected time 10:10; the new event is expected to begin at 10:30 on the same day.
        activity.getViewModel().setMillis(at(2024, 5, 2, 10) + 10 * 60_000L);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_event));
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(at(2024, 5, 2, 10) + 30 * 60_000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // Taken before the click so the shown day can be compared by day count; both values are
        // UTC millis.
        long before = System.currentTimeMillis();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_today));
        idle();
        long shown = activity.getViewModel().getTime().toMillis(false);
        assertTrue(shown / DAY == before / DAY);
        // After today, the title shows month and year of the current date.
        assertEquals(DateUtils.formatDateTime(app, before, DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE),
                title(activity));
    }

    @Test
    public void viewAndDetailIntents() {
        long id = event("Review", at(2024, 7, 4, 9), at(2024, 7, 4, 10));
        Intent view = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id))
                .putExtra("beginTime", at(2024, 7, 4, 9)).putExtra("view_type_calendar", 2);
        AllInOneActivity activity = start(view).get();
        assertEquals("DAY_CALENDAR", activity.getContentFragment().getTag());
        assertEquals(at(2024, 7, 4, 0), activity.getViewModel().getTime().toMillis(false));

        // Copies the view intent and adds DETAIL_VIEW and an end time; with these the activity
        // only forwards to the event's details and finishes.
        Intent detail = new Intent(view).putExtra("DETAIL_VIEW", true).putExtra("endTime", at(2024, 7, 4, 10));
        AllInOneActivity opener = start(detail).get();
        assertTrue(opener.isFinishing());
        Intent shown = shadowOf(opener).getNextStartedActivity();
        assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), shown.getData());
    }

    @Test
    public void aViewIntentWithoutATimeOpensTodayAndALaterOneMovesTheTime() {
        long now = System.currentTimeMillis();
        ActivityController<AllInOneActivity> controller = start(new Intent(Intent.ACTION_VIEW).putExtra("view_type_calendar", 2));
        AllInOneActivity activity = controller.get();
        assertEquals("DAY_CALENDAR", activity.getContentFragment().getTag());
        // Without a begin time the selected day is today.
        assertEquals(now / DAY, activity.getViewModel().getTime().toMillis(false) / DAY);

        // A new intent on the running activity moves the selected time to that day, and the title
        // then names its month and year.
        controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, at(2024, 7, 4, 9)));
        idle();
        assertEquals(at(2024, 7, 4, 0) / DAY, activity.getViewModel().getTime().toMillis(false) / DAY);
        assertEquals("July 2024", title(activity));
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        idle();
        // the next frame, once the close has had its time, lets the drawer settle
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, the next back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static Bitmap todayIcon(Menu menu) {
        return ((BitmapDrawable) menu.findItem(R.id.menu_today).getIcon()).getBitmap();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atMidnightTheTodayIconTakesTheNewDay() {
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        Menu shown = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        Bitmap before = todayIcon(shown);
        // Runs the looper one minute past the next UTC midnight: at 23:59:00, now % DAY is
        // 86,340,000, leaving 60,000 ms to midnight plus 60,000 more.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(DAY - System.currentTimeMillis() % DAY + 60_000L));
        // the icon as the new day draws it
        RoboMenu fresh = new RoboMenu(app);
        fresh.add(0, R.id.menu_today, 0, "");
        // Draws a reference icon for the new day in UTC; the shown icon must match it and differ
        // from the one drawn before midnight.
        CalendarUtils.setTodayIcon(fresh, app, Time.TIMEZONE_UTC);
        assertFalse(todayIcon(fresh).sameAs(before));
        assertTrue(todayIcon(fresh).sameAs(todayIcon(shown)));
    }

    @Test
    public void theDrawerListsTheCalendarAccounts() {
        Account account = new Account("work@example.org", "com.example");
        shadowOf(AccountManager.get(app)).addAccount(account);
        // Only the account marked syncable for the calendar authority is expected to get a drawer
        // row; the second account is never marked.
        ContentResolver.setIsSyncable(account, CalendarContract.AUTHORITY, 1);
        shadowOf(AccountManager.get(app)).addAccount(new Account("mail-only@example.org", "com.example"));
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        RecyclerView drawer = activity.findViewById(R.id.menu_recycler);
        // Five view rows followed by two account rows: the syncable account and a local row.
        assertEquals(5 + 2, drawer.getAdapter().getItemCount());
        View first = drawer.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("work@example.org", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The account row is activated while the local row is not.
        assertTrue(first.isActivated());
        View local = drawer.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Local Agenda", ((TextView) local.findViewById(R.id.title)).getText().toString());
        assertFalse(local.isActivated());
    }

    @Test
    public void refreshSyncsTheAccountsAndTheProgressBarFollowsTheSync() {
        Account account = new Account("work@example.org", "com.example");
        shadowOf(AccountManager.get(app)).addAccount(account);
        ContentResolver.setIsSyncable(account, CalendarContract.AUTHORITY, 1);
        AllInOneActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        View progress = activity.findViewById(R.id.progress_bar);
        assertEquals(View.GONE, progress.getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        // Refresh requests a sync of the syncable account; the shadow counts exactly one request.
        assertEquals(1, ShadowContentResolver.getStatus(account, CalendarContract.AUTHORITY).syncRequests);
        // the system reports the sync, and later a new account
        activity.postEvent(new CalendarBaseEvent.SyncChanged(List.of(account)));
        idle();
        assertEquals(View.VISIBLE, progress.getVisibility());

        Account added = new Account("home@example.org", "com.example");
        shadowOf(AccountManager.get(app)).addAccount(added);
        ContentResolver.setIsSyncable(added, CalendarContract.AUTHORITY, 1);
        // The accounts event with the newly syncable account adds one more row, giving eight.
        activity.postEvent(new CalendarBaseEvent.AccountsChanged(List.of(account, added)));
        idle();
        RecyclerView drawer = activity.findViewById(R.id.menu_recycler);
        assertEquals(5 + 3, drawer.getAdapter().getItemCount());
    }
}
