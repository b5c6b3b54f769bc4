/*
 * Bridges an asynchronous daily-weather load back to one month page. When invoked with the loaded
 * rows, it pairs them with the captured location, writes icons into the page's day cells, then
 * runs the optional completion callback.
 */
package app.weather.util;

import model.MonthPage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class DayListCallback extends Lambda implements Function1 {
    final Context context;
    final MonthPage page;
    final LocationWeatherInfo location;
    final Function0 callback;

    DayListCallback(Context context, MonthPage page, LocationWeatherInfo location, Function0 callback) {
        super(1);
        this.context = context;
        this.page = page;
        this.location = location;
        this.callback = callback;
    }

    /**
     * The location must be non-null, otherwise the check throws before any cell changes. The
     * callback runs only after every cell has been updated.
     */
    public final void onDailyWeatherLoaded(List dailyWeather) {
        Intrinsics.checkNotNullParameter(dailyWeather, "dailyWeather");
        ArrayList days = page.days;
        Intrinsics.checkNotNullExpressionValue(days, "days");
        Intrinsics.checkNotNull(location);
        
        WeatherUtils.refreshDayWeather(context, days, new Pair(location, dailyWeather));
        
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke(Object it) {
        // Function1 entry point; the argument must be a List or the cast throws, and the return
        // value is always Unit.
        onDailyWeatherLoaded((List) it);
        return Unit.INSTANCE;
    }
}
