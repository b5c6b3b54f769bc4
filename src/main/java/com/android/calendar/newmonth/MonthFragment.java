/*
 * Shows the selected date as swipeable month or week pages, with an agenda list and a weather line
 * for that day. onInit starts a background agenda load, creates the MonthPagerAdapter and calls
 * reloadCells. reloadCells builds pages through MonthHelper, gives them to the adapter and scrolls
 * to the page that holds the selected day; once the pager settles, refreshVisiblePages marks that
 * day on the attached holders and asks them to load events. Holders call back through
 * MonthAdapterListener, and the fragment then fills the agenda, updates the weather header, shows
 * the event dialog or turns on child advance mode. updateLayout sizes the calendar, agenda and
 * weekday bar from the screen size, the view-mode preference and child advance mode, and onRelease
 * tears down the loader thread, pages and handler.
 */
package com.android.calendar.newmonth;

import app.weather.util.WeatherUtils;
import app.weather.util.LocationWeatherInfo;
import app.weather.util.WeatherInfo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.EventLoader;
import com.android.calendar.ColorIds;
import com.android.calendar.DimenIds;
import com.android.calendar.DrawableIds;
import com.android.calendar.ResIdGroupZ;
import com.android.calendar.ResIdGroupB;
import com.android.calendar.CalendarUtils;
import com.android.calendar.UiUtils;
import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.base.CalendarBaseEvent;
import com.android.calendar.event.EventDialogFragment;
import com.android.calendar.settings.GeneralPreferences;

import java.util.ArrayList;

import agenda.AgendaAdapter;
import kotlin.Pair;
import model.MonthPage;

public class MonthFragment extends BaseHiltFragment implements MonthPagerAdapter.MonthAdapterListener {

    private ViewPager2 monthPager;
    /**
     * The ViewPager2's inner RecyclerView, taken in onCreateView; the fragment walks its children
     * to reach the attached MonthPagerHolders.
     */
    private RecyclerView monthRecycler;
    private ViewGroup weekdayHeader;
    private View calendarArea;

    private TextView emptyText;
    private TextView selectedDateText;
    private ImageView iconView;

    private TextView switchViewButton;
    private View agendaContainer;
    private RecyclerView agendaRecycler;
    private View advanceModeBanner;

    private MonthPagerAdapter monthAdapter;
    private AgendaAdapter agendaAdapter;

    private Context context;
    private Resources resources;
    private EventLoader eventLoader;

    /**
     * Filled on first use in updateWeekdayHeader and indexed 0 to 6, where index 0 is given the
     * Sunday colour.
     */
    private String[] weekDayNames;
    private int sundayColor;
    private int todayColor;
    private int weekdayColor;
    private boolean pendingRefresh;

    /**
     * Each message carries the tapped day's Time in obj, built by onShowEventDialog. No dialog is
     * shown when getFragmentManager() yields null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                Time time = (Time) message.obj;
                EventDialogFragment eventDialog = new EventDialogFragment(time);
                eventDialog.show(fm, "event_dialog");
            }
        }
    };

    /**
     * Registered in onInit and unregistered in onRelease.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            // Waits until paging has settled, so the page now shown is attached when
            // refreshVisiblePages walks the children.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                postRefreshVisiblePages();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // change selected date
            MonthPage page = monthAdapter.getPages().get(position);
            // The swiped-to page's remembered day becomes the fragment's selected day, then the
            // header is recoloured because the today highlight depends on the selected year and
            // month.
            setSelectedJulianDay(page.selectedJulianDay);
            updateWeekdayHeader();
        }
    };

    public MonthFragment() {
    }

    public static MonthFragment newInstance(Bundle arguments) {
        MonthFragment monthFragment = new MonthFragment();
        monthFragment.setArguments(arguments);
        return monthFragment;
    }

    /**
     * Clears the child advance mode preference only when the banner exists and is visible and both
     * advance mode and child advance mode are on. If any check fails, the preference is left as it
     * is. The layout is not updated here.
     */
    private void leaveChildAdvanceMode() {
        if (advanceModeBanner == null) {
            return;
        }

        if (advanceModeBanner.getVisibility() != View.VISIBLE) {
            return;
        }

        if (!MonthHelper.isAdvanceMode(context)) {
            return;
        }

        if (!MonthHelper.isChildAdvanceMode(context)) {
            return;
        }

        GeneralPreferences.getSharedPreferences(context).edit()
                .putBoolean(
                        "preference_display_month_child_advance_mode",
                        false)
                .apply();
    }


    private void onWeatherChanged(Pair weather) {
        // A change of weather rebinds the existing cells with the new data, without rebuilding
        // cells or resetting the pager adapter.
        reloadCells(false, true, false, false, false);
    }

    /**
     * Each TransitionManager.go on a Scene that has no layout records the current state of its
     * root, so the size and visibility changes made afterwards in this frame are animated. The
     * pager's bounds move over 300 ms, and the agenda slides up from the bottom and fades in after
     * a 50 ms delay.
     */
    private void animateLayoutChange() {
        Transition animTransition = new ChangeBounds().setDuration(300);
        animTransition.setInterpolator(new AccelerateDecelerateInterpolator());
        Scene scene = new Scene(monthPager);
        TransitionManager.go(scene, animTransition);

        // TransitionSet for agenda animation
        TransitionSet agendaAnimation = new TransitionSet();
        agendaAnimation.setDuration(300);
        agendaAnimation.setStartDelay(50);
        agendaAnimation.addTransition(new Slide(Gravity.BOTTOM));
        agendaAnimation.addTransition(new Fade());
        agendaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        scene = new Scene((ViewGroup) agendaContainer);
        TransitionManager.go(scene, agendaAnimation);

        // Must come after both go calls so that its size and visibility changes fall inside the
        // two transitions.
        updateLayout();

        // Rebinds every page after the calendar area has changed size.
        monthAdapter.notifyDataSetChanged();
    }

    private void onBannerButtonClick(View v) {
        leaveChildAdvanceMode();
    }

    private void onSwitchViewClick(View v) {
        switchView(2);
    }

    /**
     * Receives the load that onInit starts in the background; its list is the same one that was
     * handed to the loader.
     */
    private void onAgendaLoaded(ArrayList eventDataList,
                                       int julianDate) {

        // Fills the agenda only while the day the load was started for is still selected, as
        // onEventsLoaded does.
        if (julianDate == Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff)) {
            agendaAdapter.setEvents(eventDataList, julianDate);
        }
        pendingRefresh = true;
    }

    private void onAgendaLoadEnded() {
        pendingRefresh = true;
    }

    /**
     * Treats more than one page as already built. With zero or one page it rebuilds the cells for
     * the selected time (week cells in child advance mode, otherwise month cells), passes the
     * selected day to setCells, rebinds, and jumps to that day without animation.
     */
    private void ensureCellsLoaded() {
        if (monthAdapter.getItemCount() > 1) { // probably data is loaded
            return;
        }

        boolean weekOffsetMode = MonthHelper.isChildAdvanceMode(context);
        ArrayList<MonthPage> cells = weekOffsetMode
                ? MonthHelper.buildWeekCells(getSelectedTime(), CalendarUtils.getFirstDayOfWeek(context))
                : MonthHelper.buildMonthCells(getSelectedTime());

        // The selected day is always derived this way: the selected Time's millis together with
        // its own gmtoff.
        int julianDate = Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff);
        monthAdapter.setCells(cells, julianDate);
        monthAdapter.notifyDataSetChanged();
        scrollToSelectedDay(false);
    }

    /**
     * Used by the animated path of scrollToSelectedDay. Even so, the jump itself is not
     * smooth-scrolled.
     */
    private void scrollToPage(int p) {
        monthPager.setCurrentItem(p, false);
        postRefreshVisiblePages();
    }

    /**
     * Marks the selected day on the visible pages that contain it and loads their events.
     */
    private void refreshVisiblePages() {
        // Walks the attached holders from last to first. A page covers startJulianDay through
        // startJulianDay + dayCount - 1, so a page starting at 2460000 with dayCount 42 covers
        // 2460000..2460041. A selected day of 2460010 falls inside that range, so the page is
        // marked and its events loaded; pages that do not contain the day are left untouched.
        MonthPagerHolder monthView;
        final int childCount = monthRecycler.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View view = monthRecycler.getChildAt(i);
            monthView = (MonthPagerHolder) monthRecycler.getChildViewHolder(view);

            int julianDate = Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff);
            MonthPage selectedCell = monthView.month;
            final int min = selectedCell.startJulianDay;
            int max = min + selectedCell.dayCount - 1;

            if (julianDate >= min && julianDate <= max) {
                monthView.selectDay(julianDate, false);
                monthView.loadEvents(eventLoader);
            }
        }
    }

    /**
     * Returns early when no view was created. Otherwise it clears the adapter of each holder still
     * attached.
     */
    private void releaseVisiblePages() {
        if (monthRecycler == null) {
            return;
        }

        final int childCount = monthRecycler.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View view = monthRecycler.getChildAt(i);
            MonthPagerHolder monthView = (MonthPagerHolder) monthRecycler.getChildViewHolder(view);
            monthView.clearAdapter();
        }
    }

    /**
     * Reads the current weather straight from the ViewModel's LiveData, whose Pair holds a
     * LocationWeatherInfo first. setJulianDay returns the millis for the start of that day in the
     * selected timezone, and those millis are used to find the day's entry. Only emptyText is
     * null-checked; selectedDateText and iconView must exist whenever emptyText does.
     */
    private void updateWeatherHeader(int julianDate) {
        if (emptyText == null) {
            return;
        }

        Pair weather = ((AccountSelectionViewModel) getViewModel()).getWeatherLiveData().getValue();
        Time time = new Time(getSelectedTime().timezone);
        time.normalize(true);
        long millis = time.setJulianDay(julianDate);

        // Sets a 14 sp minimum for auto-size text. The weather branch below lowers it to 1 sp so
        // that the longer weather line can shrink to fit.
        selectedDateText.setAutoSizeTextTypeUniformWithConfiguration(14, 100, 1, TypedValue.COMPLEX_UNIT_SP);

        // Without weather, or below without a weather entry for that day, the weather views hide
        // and the empty text shows.
        if (weather == null) {
            // Clearing the compound drawables removes the weather icon left over from an earlier
            // day.
            selectedDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            iconView.setVisibility(View.GONE);
            selectedDateText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        LocationWeatherInfo location = (LocationWeatherInfo) weather.getFirst();
        WeatherInfo weatherInfo = WeatherUtils.findWeatherForDay(weather, millis);
        if (weatherInfo == null) {
            selectedDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            iconView.setVisibility(View.GONE);
            selectedDateText.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            selectedDateText.setAutoSizeTextTypeUniformWithConfiguration(1, 100, 1, TypedValue.COMPLEX_UNIT_SP);
            // With location name "Paris" and weather text "Sunny", the line reads "  Paris | Sunny
            // ", and the day's weather icon is drawn to its right.
            String weatherLine = "  " + location.getLocalizedName()
                    + " | " + weatherInfo.getLocalizedText(context) + " ";
            selectedDateText.setText(weatherLine);
            selectedDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, weatherInfo.getIconResource(getIconTheme()), 0);
            iconView.setVisibility(View.VISIBLE);
            selectedDateText.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Expects exactly 7 TextView children. Column i shows weekday (firstDay + i) % 7; with a first
     * day of 1, column 6 shows (1 + 6) % 7 = 0, the Sunday column. Today's column takes todayColor
     * only when the selected date is in the current year and month, and that colour wins over the
     * Sunday colour.
     */
    private void updateWeekdayHeader() {
        if (weekdayHeader == null) {
            return;
        }

        if (weekDayNames == null) {
            weekDayNames = MonthHelper.getDayOfWeekNames();
        }

        Time todayTime = new Time(getSelectedTime().timezone);
        todayTime.set(System.currentTimeMillis());
        todayTime.normalize(true);
        int todayWeekDay = todayTime.weekDay;

        int weekOffset = CalendarUtils.getFirstDayOfWeek(context);
        for (int i = 0; i < 7; i++) {
            TextView tv = (TextView) weekdayHeader.getChildAt(i);

            int realWeek = (weekOffset + i) % 7;
            tv.setText(weekDayNames[realWeek]);

            if (realWeek == todayWeekDay && getSelectedTime().year == todayTime.year
                    && getSelectedTime().month == todayTime.month) {
                tv.setTextColor(todayColor);
            } else if (realWeek == 0) {
                tv.setTextColor(sundayColor);
            } else {
                tv.setTextColor(weekdayColor);
            }
        }
    }

    /**
     * There are three layouts. On a tablet the calendar and agenda sit side by side. On a phone in
     * view mode 2 (the stored default is 1), the calendar fills the screen or, in child advance
     * mode, shrinks to one row above the agenda. Otherwise the calendar takes half the usable
     * height. The casts require a LinearLayout parent for calendarArea and agendaContainer and a
     * RelativeLayout parent for weekdayHeader.
     */
    private void updateLayout() {
        boolean isTablet = CalendarUtils.isLargeScreen(context);
        int viewMode = GeneralPreferences.getSharedPreferences(context)
                .getInt("preference_display_month_mode", 1);
        LinearLayout.LayoutParams calendarLp = (LinearLayout.LayoutParams) calendarArea.getLayoutParams();
        LinearLayout.LayoutParams agendaLp = (LinearLayout.LayoutParams) agendaContainer.getLayoutParams();
        RelativeLayout.LayoutParams headerLp = (RelativeLayout.LayoutParams) weekdayHeader.getLayoutParams();

        // The header is indented by the week-number column width, but only when week numbers are
        // shown. The narrower phone grid measure is used in view mode 2.
        int globalLeftPadding = (int) MonthHelper.getWeekNumberWidth(isTablet, viewMode == 2 && !isTablet);
        if (!CalendarUtils.getShowWeekNumber(context)) {
            globalLeftPadding = 0;
        }

        if (isTablet) {
            agendaContainer.setVisibility(View.VISIBLE);
            if (advanceModeBanner != null) {
                advanceModeBanner.setVisibility(View.GONE);
            }
            // On a tablet the calendar takes half the screen width, the agenda is always visible
            // and the banner is always hidden.
            calendarLp.width = UiUtils.getScreenWidth() / 2;
            agendaLp.topMargin = 0;

            // modify weekday bar
            headerLp.height = resources.getDimensionPixelSize(DimenIds.weekday_bar_height);
            headerLp.topMargin = 0;
            headerLp.leftMargin = 0;
            headerLp.rightMargin = 0;
            weekdayHeader.setBackground(resources.getDrawable(DrawableIds.weekday_bar_background));
            // Applied as left padding together with the global padding.
            int startPad = resources.getDimensionPixelSize(DimenIds.weekday_bar_padding_start);
            int rightPad = resources.getDimensionPixelSize(DimenIds.weekday_bar_padding_end);
            weekdayHeader.setPadding(
                    startPad + globalLeftPadding, weekdayHeader.getPaddingTop(), rightPad, weekdayHeader.getPaddingBottom());

            for (int i = 0; i < 7; i++) {
                TextView textView = (TextView) weekdayHeader.getChildAt(i);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 0, 0, 0);
            }
        } else if (viewMode == 2) {
            if (!MonthHelper.isChildAdvanceMode(context)) {
                calendarLp.height = LinearLayout.LayoutParams.MATCH_PARENT; // change calendar height
                agendaContainer.setVisibility(View.GONE); // hide agenda view
                if (advanceModeBanner != null) {
                    advanceModeBanner.setVisibility(View.GONE);
                }
                agendaLp.topMargin = resources.getDimensionPixelSize(DimenIds.agenda_top_margin);
            } else {
                // One weekday bar plus a single cell row, so only the week of the selected day
                // stays visible above the agenda and banner.
                calendarLp.height = resources.getDimensionPixelSize(DimenIds.weekday_bar_height)
                        + MonthHelper.getCellHeight(context);
                agendaContainer.setVisibility(View.VISIBLE);
                if (advanceModeBanner != null) {
                    advanceModeBanner.setVisibility(View.VISIBLE);
                }
                agendaLp.topMargin = resources.getDimensionPixelSize(DimenIds.agenda_top_margin_advance);
            }

            // modify weekday bar
            headerLp.height = resources.getDimensionPixelSize(DimenIds.weekday_bar_height);
            headerLp.topMargin = 0;
            headerLp.leftMargin = 0;
            headerLp.rightMargin = 0;
            weekdayHeader.setBackground(resources.getDrawable(DrawableIds.weekday_bar_background));
            weekdayHeader.setPadding(
                    globalLeftPadding, weekdayHeader.getPaddingTop(), weekdayHeader.getPaddingRight(), weekdayHeader.getPaddingBottom());
            // In this mode the weekday names are start-aligned with MonthHelper's spacing as left
            // padding instead of being centred.
            int leftPadding = MonthHelper.getSpacing();

            for (int i = 0; i < 7; i++) {
                TextView textView = (TextView) weekdayHeader.getChildAt(i);
                textView.setGravity(Gravity.START);
                textView.setPadding(leftPadding, 0, 0, 0);
            }
        } else {
            // The usable height is halved. With a screen of 2400 px, a 80 px status bar, a 160 px
            // action bar and a 120 px navigation bar, (2400 - 80 - 160 - 120) / 2 gives 1020 px.
            calendarLp.height = (UiUtils.getScreenHeight() - UiUtils.getStatusBarHeight(context)
                    - UiUtils.getActionBarHeight(context) - UiUtils.getNavigationBarHeight(context)) / 2;
            agendaContainer.setVisibility(View.VISIBLE);
            if (advanceModeBanner != null) {
                advanceModeBanner.setVisibility(View.GONE);
            }
            agendaLp.topMargin = resources.getDimensionPixelSize(DimenIds.agenda_top_margin);

            // modify weekday bar
            headerLp.height = resources.getDimensionPixelSize(DimenIds.weekday_bar_height);
            headerLp.topMargin = 0;
            headerLp.leftMargin = 0;
            headerLp.rightMargin = 0;
            weekdayHeader.setBackground(resources.getDrawable(DrawableIds.weekday_bar_background));
            int startPad = resources.getDimensionPixelSize(DimenIds.weekday_bar_padding_start);
            int rightPad = resources.getDimensionPixelSize(DimenIds.weekday_bar_padding_end);
            weekdayHeader.setPadding(
                    startPad + globalLeftPadding, weekdayHeader.getPaddingTop(), rightPad, weekdayHeader.getPaddingBottom());

            for (int i = 0; i < 7; i++) {
                TextView textView = (TextView) weekdayHeader.getChildAt(i);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Does nothing before onCreateView and onInit have set the pager and adapter. Otherwise it
     * defers ensureCellsLoaded to the pager's message queue so it runs after the current callback
     * returns.
     */
    private void postEnsureCellsLoaded() {
        if (monthPager != null && monthAdapter != null) {
            monthPager.post(this::ensureCellsLoaded);
        }
    }

    /**
     * Stores the selected day in the first page whose range holds it, so that onPageSelected later
     * restores that day. If no page holds it, the target stays at page 0. animate only decides
     * whether the jump is posted or done now.
     */
    private void scrollToSelectedDay(boolean animate) {
        int target = 0;

        for (int i = 0; i < monthAdapter.getPages().size(); i++) {
            MonthPage cell = monthAdapter.getPages().get(i);
            int julianDate = Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff);

            final int min = cell.startJulianDay;
            int max = min + cell.dayCount - 1;
            if (julianDate >= min && julianDate <= max) {
                cell.selectedJulianDay = julianDate;
                target = i;
                break;
            }
        }

        if (animate) {
            int finalTarget = target;
            monthPager.post(() -> scrollToPage(finalTarget));
        } else {
            monthPager.setCurrentItem(target, false);
            postRefreshVisiblePages();
        }
    }

    /**
     * Posted so the walk happens after the pager has laid out the children for the new item.
     */
    private void postRefreshVisiblePages() {
        if (monthRecycler == null) {
            return;
        }

        monthRecycler.post(this::refreshVisiblePages);
    }

    /**
     * Re-calculate day cells, reset adapters.
     *
     * @param reCreateAdapter Invoke <code>MonthPagerAdapter.setCells(ArrayList cells, int julianDay)</code> or not
     */
    private void reloadCells(boolean reCreateAdapter, boolean invalidate,
                                       boolean setViewPagerAdapter, boolean animate, boolean unselect) {
        // Does nothing until onInit has created the adapter. When cells are rebuilt, -1 is given
        // as the selected day, so binds carry no selection until refreshVisiblePages marks it. The
        // unselect flag switches to MonthHelper's initial cell builders. Weather is set on every
        // call, and the method always ends by scrolling to the selected day.
        if (monthAdapter == null) {
            return;
        }

        if (reCreateAdapter) {
            boolean weekOffsetMode = MonthHelper.isChildAdvanceMode(context);

            int julianDate = -1;
            ArrayList<MonthPage> cells;
            if (!unselect) {
                cells = weekOffsetMode ? MonthHelper.buildWeekCells(getSelectedTime(), CalendarUtils.getFirstDayOfWeek(context))
                        : MonthHelper.buildMonthCells(getSelectedTime());
            } else {
                cells = weekOffsetMode ? MonthHelper.buildInitialWeekCells(getSelectedTime(), CalendarUtils.getFirstDayOfWeek(context))
                        : MonthHelper.buildInitialMonthCells(getSelectedTime());
            }
            monthAdapter.setCells(cells, julianDate);
        }

        monthAdapter.setWeather(((AccountSelectionViewModel) getViewModel()).getWeatherLiveData().getValue());

        if (invalidate) {
            monthAdapter.notifyDataSetChanged();
        }

        // Attaching the adapter again makes the pager rebind its pages from scratch.
        if (setViewPagerAdapter) {
            monthPager.setAdapter(monthAdapter);
        }

        scrollToSelectedDay(animate);
    }

    /**
     * The loader thread started here is stopped in onRelease. Context and resources are cached, so
     * this needs an attached fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        eventLoader = new EventLoader(context);
        eventLoader.startBackgroundThread();
        resources = context.getResources();
    }

    @Override
    public AccountSelectionViewModel createViewModel() {
        // The provider is keyed on the activity, so every caller using that owner gets the same
        // AccountSelectionViewModel.
        return new ViewModelProvider(requireActivity()).get(AccountSelectionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ResIdGroupB.fragment_month, container, false);

        sundayColor = resources.getColor(ColorIds.sunday_text);
        todayColor = resources.getColor(ColorIds.today_text);
        weekdayColor = resources.getColor(ColorIds.weekday_text);

        weekdayHeader = v.findViewById(ResIdGroupZ.weekday_header);
        calendarArea = v.findViewById(ResIdGroupZ.calendar_area);

        monthPager = v.findViewById(ResIdGroupZ.month_pager);
        // Depends on ViewPager2 keeping its RecyclerView as child 0.
        monthRecycler = (RecyclerView) monthPager.getChildAt(0);

        /** Agenda list, in phone is under calendar, in tablet is right side. */
        agendaRecycler = v.findViewById(ResIdGroupZ.agenda_list);
        LinearLayoutManager llmAgenda = new LinearLayoutManager(context);
        agendaRecycler.setLayoutManager(llmAgenda);
        agendaAdapter = new AgendaAdapter();
        agendaAdapter.setHasStableIds(true);
        agendaRecycler.setAdapter(agendaAdapter);
        emptyText = v.findViewById(ResIdGroupZ.empty_text);
        selectedDateText = v.findViewById(ResIdGroupZ.selected_date_text);
        iconView = v.findViewById(ResIdGroupZ.weather_icon);
        agendaContainer = v.findViewById(ResIdGroupZ.agenda_container);

        /** Top banner shown in child advance mode; its button leaves that mode. */
        advanceModeBanner = v.findViewById(ResIdGroupZ.advance_mode_banner);
        if (advanceModeBanner != null) {
            View gotItButton = v.findViewById(ResIdGroupZ.banner_button);
            gotItButton.setOnClickListener(this::onBannerButtonClick);
        }

        // Needs weekdayHeader, calendarArea and agendaContainer already found. It runs before
        // onInit creates the pager adapter.
        updateLayout();

        switchViewButton = v.findViewById(ResIdGroupZ.switch_view_button);
        if (switchViewButton != null) {
            switchViewButton.setVisibility(View.VISIBLE);
            switchViewButton.setOnClickListener(this::onSwitchViewClick);
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marks the selection again and reloads events on the pages that are still attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        postRefreshVisiblePages();
    }

    /**
     * Builds a Time for the day in the selected timezone and sends it through the handler, so the
     * dialog opens from the handler's loop and not inside the holder's callback. After onRelease
     * the handler is null and the request is dropped.
     */
    @Override
    public void onShowEventDialog(int julianDate) {
        Message m = new Message();
        Time time = new Time(getSelectedTime().timezone);
        time.setJulianDay(julianDate);
        m.obj = time;
        if (handler != null)
        handler.sendMessage(m);
    }

    @Override
    public void onReload() {
        reloadCells(true, false, true, false, false);
    }

    /**
     * The checks are independent, and each event type maps to one set of reloadCells flags.
     * ViewModeChanged rebuilds cells only in child advance mode. AdvanceModeChanged turns child
     * mode off first, so the rebuilt cells are month pages. ViewReady in advance mode rebuilds and
     * invalidates, then animates 100 ms later.
     */
    @Override
    public void onCalendarEvent(CalendarBaseEvent event) {
        super.onCalendarEvent(event);

        if (CalendarBaseEvent.DateChanged.INSTANCE.equals(event)) {
            reloadCells(false, false, true, false, false);
        }

        if (CalendarBaseEvent.ViewModeChanged.INSTANCE.equals(event)) {
            boolean weekOffsetMode = MonthHelper.isChildAdvanceMode(context);
            reloadCells(weekOffsetMode, false, true, false, false);
        }

        if (CalendarBaseEvent.LayoutChanged.INSTANCE.equals(event)) {
            reloadCells(false, false, true, false, false);
            updateLayout();
        }

        if (CalendarBaseEvent.AdvanceModeChanged.INSTANCE.equals(event)) {
            MonthHelper.setChildAdvanceMode(context, false);
            updateLayout();
            reloadCells(true, false, true, false, false);
        }

        if (CalendarBaseEvent.ViewReady.INSTANCE.equals(event) && MonthHelper.isAdvanceMode(context)) {
            reloadCells(true, true, false, false, false);

            // just wait for advance/agenda mode view ready
            monthPager.postDelayed(this::animateLayoutChange, 100);
        }
    }

    /**
     * Drops results for any day other than the selected one. In advance mode without child mode,
     * it only makes sure the cells exist and leaves the agenda alone. A null list is dropped after
     * the day is selected. Otherwise the cells are ensured, the agenda is filled and the weather
     * header is updated, in that order.
     */
    @Override
    public void onEventsLoaded(ArrayList eventContainers, int dateJulian) {
        if (agendaAdapter == null) {
            return;
        }

        final int selectedJulianDay = Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff);

        // view change
        if (selectedJulianDay != dateJulian) {
            return;
        }

        setSelectedJulianDay(dateJulian);

        if (MonthHelper.isAdvanceMode(context) && !MonthHelper.isChildAdvanceMode(context)) {
            postEnsureCellsLoaded();
            return;
        }

        if (eventContainers == null) {
            return;
        }

        postEnsureCellsLoaded();
        agendaAdapter.setEvents(eventContainers, dateJulian);
        updateWeatherHeader(dateJulian);
    }

    /**
     * Rebinds the existing pages with the current weather and jumps to the selected day, without
     * rebuilding cells.
     */
    @Override
    public void onRefresh() {
        reloadCells(false, true, false, false, false);
    }

    @Override
    public void onScrollToSelected() {
        scrollToSelectedDay(false);
    }

    /**
     * Stops the loader before releasing pages so no new loads start. The page callback is removed
     * before the adapters are detached. The adapter release leaves it with no pages, so
     * getItemCount returns 0 afterwards. Nulling the handler makes later onShowEventDialog calls
     * do nothing.
     */
    @Override
    public void onRelease() {
        eventLoader.stopBackgroundThread();
        releaseVisiblePages();
        monthPager.unregisterOnPageChangeCallback(pageChangeCallback);
        monthAdapter.release();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        monthPager.setAdapter(null);

        if (agendaRecycler != null) {
            agendaRecycler.setAdapter(null);
        }
        if (agendaAdapter != null) {
            agendaAdapter.release();
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Loads the agenda for the selected day in the background. Completion goes to
        // onAgendaLoaded and the end to onAgendaLoadEnded.
        final int day = Time.getJulianDay(getSelectedTime().toMillis(false), getSelectedTime().gmtoff);
        final ArrayList calendarEvents = new ArrayList<>();
        eventLoader.loadEventsInBackground(1, calendarEvents,
                day, () -> onAgendaLoaded(calendarEvents, day), this::onAgendaLoadEnded);

        // setup pager of month view
        monthPager.setOffscreenPageLimit(1);
        monthAdapter = new MonthPagerAdapter();
        monthAdapter.setHasStableIds(true);
        monthAdapter.setListener(this);
        monthPager.setAdapter(monthAdapter);
        monthPager.registerOnPageChangeCallback(pageChangeCallback);

        // The first build uses the initial cell builders and invalidates. The scroll is deferred
        // only when restoring from saved state.
        reloadCells(true, true, false, savedInstanceState != null, true);
    }

    /**
     * Observed with the view lifecycle owner, so LiveData stops delivering when the view is
     * destroyed. Each delivery rebinds the pages with the new weather.
     */
    @Override
    public void onObserve() {
        super.onObserve();

        ((AccountSelectionViewModel) getViewModel())
                .getWeatherLiveData().observe(getViewLifecycleOwner(),
                        weather -> onWeatherChanged(weather));
    }

    @Override
    public void onDaySelected(int julianDate, boolean longPress) {
        // Uses the first attached holder whose range holds the day. If none holds it, the
        // selection stays unchanged and the preference is not touched.
        MonthPagerHolder monthView;
        final int childCount = monthRecycler.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View view = monthRecycler.getChildAt(i);
            monthView = (MonthPagerHolder) monthRecycler.getChildViewHolder(view);

            MonthPage selectedCell = monthView.month;
            final int min = selectedCell.startJulianDay;
            int max = min + selectedCell.dayCount - 1;

            if (julianDate <= max && julianDate >= min) {
                setSelectedJulianDay(julianDate);
                monthView.selectDay(julianDate, true);

                // A tap, not a long press, in advance mode turns child advance mode on. The written
                // value is always true here, since the check requires it to be off.
                if (MonthHelper.isAdvanceMode(context)
                        && !MonthHelper.isChildAdvanceMode(context)
                        && !longPress) {
                    GeneralPreferences.getSharedPreferences(context).edit()
                            .putBoolean(
                                    "preference_display_month_child_advance_mode",
                                    !MonthHelper.isChildAdvanceMode(context))
                            .apply();
                }

                return;
            }
        }
    }
}
