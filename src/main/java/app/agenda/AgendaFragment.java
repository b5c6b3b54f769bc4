/*
 * Shows a year-paged agenda: a ViewPager2 holds one DayViewHolder page per year from
 * AgendaLoaderController.createYears, with a TabLayout titled by year. Settling on a page requests
 * loads for that year and its neighbours through AgendaLoaderController, which calls back
 * onQueryFinished. That callback pushes the year list into the adapter and rebinds attached
 * holders. Holders report their first visible day through onDayVisible, which feeds the selection
 * in the shared view model. onInit must run setupPager before the first load so the current
 * position already reflects the selected year.
 */
package app.agenda;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.Time;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.calendar.AccountSelectionViewModel;
import com.android.calendar.CalendarUtils;
import com.android.calendar.DimenIds;
import com.android.calendar.LayoutIds;
import com.android.calendar.UiUtils;
import com.android.calendar.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import agenda.DayAdapter;
import model.AgendaYear;
import viewholders.DayViewHolder;

/**
 * Serves as its own ItemSelectionListener for loader results and as the DayScrollListener for
 * scrolling inside pages.
 */
public class AgendaFragment extends BaseHiltFragment implements ItemSelectionListener, DayAdapter.DayScrollListener {

    private DayAdapter pagerAdapter;
    private ViewPager2 viewPager;
    /**
     * The pager's inner RecyclerView. Its attached children are the year pages currently laid out,
     * including offscreen ones.
     */
    private RecyclerView recyclerView;
    private View nextButton;
    private View previousButton;
    private TabLayout tabLayout;
    private AgendaLoaderController loaderController;
    /**
     * Set by onInit and onRefresh. The next onQueryFinished that updates an already filled adapter
     * consumes it and scrolls to the selected day once.
     */
    private boolean needsRefresh;
    private TabLayoutMediator tabMediator;

    public static AgendaFragment newInstance(Bundle bundle) {
        AgendaFragment fragment = new AgendaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebinds only the holders currently attached to the pager's inner RecyclerView whose year
     * equals the given one.
     */
    private void refreshDayViews(final AgendaYear year) {
        if (year == null) {
            return;
        }

        DayViewHolder selectedHolder;
        // Walks the attached children from last to first; holders of any other year are left
        // untouched.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            selectedHolder = (DayViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (selectedHolder.year == year.year) {
                selectedHolder.setYear(year);
            }
        }
    }

    /**
     * Falls back to position 0 before the pager exists.
     */
    private int getCurrentPosition() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    private int getCurrentYear() {
        return CalendarUtils.getYearForPosition(getCurrentPosition());
    }

    /**
     * Splits the screen width, minus two horizontal margins and two tab spacings, among three
     * tabs. For example, 1080 px with 32 px margins and 8 px spacing gives (1080 - 80) / 3 = 333.
     * The integer division happens before the float multiply, so the fraction is already dropped.
     */
    private int computeTabWidth() {
        final int screenWidth = UiUtils.getScreenWidth();
        Resources resources = getResources();
        int tabPadding = (resources.getDimensionPixelSize(DimenIds.horizontalMargin) * 2)
                + (resources.getDimensionPixelSize(DimenIds.tabSpacing) * 2);
        int totalWidth = screenWidth - tabPadding;
        int maxTabs = 3;
        return (int) ((totalWidth / maxTabs) * 1.0f);
    }

    /**
     * Switches to the selected year's page when it is not current. After 300 ms it asks holders of
     * that year to scroll to the selected Julian day, so the search covers holders laid out after
     * the page switch.
     */
    private void scrollToToday(final boolean smoothScroll) {

        final int currentYear = getSelectedTime().year;
        final int currentDay = Time.getJulianDay(getSelectedTime().toMillis(false),
            getSelectedTime().gmtoff);

        if (getCurrentYear() != currentYear) {
            viewPager.setCurrentItem(CalendarUtils.getPositionForYear(currentYear),
                smoothScroll);
        }

        viewPager.postDelayed(
            () -> updateDayTitle(currentYear, currentDay, smoothScroll),
            300);
    }

    /**
     * Brings the page at position up to date. When the year is marked loaded and its AgendaYear
     * already has months, attached holders are rebound; otherwise loads are requested for the year
     * and its neighbours. Tabs are refreshed in every case once the controller exists.
     */
    private void loadPage(int position) {
        if (loaderController == null) {
            return;
        }

        int year = CalendarUtils.getYearForPosition(position);
        // load year
        if (loaderController.isYearLoaded(year)) {
            if (loaderController.hasYearData(position)) {
                refreshDayViews(loaderController.getYear(position));
            }
            else {
                loadYears(false, year);
            }
        }
        else {
            loadYears(false, year);
        }
        updateTabs(getCurrentPosition());
    }

    /**
     * Takes the first visible day of each attached page for the position's year and reports it as
     * the current selection; pages of other years are skipped.
     */
    private void updateTabs(int position) {
        if (recyclerView == null) {
            return;
        }

        int currentYear = CalendarUtils.getYearForPosition(position);
        DayViewHolder holder;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {

            holder = (DayViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (currentYear == holder.year) {
                int currentDay = holder.findFirstVisibleDay();
                onDaySelected(currentDay, currentYear);
            }
        }
    }

    /**
     * Asks each attached holder of currentYear to scroll to currentDay.
     */
    private void updateDayTitle(int currentYear, int currentDay, boolean smoothScroll) {
        DayViewHolder holder;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            holder = (DayViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder.year == currentYear) {
                holder.scrollToJulianDay(currentDay, smoothScroll);
            }
        }
    }

    private void reloadCurrentPage() {
        int currentPosition = getCurrentPosition();
        loadPage(currentPosition);
    }

    private void onPreviousClick(View view) {
        moveToAdjacentPage(false);
    }

    private void onNextClick(View view) {
        moveToAdjacentPage(true);
    }

    /**
     * Inflates the year tab layout. When a custom view exists, it titles the tab with the year at
     * position and sets the indicator width to betweenTabSpace.
     */
    private static void configureTab(int betweenTabSpace, TabLayout.Tab tab, int position) {
        tab.setCustomView(LayoutIds.yearTab);

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTabText = customView.findViewById(ViewIds.tabTitle);
            tvTabText.setText("" + CalendarUtils.getYearForPosition(position));

            View indicator = customView.findViewById(ViewIds.tabIndicator);
            ViewGroup.LayoutParams indicatorLayoutParams = indicator.getLayoutParams();
            indicatorLayoutParams.width = betweenTabSpace;
        }
    }

    /**
     * Runs a slide-from-top plus fade transition on tabLayout as a scene, then makes it visible.
     * setupPager keeps the tabs invisible until this runs, 300 ms after the mediator is attached.
     */
    private void showTabLayout() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Slide(Gravity.TOP));
        transitionSet.addTransition(new Fade());
        Scene scene = new Scene(tabLayout);
        TransitionManager.go(scene, transitionSet);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With init true, every year is first marked unloaded and all loaders are destroyed, so the
     * initLoader calls below start fresh queries instead of reusing finished ones. The controller
     * ignores years outside its range in both calls, so the first and last pages request only one
     * neighbour.
     */
    private void loadYears(boolean init, int year) {
        if (loaderController == null) {
            return;
        }

        if (init) {
            // destroy all loaders
            loaderController.markAllUnloaded();
            loaderController.destroyLoaders();
        }

        // mark the visible year and its neighbours as loaded
        loaderController.markYearLoaded(year);
        loaderController.markYearLoaded(year - 1);
        loaderController.markYearLoaded(year + 1);

        // refresh the loader
        loaderController.refreshYear(year);
        loaderController.refreshYear(year - 1);
        loaderController.refreshYear(year + 1);
    }

    /**
     * Clears every attached holder during release.
     */
    private void detachDayViews() {
        if (recyclerView == null) {
            return;
        }
        DayViewHolder holder;
        int childCount = recyclerView.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            holder = (DayViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            holder.clear();
        }
    }

    /**
     * Moves one page without animation and refuses to go below position 0 or past
     * CalendarUtils.getLastYearPosition. The reload is posted so it runs after the pager has
     * applied the new current item.
     */
    private void moveToAdjacentPage(boolean forward) {
        if (viewPager == null) {
            return;
        }

        int currentPosition = getCurrentPosition();
        if (currentPosition <= 0 && !forward) {
            return;
        }
        if (forward && currentPosition >= CalendarUtils.getLastYearPosition()) {
            return;
        }

        int nextPosition = forward ? currentPosition + 1 : currentPosition - 1;
        viewPager.setCurrentItem(nextPosition, false);
        viewPager.post(() -> AgendaFragment.this.reloadCurrentPage());
    }

    /**
     * Configures the pager and tabs once per onInit: two offscreen pages on each side, stable item
     * ids, all year placeholders as items, and the selected year's page as current before the
     * mediator is attached.
     */
    private void setupPager() {
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter = new DayAdapter();
        pagerAdapter.setListener(this);
        pagerAdapter.setHasStableIds(true);

        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(AgendaLoaderController.createYears(), true);

        // position tại vị trí năm hiện tại
        int position = CalendarUtils.getPositionForYear(getSelectedTime().year);
        viewPager.setCurrentItem(position, false);

        // Computed once here; every tab's indicator gets this width.
        final int betweenTabSpace = computeTabWidth();

        tabMediator = new TabLayoutMediator(
            tabLayout,
            viewPager,
            (tab, i) -> configureTab(betweenTabSpace, tab, i)
        );

        tabLayout.setVisibility(View.INVISIBLE);
        tabMediator.attach();

        viewPager.postDelayed(this::showTabLayout, 300);

        viewPager.registerOnPageChangeCallback(pageChangeListener);

    }

    /**
     * Loading waits until scrolling settles to idle, so a fast swipe across several years does not
     * request each year it passes. A page selection only refreshes the selected day.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener
        = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                loadPage(getCurrentPosition());
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateTabs(position);
        }
    };

    /**
     * Turns a day reported by a page into the selection. A julianDay of -1 means the page had no
     * visible day, so only the view model's year is set to currentYear. When the day's year
     * differs from the page year, the day is replaced by the Julian day of a Time in the same zone
     * with only its year set to currentYear, then normalized.
     */
    private void onDaySelected(int julianDay, int currentYear) {
        Time timeHelper = new Time(getSelectedTime().timezone);
        timeHelper.setJulianDay(julianDay);
        timeHelper.normalize(true);

        int jDay = julianDay;
        int checkPageYear = timeHelper.year;
        boolean noEventsInCurrentPage = jDay == -1;
        if (checkPageYear != currentYear
            && jDay != -1) {

            Time forceTime = new Time(getSelectedTime().timezone);
            forceTime.year = currentYear;
            forceTime.normalize(true);

            jDay = Time.getJulianDay(forceTime.toMillis(false), forceTime.gmtoff);
        }

        if (noEventsInCurrentPage) {
            getViewModel().setYear(currentYear);
        } else {
            setSelectedJulianDay(jDay);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutIds.agendaFragment, container, false);

        viewPager = v.findViewById(ViewIds.viewPager);
        // ViewPager2 holds its RecyclerView as its first child.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);

        tabLayout = v.findViewById(ViewIds.tabLayout);

        previousButton = v.findViewById(ViewIds.previousButton);
        nextButton = v.findViewById(ViewIds.nextButton);
        return v;
    }

    /**
     * The view model is scoped to the activity, so other fragments of that activity share the same
     * selection state.
     */
    @Override
    public AccountSelectionViewModel createViewModel() {
        return new ViewModelProvider(requireActivity())
            .get(AccountSelectionViewModel.class);
    }

    /**
     * Reloads from scratch around the current page's year and flags that the selected day should
     * be scrolled to once results arrive.
     */
    @Override
    public void onRefresh() {
        int currentYear;
        // đúng với năm đang mở pager
        needsRefresh = true;
        currentYear = getCurrentYear();
        loadYears(true, currentYear);
    }

    /**
     * Performs the same reload as onRefresh but does not scroll to the selected day afterwards.
     */
    @Override
    public void onReload() {
        int currentYear;
        currentYear = getCurrentYear();
        loadYears(true, currentYear);
    }

    @Override
    public void onDayVisible(int julianDay, int year) {
        onDaySelected(julianDay, year);
    }

    @Override
    public void onScrollToSelected() {
        scrollToToday(false);
    }

    /**
     * The mediator is detached and the controller destroyed, which closes its cursors and loaders.
     * Only then are holders cleared and the adapter released and removed from the pager.
     */
    @Override
    public void onRelease() {

        if (tabMediator != null) {
            tabMediator.detach();
        }
        if (loaderController != null) {
            loaderController.destroy();
        }
        detachDayViews();
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        pagerAdapter.release();
        viewPager.setAdapter(null);

    }

    /**
     * The controller is created first because the load below and the pager callbacks use it.
     * setupPager must run before getCurrentYear so the position is the selected year's.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {

        loaderController = new AgendaLoaderController(this, this);

        needsRefresh = true;

        setupPager();

        // initial data
        int currentYear = getCurrentYear();
        loadYears(false, currentYear);

        previousButton.setOnClickListener(view -> AgendaFragment.this.onPreviousClick(view));
        nextButton.setOnClickListener(view -> AgendaFragment.this.onNextClick(view));
    }

    /**
     * Applies loader results. The first fill hands the list to the adapter with the second
     * argument true. Later results pass false and rebind each attached holder with the AgendaYear
     * at its year's position, then perform the one pending scroll to the selected day. Tabs are
     * refreshed afterwards in either case.
     */
    @Override
    public void onQueryFinished(int year, boolean found) {
        if (loaderController == null) {
            return;
        }
        if (pagerAdapter == null || recyclerView == null) {
            return;
        }

        ArrayList items = loaderController.getYears();
        if (pagerAdapter.getItemCount() == 0) {
            pagerAdapter.setItems(items, true);
        } else {
            pagerAdapter.setItems(items, false);
            DayViewHolder holder;
            int size  = recyclerView.getChildCount();
            for (int i = size - 1; i >= 0; i--) {
                holder = (DayViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                AgendaYear itemYear = (AgendaYear) items.get(CalendarUtils.getPositionForYear(holder.year));
                holder.setYear(itemYear);
            }
            if (needsRefresh) {
                needsRefresh = false;
                scrollToToday(false);
            }
        }
        updateTabs(getCurrentPosition());
    }

    @Override
    public void onQueryStarted(int year) {
    }

}
