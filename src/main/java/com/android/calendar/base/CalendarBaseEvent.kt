package com.android.calendar.base

import android.accounts.Account
import app.weather.util.LocationWeatherInfo

/**
 * What the activity's lifecycle observers, dialogs and the activity itself post to
 * CalendarBaseActivity.postEvent, which hands each one on to the shown fragment.
 */
sealed class CalendarBaseEvent {
    /** Redraw with the current data; also the midnight refresh. */
    object RefreshEvent : CalendarBaseEvent()
    /** The Today menu item moved the selected time to now. */
    object TodayEvent : CalendarBaseEvent()
    class AccountsChanged(val accounts: List<Account>?) : CalendarBaseEvent()
    class SyncChanged(val accounts: List<Account>?) : CalendarBaseEvent()
    /** The calendar provider's data changed. */
    object DataChanged : CalendarBaseEvent()
    /** The date, the time or the time zone changed. */
    object DateChanged : CalendarBaseEvent()
    class WeatherUpdated(val weather: @JvmSuppressWildcards Pair<LocationWeatherInfo, List<Any?>>?) : CalendarBaseEvent()
    class ViewTypeEvent(val viewType: Int) : CalendarBaseEvent()
    /** The month display settings changed: the open Display dialog refreshes. */
    object DisplayEvent : CalendarBaseEvent()
    object ViewModeChanged : CalendarBaseEvent()
    object LayoutChanged : CalendarBaseEvent()
    object AdvanceModeChanged : CalendarBaseEvent()
    object ViewReady : CalendarBaseEvent()
    object DefaultEvent : CalendarBaseEvent()
    object WidgetEvent : CalendarBaseEvent()
    object ExtraEvent : CalendarBaseEvent()
}
