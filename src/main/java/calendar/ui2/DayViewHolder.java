/*
 * Renders one day page: the date title, weather for that day, optional almanac text and the day's
 * events. The constructor reads locale, theme, time zone, today's Julian day and the details
 * setting once, then wires the navigation and details buttons. bind fills the page for a
 * JulianDayItem and starts loading events through this holder's own EventLoader into its
 * AgendaAdapter. toggleDetails expands or collapses the almanac details with a transition, and
 * recycle stops the loader and clears the events when the pager releases holders.
 */
package calendar.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Time;
import android.transition.AutoTransition;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import agenda.AgendaAdapter;

import app.calendar.AlmanacDay;

import com.android.calendar.AnimIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.ColorIds;
import com.android.calendar.EventLoader;
import com.android.calendar.StringIds;
import com.android.calendar.ViewIds;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;

import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherInfo;
import app.weather.util.WeatherUtils;

public class DayViewHolder extends RecyclerView.ViewHolder {

    private final TextView almanacDescriptionText;
    private final TextView dayNumberText;
    RecyclerView eventList;
    private final TextView titleText;
    private final TextView almanacTitleText;
    private final TextView detailsText;
    private final boolean lunarEnabled;
    private final Time time;
    private final StringBuilder builder;
    private final Context context;
    private final int todayJulianDay;
    private final String timezone;
    private final boolean isDayTime;
    private final boolean detailsEnabled;
    private final boolean isVietnamese;
    private final EventLoader eventLoader;
    private final boolean isEnglish;
    private final AgendaAdapter eventAdapter;
    private boolean detailsExpanded;
    private TextView noWeatherText;
    private TextView weatherText;
    private JulianDayItem day;
    private ImageView weatherIcon;

    DayViewHolder(View root, DayAdapter.NavigationListener listener) {
        super(root);
        context = root.getContext();

        eventLoader = new EventLoader(context);

        // Picks day or night weather icons from the night-mode resource flag.
        isDayTime = !context.getResources().getBoolean(AnimIds.nightMode);
        // Reads the system locale's language, not the app's, to choose the Vietnamese advice
        // section and English ordinal suffixes.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        isVietnamese = locale.getLanguage().equals(new Locale("vi").getLanguage());
        isEnglish = locale.getLanguage().equals(new Locale("en").getLanguage());
        lunarEnabled = CalendarUtils.isLunarEnabled(root.getContext());

        timezone = CalendarUtils.getTimeZone(context, null);

        Time t = new Time(timezone);
        long now = System.currentTimeMillis();
        t.set(now);
        // Captured once, so a holder kept past midnight still treats the earlier day as today.
        todayJulianDay = Time.getJulianDay(now, t.gmtoff);
        // Reused by bind to turn each Julian day into milliseconds and a day of the month.
        time = new Time(timezone);
        builder = new StringBuilder(50);

        View previousDayButton = root.findViewById(ViewIds.previous_day);
        View nextDayButton = root.findViewById(ViewIds.next_day);
        dayNumberText = root.findViewById(ViewIds.day_number);
        titleText = root.findViewById(ViewIds.day_title);
        View detailsDivider = root.findViewById(ViewIds.details_divider);
        almanacTitleText = root.findViewById(ViewIds.almanac_title);
        almanacDescriptionText = root.findViewById(ViewIds.almanac_description);
        detailsText = root.findViewById(ViewIds.almanac_details);

        noWeatherText = root.findViewById(ViewIds.no_weather);
        weatherText = root.findViewById(ViewIds.weather_text);
        weatherIcon = root.findViewById(ViewIds.weather_icon);

        eventList = root.findViewById(ViewIds.event_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        eventList.setLayoutManager(linearLayoutManager);

        eventAdapter = new AgendaAdapter();
        eventAdapter.setHasStableIds(true);
        eventList.setAdapter(eventAdapter);

        // Navigation is wired only when both buttons exist in the inflated layout; the listener
        // may be null, which the click handlers check.
        if (previousDayButton != null && nextDayButton != null) {
            nextDayButton.setOnClickListener((v) -> onNextClicked(listener, v));
            previousDayButton.setOnClickListener((v) -> onPreviousClicked(listener, v));
        }

        View detailsButton = root.findViewById(ViewIds.details_button);

        // The details button and divider are used without null checks, so the item layout must
        // contain both.
        detailsButton.setOnClickListener((v) -> onDetailsClicked(v));

        View detailsSeparator = root.findViewById(ViewIds.details_separator);
        detailsEnabled = CalendarUtils.isDetailsEnabled(context);
        // Read once here; bind and toggleDetails both skip almanac work when details are off.
        if (detailsEnabled) {
            if (detailsSeparator != null)
                detailsSeparator.setVisibility(View.VISIBLE);


            detailsButton.setVisibility(View.VISIBLE);
            detailsDivider.setVisibility(View.VISIBLE);
        } else {
            detailsDivider.setVisibility(View.GONE);
            if (detailsSeparator != null)
                detailsSeparator.setVisibility(View.GONE);
            detailsButton.setVisibility(View.GONE);
        }


    }

    private static void onNextClicked(DayAdapter.NavigationListener listener, View v) {
        if (listener != null)
            listener.goToNext();
    }

    private static void onPreviousClicked(DayAdapter.NavigationListener listener, View v) {
        if (listener != null)
            listener.goToPrevious();
    }

    private void onDetailsClicked(View view) {
        toggleDetails();
    }

    /**
     * Hands the filled list to the event adapter for this day, then stops the loader thread that
     * loadEvents started.
     */
    private void onEventsLoaded(ArrayList events, JulianDayItem dayItem) {

        if (eventAdapter != null)
            eventAdapter.setEvents(events, dayItem.julianDay);

        eventLoader.stopBackgroundThread();
    }

    private void onEventsCleared() {
        eventLoader.stopBackgroundThread();
    }

    /**
     * Each call starts the holder's loader thread, and both the loaded and the cleared callbacks
     * stop it again; the loader fills the events list, which onEventsLoaded then passes on.
     */
    private void loadEvents(JulianDayItem dayItem) {
        ArrayList events = new ArrayList<>();
        eventLoader.startBackgroundThread();
        eventLoader.loadEventsInBackground(
                1,
                events,
                dayItem.julianDay,
                () -> onEventsLoaded(events, dayItem),
                this::onEventsCleared);
    }

    /**
     * Shows the text and icon only when weather exists and has an entry for the day at millis;
     * otherwise the no-weather label shows instead.
     */
    private void bindWeather(Pair weather, long millis) {

        // Arguments are min 14, max 100, step 1, in sp. The minimum drops to 1 when weather text
        // is shown.
        weatherText.setAutoSizeTextTypeUniformWithConfiguration(14, 100, 1, TypedValue.COMPLEX_UNIT_SP);

        if (weather == null) {
            weatherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            weatherIcon.setVisibility(View.GONE);
            weatherText.setVisibility(View.GONE);
            noWeatherText.setVisibility(View.VISIBLE);
            return;
        }

        // Assumes the weather's location is a LocationWeatherInfo.
        LocationWeatherInfo location = (LocationWeatherInfo) weather.getFirst();

        // A null result means no entry for this day and takes the same path as missing weather.
        WeatherInfo weatherInfo = WeatherUtils.findWeatherForDay(weather, millis);

        if (weatherInfo == null) {

            weatherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            weatherIcon.setVisibility(View.GONE);
            weatherText.setVisibility(View.GONE);
            noWeatherText.setVisibility(View.VISIBLE);
        } else {

            weatherText.setAutoSizeTextTypeUniformWithConfiguration(1, 100, 1, TypedValue.COMPLEX_UNIT_SP);
            // The leading spaces and separator are part of the shown text; the icon is drawn on
            // the right of the text as a compound drawable.
            String text = "  " + location.getLocalizedName() + " | " + weatherInfo.getLocalizedText(context) + " ";
            weatherText.setText(text);
            weatherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, weatherInfo.getIconResource(isDayTime), 0);
            weatherIcon.setVisibility(View.VISIBLE);
            weatherText.setVisibility(View.VISIBLE);
            noWeatherText.setVisibility(View.GONE);
        }
    }

    private void toggleDetails() {

        // Ignored before the first bind and whenever details are off.
        if (day == null)
            return;

        if (!detailsEnabled) return;

        // Collapsing only hides the text and animates; the next expansion rebuilds the text
        // anyway.
        if (detailsExpanded) {
            detailsExpanded = false;

            detailsText.setVisibility(View.GONE);
            Scene scene = new Scene((ViewGroup) itemView);
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(150);
            TransitionManager.go(scene, autoTransition);
            return;
        }

        StringBuilder s = new StringBuilder();

        Time t = new Time(timezone);
        // normalize fills monthDay, month and year from the Julian day; Time.month is 0-based,
        // hence the +1 passed to AlmanacDay.
        t.setJulianDay(day.julianDay);
        t.normalize(true);

        AlmanacDay almanacDay = new AlmanacDay(context, t.monthDay, t.month + 1, t.year);

        detailsExpanded = true;

        detailsText.setVisibility(View.VISIBLE);
        s.append("\n");
        s.append(context.getString(StringIds.day_rating_title));
        s.append("\n");

        s.append(almanacDay.getDayRating());

        // Advice appears only for a Vietnamese system locale and only when the almanac returns it.
        if (isVietnamese) {
            String[] advice = almanacDay.getAdvice();
            if (advice != null) {
                s.append("\n");
                s.append("\n");
                s.append(context.getString(StringIds.advice_title));
                s.append("\n");
                for (String a : advice) {
                    s.append(a);
                }
            }
        }
        s.append("\n");
        s.append("\n");
        s.append(context.getString(StringIds.stars_title));
        s.append("\n");
        s.append(almanacDay.getSecondaryStars()).append("\n").append(almanacDay.getPrimaryStars());
        detailsText.setText(s.toString());

        // The scene is the item root, so the layout change of the whole page is animated; itemView
        // must be a ViewGroup for this cast.
        Scene scene = new Scene((ViewGroup) itemView);
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(150);
        TransitionManager.go(scene, autoTransition);
    }

    /**
     * Returns false only when selectedDay equals this day's Julian day, in which case events are
     * not loaded; a null day changes nothing and returns true, and a selectedDay of -1 always
     * loads.
     */
    public boolean bind(JulianDayItem day, int selectedDay, Pair weather) {

        if (day == null) return true;

        this.day = day;

        // setJulianDay moves time to midnight local time of that day and returns its milliseconds,
        // which the title and weather lookup use.
        long millis = time.setJulianDay(day.julianDay);
        builder.setLength(0);

        String monthAndDay = CalendarUtils.formatDate(millis, context);

        builder.setLength(0);

        // Layouts without a separate title view put the date, the day number and, in English, its
        // ordinal suffix into one text.
        if (titleText == null) {

            // ORDINAL_SUFFIXES is indexed by monthDay (1 to 31), so it needs at least 32 entries.
            String dayAndTitle = monthAndDay + ", "
                    + time.monthDay
                    + (isEnglish ? CalendarUtils.ORDINAL_SUFFIXES[time.monthDay] : "");

            dayNumberText.setText(dayAndTitle);
        } else {
            titleText.setText(monthAndDay);
            dayNumberText.setText("" + time.monthDay);
        }
        // With the lunar calendar on, every day uses the today colour; otherwise only the day
        // equal to todayJulianDay does.
        if (lunarEnabled) {
            dayNumberText.setTextColor(context.getResources().getColor(ColorIds.today_text));
        } else if (todayJulianDay == day.julianDay) {
            dayNumberText.setTextColor(context.getResources().getColor(ColorIds.today_text));
        } else {
            dayNumberText.setTextColor(context.getResources().getColor(ColorIds.day_text));
        }

        bindWeather(weather, millis);

        if (detailsEnabled) {
            // Reset on every bind so a recycled holder starts collapsed for its new day.
            detailsExpanded = false;
            detailsText.setVisibility(View.GONE);

            StringBuilder s = new StringBuilder();

            Time t = new Time(timezone);
            t.setJulianDay(this.day.julianDay);
            t.normalize(true);

            AlmanacDay almanacDay = new AlmanacDay(context, t.monthDay, t.month + 1, t.year);
            // A failure while building the lunar date is only logged; the label may already have
            // been appended.
            try {
                s.append(context.getString(StringIds.lunar_date_label));
                s.append(" ");
                s.append(almanacDay.getLunarDateString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            almanacTitleText.setText(s.toString());
            s = new StringBuilder();

            s.append(almanacDay.getFullDescription());


            Time currentTime = new Time(timezone);
            currentTime.set(System.currentTimeMillis());

            // The current-hour line is added only on today's page, using the device's current hour
            // and minute.
            if (todayJulianDay - day.julianDay == 0) {
                s.append("\n");
                s.append(String.format(context.getString(StringIds.current_hour_format), currentTime.hour, currentTime.minute, almanacDay.describeHour(currentTime.hour)));
            }
            almanacDescriptionText.setText(s.toString());
        }

        if (selectedDay == -1 || selectedDay != day.julianDay) {
            loadEvents(day);
            return true;
        }

        return false;
    }

    /**
     * Called from CalendarFragment.releaseHolders before the adapter drops its day list.
     */
    public void recycle() {

        if (eventList != null) {
            eventList.setAdapter(null);
        }
        if (eventAdapter != null)
            eventAdapter.clear();
        if (eventLoader != null)
            eventLoader.stopBackgroundThread();
    }
}
