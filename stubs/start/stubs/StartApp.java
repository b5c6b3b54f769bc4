/*
 * Seeds CalendarProviderStub and WeatherProviderStub with two calendars, five events starting at
 * 9:00 today and over the following days, one selected weather location and the weather
 * preferences. It then launches AllInOneActivity from a launcher intent and saves a PNG of the
 * decor view after start-up and after clicking each of the first five drawer entries. The clock is
 * first set to the real current time so the sample dates fall on today.
 */
package stubs;

import static com.android.calendar.CalendarTestBase.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.R;
import com.android.calendar.settings.GeneralPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app in Robolectric with the stand-in providers and a few sample
 * events and one weather location, opens it from the launcher intent, opens each view from the
 * drawer and writes each screen to target/screens/. Only the start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final String[] VIEWS = {"schedule", "day", "week", "month", "year"};

    private static void screenshot(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void addSampleData(Application app) {
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(WeatherProviderStub.class, WeatherProviderStub.AUTHORITY);
        long work = SampleData.addCalendar(app.getContentResolver(), "me@example.org", 0xff3366cc);
        long home = SampleData.addCalendar(app.getContentResolver(), "home@example.org", 0xff43a047);
        Time t = new Time();
        t.setToNow();
        t.second = 0;
        t.minute = 0;
        t.hour = 9;
        long nine = t.normalize(true);
        long hour = 3600_000L;
        long day = 24 * hour;
        SampleData.addEvent(app.getContentResolver(), work, "Standup", nine, nine + hour / 2, false);
        SampleData.addEvent(app.getContentResolver(), work, "Design review", nine + 5 * hour, nine + 6 * hour, false);
        SampleData.addEvent(app.getContentResolver(), home, "Dentist", nine + day + 2 * hour, nine + day + 3 * hour, false);
        SampleData.addEvent(app.getContentResolver(), home, "Trip", nine + 2 * day, nine + 4 * day, false);
        Time midnight = new Time(Time.TIMEZONE_UTC);
        midnight.set(t.monthDay, t.month, t.year);
        long utcMidnight = midnight.normalize(true);
        SampleData.addEvent(app.getContentResolver(), home, "Holiday", utcMidnight + 3 * day, utcMidnight + 4 * day, true);
        SampleData.addWeatherLocation(app.getContentResolver(), "hanoi", "Hà Nội", true, nine + 3 * hour, 7);
        GeneralPreferences.getSharedPreferences(app).edit()
                .putBoolean("key_on_off_weather", true).putString("key_location_weather", "hanoi").commit();
    }

    @Test
    public void start() throws IOException {
        // Robolectric's clock starts in 1970: the start shows today.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS);
        addSampleData(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, AllInOneActivity.class));
        AllInOneActivity activity = Robolectric.buildActivity(AllInOneActivity.class, launcher).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        screenshot(root, "start");
        RecyclerView drawer = activity.findViewById(R.id.menu_recycler);
        for (int i = 0; i < VIEWS.length; i++) {
            drawer.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            screenshot(root, VIEWS[i]);
        }
    }
}
