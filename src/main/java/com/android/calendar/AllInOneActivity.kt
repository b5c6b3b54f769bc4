/*
 * Runs the calendar's main screen: a toolbar, a navigation drawer listing view types and syncable
 * accounts, and a fragment container whose content is swapped by view type. onCreate starts a
 * one-off calendar query, resolves the start time and view type from the intent, builds the layout
 * and drawer menu, then hooks up the weather controller and a possible event-detail redirect.
 * Events posted through postEvent come back in applyEventChange, which rebuilds the menu when
 * accounts change, shows the progress bar during syncs, reschedules the periodic refresh and
 * updates widgets. The time, time zone and view type live in the shared view model, and the view
 * type is saved on stop and on every switch outside multi-window mode.
 */
package com.android.calendar

import analytics.Analytics
import android.accounts.Account
import android.accounts.AccountManager
import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.database.Cursor
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.text.format.Time
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.calendar.base.CalendarBaseEvent
import com.android.calendar.weather.WeatherController
import com.android.calendar.widget.WidgetUpdater
import calendar.ui.EventParams
import calendar.ui.CalendarBaseActivity
import calendar.ui.FragmentFactory
import calendar.ui.TimeViewModel
import component.ComponentFinder
import dialog.SelectDisplayDialog
import java.util.ArrayList
import java.util.Locale

/**
 * Supplies the base class with its view model and current content fragment, and receives posted
 * events through applyEventChange and view switches through onViewTypeChanged.
 */
class AllInOneActivity : CalendarBaseActivity() {
    /**
     * Assigned in onCreate after setContentView; onViewTypeChanged tests whether it is initialized
     * to tell whether the layout exists yet.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var menuRecycler: RecyclerView
    private lateinit var progressBar: ProgressBar

    /**
     * Looked up lazily on the first setTitleText call, so title updates never search the view tree
     * twice.
     */
    private var titleView: TextView? = null

    /**
     * Created once and then cleared and refilled in place by rebuildMenu, so the adapter built
     * from it keeps pointing at the same list instance.
     */
    private var menuItems: ArrayList<CalendarItem>? = null
    /**
     * Null until the first rebuildMenu; after that it is only notified, never replaced.
     * updateMenuSelection checks it, and onDestroy releases it.
     */
    private var menuAdapter: MainMenuItemAdapter? = null
    private var searchView: View? = null
    private var settingsView: View? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Must be assigned before onCreate reaches setOnEventChanged, or the lateinit read throws.
     */
    lateinit var weatherController: WeatherController

    /**
     * Holds the time, time zone, view type, weather and the account-check flag read by the menu,
     * the title and the options menu.
     */
    val viewModel: AccountSelectionViewModel by viewModels()

    /**
     * Accounts whose calendar authority is syncable, refilled on each getAccountMenuItems call;
     * accountsChanged compares incoming accounts against it.
     */
    private val selectedAccounts = ArrayList<Account>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Handed to CalendarUtils.setMidnightUpdater on resume and on each RefreshEvent, and cancelled
     * on pause; since handling RefreshEvent schedules it again, the refresh keeps rescheduling
     * itself while the activity is resumed.
     */
    private val refreshRunnable = Runnable { postEvent(CalendarBaseEvent.RefreshEvent) }

    /**
     * Only ViewItem clicks act; account rows are ignored by handleMenuSelection.
     */
    private val menuClickListener = MainMenuItemAdapter.OnItemClickListener { item ->
        handleMenuSelection(item)
    }

    // 同步进度处理器
    private val syncProgressHandler = object : Handler(Looper.getMainLooper()) {
        // Messages come only from the SyncChanged branch of applyEventChange, which cancels any
        // pending one first, so the bar shows the most recent sync state only.
        override fun handleMessage(msg: Message) {
            val isSyncing = msg.data.getBoolean("IS_SYNCING")
            progressBar.visibility = if (isSyncing) View.VISIBLE else View.GONE
            super.handleMessage(msg)
        }
    }

    init {
        // Binds the event lifecycle and the weather controller before onCreate reads them.
        addOnContextAvailableListener {
            (ComponentFinder.findComponent(applicationContext, ActivityBinder::class.java) as ActivityBinder).bind(this)
        }
    }

    /**
     * Hands the activity-scoped view model to the base class under its TimeViewModel type.
     */
    override fun getTimeViewModel(): TimeViewModel = viewModel

    /**
     * Returns whatever transitionFragment last placed in fragment_container, or null before the
     * first commit has run.
     */
    override fun getContentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fragment_container)
    }

    /**
     * An open drawer consumes the first back press; only a second press reaches the default
     * handling.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化查询
        queryCalendarsIfNeeded()

        // Runs before setContentView, so the first view switch happens with no layout; this is why
        // onViewTypeChanged guards the title update and updateMenuSelection guards the recycler.
        initViewFromIntent(savedInstanceState)

        setContentView(R.layout.all_in_one)

        // 绑定视图
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar must be the action bar before the drawer toggle is built on it, so the
        // toggle can drive its navigation icon.
        setSupportActionBar(toolbar)

        progressBar = findViewById(R.id.progress_bar)
        drawerLayout = findViewById(R.id.drawer_layout)

        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.open,
            R.string.close
        )

        drawerLayout.addDrawerListener(drawerToggle)
        // Matches the hamburger icon to the drawer's current open or closed state, which matters
        // after recreation with the drawer open.
        drawerToggle.syncState()

        searchView = findViewById<View>(R.id.search).apply {
            setOnClickListener { onSearchClicked(it) }
        }
        settingsView = findViewById<View>(R.id.settings).apply {
            setOnClickListener { onSettingsClicked(it) }
        }

        menuRecycler = findViewById(R.id.menu_recycler)
        menuRecycler.layoutManager = LinearLayoutManager(this)

        rebuildMenu()
        // Marks the current view in the drawer now that the adapter exists; the switch made
        // earlier from initViewFromIntent could not do it.
        updateMenuSelection(viewModel.getCurrentViewType())

        // Acts only on true and writes false back at once, so one signal updates the title once;
        // the write back re-delivers false, which returns immediately.
        viewModel.changeSignal.observe(this) { checkAccounts ->
            if (!checkAccounts) return@observe
            viewModel.changeSignal.value = false
            updateTitleToNow()
        }

        // Weather events enter the same event stream as the activity's own, arriving as
        // WeatherUpdated in applyEventChange.
        weatherController.setOnEventChanged { postEvent(it) }
        lifecycle.addObserver(weatherController)
        // When the intent asks for an event detail, this launches it and finishes the activity, so
        // nothing set up above stays on screen.
        handleDetailViewIntent()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.all_in_one_menu, menu)
        // 计算今日图标
        CalendarUtils.setTodayIcon(menu, this, viewModel.getTime().timezone)
        return true
    }

    override fun onDestroy() {
        drawerLayout.removeDrawerListener(drawerToggle)
        super.onDestroy()
        Logger.debug(TAG, "onDestroy")
        lifecycle.removeObserver(weatherController)
        // Drops any pending sync message so none reaches progressBar after the activity is gone.
        syncProgressHandler.removeCallbacksAndMessages(null)
        menuAdapter!!.release()
        viewModel.changeSignal.removeObservers(this)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Logger.debug(TAG, "onMultiWindowModeChanged: $isInMultiWindowMode")
        // View entries are left out of the menu in multi-window mode, so on leaving it the saved
        // default view is restored and the menu rebuilt with them.
        if (!isInMultiWindowMode) {
            dispatchViewSwitch(CalendarUtils.getDefaultViewType(this))
            rebuildMenu()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super<CalendarBaseActivity>.onNewIntent(intent)
        if (intent != null) {
            Logger.debug(TAG, "New intent received: $intent")
            // Only view intents that are not flagged as coming from home move the time; the view
            // type is never changed here.
            if (Intent.ACTION_VIEW == intent.action && !intent.getBooleanExtra("KEY_HOME", false)) {
                var timeMillis = getBeginTimeFromIntent(intent)
                // -1 means no time was found; the events URI is tried first, then the generic
                // intent extras, and if both fail the current time stays.
                if(timeMillis == -1L) {
                    timeMillis = CalendarUtils.getTimeMillisFromIntent(intent)
                }
                if (timeMillis != -1L) {
                    viewModel.setMillis(timeMillis)
                    postEvent(CalendarBaseEvent.RefreshEvent)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        return when {
            itemId == R.id.menu_refresh -> {
                EventLauncher.launchRefresh(this)
                true
            }
            itemId == R.id.menu_today -> {
                val currentMillis = System.currentTimeMillis()
                viewModel.setMillis(currentMillis)
                postEvent(CalendarBaseEvent.TodayEvent)
                val params = Bundle()
                params.putString("Mode", "Normal")
                Analytics.logEvent(this, "CALENDAR_GO_TODAY", params)
                true
            }
            itemId == R.id.menu_display -> {
                // Dismissing any earlier instance under the same tag keeps repeated taps from
                // stacking two dialogs.
                val oldDialog = supportFragmentManager.findFragmentByTag("select_display_dialog") as SelectDisplayDialog?
                oldDialog?.dismiss()

                val dialog = SelectDisplayDialog.newInstance()
                dialog.show(supportFragmentManager, "select_display_dialog")
                true
            }
            itemId == R.id.menu_settings -> {
                EventLauncher.launchSettings(this)
                true
            }
            itemId == R.id.menu_new_event -> {
                // Works on a copy so rounding does not move the view model's time.
                val time = Time()
                time.set(viewModel.getTime())

                // 新事件开始时间取整到半小时
                val minute = time.minute
                // Rounds the start to a half-hour boundary: 10:45 becomes 11:00, 10:10 becomes
                // 10:30, and 10:00 or 10:30 stay as they are.
                if (minute > 30) {
                    time.hour++
                    time.minute = 0
                } else if (minute in 1..29) {
                    time.minute = 30
                }

                // Only the rounded start time comes from the view model; the other arguments are
                // fixed values.
                val params = EventParams.create(
                    this,
                    -1L,
                    time.toMillis(true),
                    0L,
                    EventParams.buildFlags(0, false),
                    null,
                    -1L
                )
                EventLauncher.launchNewEvent(this, params)

                val bundle = Bundle()
                bundle.putString("Mode", "Normal")
                Analytics.logEvent(this, "CALENDAR_CREATE_NEW_EVENT", bundle)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the scheduled refresh so nothing fires while paused; onResume schedules it again
        // with the current time zone.
        CalendarUtils.resetMidnightUpdater(handler, refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        CalendarUtils.setMidnightUpdater(handler, refreshRunnable, viewModel.getTime().timezone)
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(TAG, "onStop")
        // Saves the current view type as the default, except in multi-window mode.
        persistViewType()
    }

    /**
     * 处理应用事件
     */
    override fun applyEventChange(event: CalendarBaseEvent) {
        when (event) {
            is CalendarBaseEvent.AccountsChanged -> {
                // Rebuilds only when the set of syncable accounts differs from the one last drawn,
                // avoiding a rebuild on every event.
                if (accountsChanged(event.accounts)) {
                    rebuildMenu()
                    updateMenuSelection(viewModel.getCurrentViewType())
                }
            }
            is CalendarBaseEvent.SyncChanged -> {
                if (accountsChanged(event.accounts)) {
                    // Runs on the main thread via runOnUiThread, since the rebuild touches the
                    // RecyclerView.
                    runOnUiThread { refreshMenuSelection() }
                }
                // 更新同步进度
                syncProgressHandler.removeCallbacksAndMessages(null)
                val message = Message()
                val syncData = Bundle()
                syncData.putBoolean("IS_SYNCING", isAnySyncActive(event.accounts))
                message.data = syncData
                // Cancelling first and delaying 200 ms collapses bursts of SyncChanged events:
                // only the last one in the window changes the progress bar.
                syncProgressHandler.sendMessageDelayed(message, 200)

                // 联系人同步活动时刷新
                if (isContactsSyncActive(event.accounts)) {
                    // Any account with an active contacts sync triggers a refresh on each
                    // SyncChanged event.
                    EventLauncher.launchRefresh(this)
                }
            }
            is CalendarBaseEvent.RefreshEvent -> {
                // Rebuilds the options menu so the today icon is recomputed, then schedules the
                // next refresh with the current time zone.
                invalidateOptionsMenu()
                CalendarUtils.setMidnightUpdater(handler, refreshRunnable, viewModel.getTime().timezone)
            }
            is CalendarBaseEvent.DisplayEvent -> {
                // Refreshes the display dialog only if it is showing; with no dialog this does
                // nothing.
                val dialog = supportFragmentManager.findFragmentByTag("select_display_dialog") as SelectDisplayDialog?
                dialog?.refreshDisplay()
            }
            is CalendarBaseEvent.WeatherUpdated -> viewModel.setWeather(event.weather)
            is CalendarBaseEvent.ViewTypeEvent -> viewModel.setCurrentViewType(event.viewType)
            is CalendarBaseEvent.DefaultEvent,is CalendarBaseEvent.WidgetEvent,is CalendarBaseEvent.ExtraEvent -> {
                // All three event kinds lead to the same widget update.
                WidgetUpdater.updateWidgets(this)
            }
            else -> {}
        }
    }

    /**
     * 视图类型选中回调
     */
    override fun onViewTypeChanged(viewType: Int) {
        // 0 is ignored here; initViewFromIntent maps 0 to the saved default before dispatching.
        if (viewType == 0) return

        // Swaps the fragment first, then marks the drawer, logs the view, saves it as the default
        // and updates the title.
        transitionFragment(viewType)
        updateMenuSelection(viewType)
        sendViewAnalytics(viewType)
        persistViewType()
        // The first switch runs from initViewFromIntent, before the title view exists.
        if (::drawerLayout.isInitialized) updateTitleToNow()
    }

    /**
     * Rebuilds selectedAccounts as a side effect, keeping it in step with the drawn menu. The
     * local entry is always appended, so the list is never empty and its first row is selected:
     * two syncable accounts give three rows with the first account selected, none gives only the
     * local row selected.
     */
    private fun getAccountMenuItems(): ArrayList<AccountItem> {
        selectedAccounts.clear()
        val items = ArrayList<AccountItem>()
        val accounts = AccountManager.get(this).accounts
        for (account in accounts) {
            if (ContentResolver.getIsSyncable(account, "com.android.calendar") > 0) {
                items.add(AccountItem(account.name, account.type, CalendarItem.ItemType.ACCOUNT, false))
                selectedAccounts.add(account)
            }
        }
        // 本地日历账户
        items.add(AccountItem("Local Agenda", "LOCAL", CalendarItem.ItemType.ACCOUNT, false))
        if (items.size > 0) {
            items[0].setSelected(true)
        }
        return items
    }

    /**
     * Five view entries in fixed order; rebuildMenu puts them ahead of the accounts outside
     * multi-window mode.
     */
    private fun getViewMenuItems(): ArrayList<ViewItem> {
        val items = ArrayList<ViewItem>()
        val itemType = CalendarItem.ItemType.MENU
        items.add(ViewItem(R.string.schedule, ViewItem.ViewType.SCHEDULE, itemType))
        items.add(ViewItem(R.string.day, ViewItem.ViewType.DAY, itemType))
        items.add(ViewItem(R.string.week, ViewItem.ViewType.WEEK, itemType))
        items.add(ViewItem(R.string.month, ViewItem.ViewType.MONTH, itemType))
        items.add(ViewItem(R.string.year, ViewItem.ViewType.YEAR, itemType))
        return items
    }

    /**
     * Needs DETAIL_VIEW true, both begin and end extras, and an event id from a URI path such as
     * events/42; missing any of them leaves the activity running normally.
     */
    private fun handleDetailViewIntent() {
        if (intent.getBooleanExtra("DETAIL_VIEW", false)) {
            val beginTime = intent.getLongExtra("beginTime", -1L)
            val endTime = intent.getLongExtra("endTime", -1L)
            val allDay = intent.getBooleanExtra("allDay", false)
            if (beginTime != -1L && endTime != -1L) {
                val eventId = getEventIdFromIntent(intent)
                if (eventId == -1L) {
                    return
                }
                val params = EventParams.create(
                    this,
                    eventId,
                    beginTime,
                    endTime,
                    EventParams.buildFlags(0, allDay),
                    null,
                    -1L
                )
                EventLauncher.launchEventDetail(this, params)
                finish()
            }
        }
    }

    /**
     * For a path of exactly two segments starting with events and a numeric last segment, returns
     * the beginTime extra (0 if absent); otherwise -1. So events/42 with beginTime 1000 gives
     * 1000, and events/abc gives -1.
     */
    private fun getBeginTimeFromIntent(intent: Intent): Long {
        var timeMillis = -1L
        val data = intent.data
        if (data != null && data.isHierarchical) {
            val path = data.pathSegments
            if (path.size == 2 && path[0] == "events") {
                try {
                    timeMillis = data.lastPathSegment?.toLong() ?: -1L
                    if (timeMillis != -1L) {
                        return intent.getLongExtra("beginTime", 0L)
                    }
                } catch (_: NumberFormatException) {}
            }
        }
        return timeMillis
    }

    /**
     * Uses the same path rule as getBeginTimeFromIntent but returns the id itself: events/42 gives
     * 42, any other shape or a non-number gives -1.
     */
    private fun getEventIdFromIntent(intent: Intent): Long {
        var eventId = -1L
        val data = intent.data
        if (data != null && data.isHierarchical) {
            val path = data.pathSegments
            if (path.size == 2 && path[0] == "events") {
                try {
                    eventId = data.lastPathSegment?.toLong() ?: -1L
                } catch (_: NumberFormatException) {}
            }
        }
        return eventId
    }

    /**
     * 设置标题文本
     */
    private fun setTitleText(title: String) {
        // Capitalizes the first character in the default locale, so "march" is shown as "March".
        if (titleView == null) {
            titleView = findViewById(R.id.title)
        }
        val finalTitle = title.substring(0, 1).uppercase(Locale.getDefault()) + title.substring(1)
        titleView!!.text = finalTitle
    }

    private fun updateMenuSelection(viewType: Int) {
        // The same numbers appear in switchToMenuItem and updateTitleForRange: 1 schedule, 2 day,
        // 3 week, 4 month, 6 year; any other value selects the account type.
        val selectedType = when (viewType) {
            1 -> ViewItem.ViewType.SCHEDULE
            2 -> ViewItem.ViewType.DAY
            3 -> ViewItem.ViewType.WEEK
            4 -> ViewItem.ViewType.MONTH
            6 -> ViewItem.ViewType.YEAR
            else -> ViewItem.ViewType.ACCOUNT // 默认
        }

        // 视图切换可能发生在菜单初始化之前
        if (this::menuRecycler.isInitialized && menuAdapter != null) {
            if (menuRecycler.adapter is MainMenuItemAdapter) {
                (menuRecycler.adapter as MainMenuItemAdapter).setSelected(selectedType)
            }
        }
    }

    /**
     * Refills the shared list in place; multi-window mode keeps only the account rows. The adapter
     * is built on the first call and only notified afterwards.
     */
    private fun rebuildMenu() {
        if (menuItems == null) {
            menuItems = ArrayList()
        } else {
            menuItems!!.clear()
            menuItems!!.trimToSize()
        }

        if (!isInMultiWindowMode) {
            menuItems!!.addAll(getViewMenuItems())
        }
        menuItems!!.addAll(getAccountMenuItems())


        var adapter = menuAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            menuAdapter = MainMenuItemAdapter(menuItems, menuClickListener)
            menuRecycler.adapter = menuAdapter
        }
    }

    /**
     * Runs only while the view model asks for an account check; completion clears that flag, so a
     * recreated activity with the same view model skips the query.
     */
    private fun queryCalendarsIfNeeded() {
        if (!viewModel.isCheckForAccounts()) return

        val handler = object : AsyncQueryHandler(contentResolver) {
            override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
                viewModel.setCheckForAccounts(false)
                // The cursor is closed whether or not it holds rows.
                cursor?.close()
            }
        }

        handler.startQuery(
            0,
            null,
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            null,
            null,
            null
        )
    }

    /**
     * The flags ask for a date with month and year but no day of month; the year view instead
     * shows only the start year's number.
     */
    private fun updateTitleForRange(startTime: Time, endTime: Time) {
        val title = CalendarUtils.formatDateRange(
            this,
            startTime.toMillis(false),
            endTime.toMillis(false),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
        )

        if (viewModel.getCurrentViewType() == 6) {
            // Year view (6) shows only the year number, for example "2030" for any day in that
            // year.
            setTitleText("${startTime.year}")
        } else {
            setTitleText(title)
        }
    }

    private fun sendViewAnalytics(viewType: Int) {
        val viewName = ViewTypeNames.getName(this@AllInOneActivity, viewType)
        val params = Bundle().apply {
            putString("View", viewName)
        }
        Analytics.logEvent(
            this@AllInOneActivity,
            "CALENDAR_SHOW_MAIN_VIEW",
            params
        )
    }

    /**
     * tagMapper turns the view type into a fragment tag; the fragment is reused if the manager
     * already holds one with that tag, and the replace registers it under that tag. commit() is
     * asynchronous, so the new fragment is attached later.
     */
    private fun transitionFragment(viewType: Int) {
        Logger.debug(TAG, "transitionFragment - type: $viewType")
        val fm=supportFragmentManager
        val transaction = fm.beginTransaction()
        val tag = FragmentFactory.INSTANCE.tagMapper.invoke(viewType)
        Logger.debug(TAG, "transitionFragment - tag: $tag")
        val fragment = FragmentFactory.INSTANCE.getOrCreateFragment(
            tag, supportFragmentManager, null
        )
        transaction.replace(R.id.fragment_container, fragment, tag)
        transaction.commit()
    }

    private fun persistViewType() {
        // Multi-window forces week view, so saving there would overwrite the user's chosen
        // default.
        if (!isInMultiWindowMode) {
            CalendarUtils.saveDefaultViewType(this, viewModel.getCurrentViewType())
        }
    }

    private fun updateTitleToNow() {
        // Copies the view model's time into the app's time zone and normalizes it, ignoring
        // daylight saving.
        val selectedTime = Time(CalendarUtils.getTimeZone(this, null)).apply {
            set(viewModel.getTime())
            normalize(true)
        }

        // One minute later, so the formatted range covers a single date.
        val endTime = Time(selectedTime).apply {
            minute += 1
            normalize(true)
        }

        updateTitleForRange(selectedTime, endTime)
    }

    private fun initViewFromIntent(savedInstanceState: Bundle?) {
        var startMillis = viewModel.getTime().toMillis(false)
        var viewType = viewModel.getCurrentViewType()

        // Saved state keeps the view model's time and view type; only a fresh launch reads the
        // intent.
        if (savedInstanceState == null) {
            // A view intent supplies the event begin time and the view_type_calendar extra, which
            // defaults to 0 when absent.
            if (Intent.ACTION_VIEW == intent.action) {
                startMillis = getBeginTimeFromIntent(intent)
                viewType = intent.getIntExtra("view_type_calendar", 0)
            }

            if (startMillis == -1L) {
                startMillis = CalendarUtils.getTimeMillisFromIntent(intent)
            }
            // -1 keeps the current time, as in onNewIntent.
            if (startMillis == -1L) startMillis = viewModel.getTime().toMillis(false)
        }

        // 0 means the saved default view; multi-window mode then overrides any choice with 3, so a
        // month request while in split screen opens week view.
        var dispatchViewType = if (viewType == 0 )
            CalendarUtils.getDefaultViewType(this) else viewType

        dispatchViewType=
            if(isInMultiWindowMode)
                3
            else
                dispatchViewType

        viewModel.apply {
            // The time zone is set before the millis.
            setTimeZone(CalendarUtils.getTimeZone(this@AllInOneActivity.applicationContext, null))
            setMillis(startMillis)
        }

        dispatchViewSwitch(dispatchViewType)
    }

    /**
     * 刷新菜单选中状态
     */
    private fun refreshMenuSelection() {
        rebuildMenu()
        updateMenuSelection(viewModel.getCurrentViewType())
    }

    /**
     * Keeps only accounts whose calendar authority is syncable and compares them with
     * selectedAccounts by list equality, which is order-sensitive: the same accounts in another
     * order count as a change. A null list counts as no change.
     */
    private fun accountsChanged(eventAccounts: List<Account>?): Boolean {
        if (eventAccounts == null) {
            return false
        }
        val eventAccountList = ArrayList<Account>()
        for (eventAccount in eventAccounts) {
            if (ContentResolver.getIsSyncable(eventAccount, "com.android.calendar") > 0) {
                eventAccountList.add(eventAccount)
            }
        }
        return eventAccountList != selectedAccounts
    }

    /**
     * 判断是否有同步活动
     */
    private fun isAnySyncActive(eventAccounts: List<Account>?): Boolean {
        if (eventAccounts == null) return false
        for (account in eventAccounts) {
            if (ContentResolver.isSyncActive(account, "com.android.calendar") ||
                ContentResolver.isSyncActive(account, "com.android.contacts")) {
                return true
            }
        }
        return false
    }

    /**
     * 判断联系人同步是否活动
     */
    private fun isContactsSyncActive(eventAccounts: List<Account>?): Boolean {
        // Checks only the contacts authority; null or empty lists give false.
        if (eventAccounts == null) return false
        for (account in eventAccounts) {
            if (ContentResolver.isSyncActive(account, "com.android.contacts")) {
                return true
            }
        }
        return false
    }

    /**
     * Account rows are ignored. The switch waits 300 ms after the drawer starts closing.
     */
    private fun handleMenuSelection(item: CalendarItem) {
        if (item is ViewItem) {
            drawerLayout.closeDrawers()
            drawerLayout.postDelayed({ switchToMenuItem(item,this) }, 300)
        }
    }

    private fun switchToMenuItem(item: CalendarItem,activity: AllInOneActivity) {
        // The cast holds because handleMenuSelection passes only ViewItem; the numbers match those
        // decoded in updateMenuSelection.
        when ((item as ViewItem).viewType) {
            ViewItem.ViewType.SCHEDULE -> activity.dispatchViewSwitch(1)
            ViewItem.ViewType.DAY -> activity.dispatchViewSwitch(2)
            ViewItem.ViewType.WEEK -> activity.dispatchViewSwitch(3)
            ViewItem.ViewType.MONTH -> activity.dispatchViewSwitch(4)
            ViewItem.ViewType.YEAR -> activity.dispatchViewSwitch(6)
            ViewItem.ViewType.ADD -> EventLauncher.launchAdd(activity)
            ViewItem.ViewType.SEARCH -> EventLauncher.launchSearch(activity,activity.componentName)
            else -> {}
        }
    }

    /**
     * 搜索按钮点击事件
     */
    private fun onSearchClicked(view: View) {
        // Opens search for this activity's component and logs the search event without parameters.
        EventLauncher.launchSearch(this, componentName)
        Analytics.logEvent(this, "CALENDAR_SEARCH")
    }

    /**
     * 设置按钮点击事件
     */
    private fun onSettingsClicked(view: View) {
        // Same action as the settings entry in the options menu.
        EventLauncher.launchSettings(this)
    }

    companion object {
        /**
         * Log tag shared by every log call in this activity.
         */
        private val TAG = LogTags.getTag()
    }
}
