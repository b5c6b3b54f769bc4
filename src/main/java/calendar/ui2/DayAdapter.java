/*
 * Holds the list of Julian days the pager shows and binds each to a DayViewHolder together with
 * the selected day and the current weather. The selected day is consumed once: when a holder
 * reports that it skipped loading events for it, the value resets to -1. After release the list is
 * null and the item count is zero.
 */
package calendar.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.LayoutIds;

import kotlin.Pair;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter {

    private ArrayList<JulianDayItem> days = new ArrayList<>();
    private int selectedJulianDay;
    private NavigationListener listener;
    private Pair weather;

    DayAdapter() {

    }

    ArrayList<JulianDayItem> getDays() {
        return days;
    }

    public void bindDay(DayViewHolder holder, int position) {

        // bind returns false only when the selected day equals this page's day; resetting to -1
        // makes later binds load events. Example: selected 2460000 binding day 2460000 skips
        // loading, then the value becomes -1.
        if (!holder.bind(days.get(position), selectedJulianDay, weather)) {
            selectedJulianDay = -1;
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_day, parent, false);
        return new DayViewHolder(rootView, listener);
    }

    public void release() {
        listener = null;
        days.clear();
        days.trimToSize();
        days = null;
    }

    public void setWeather(Pair weather) {
        // Compared by reference, so a new Pair with equal contents still rebinds every page.
        if (this.weather != weather) {
            this.weather = weather;
            notifyDataSetChanged();
        }
    }

    void setDays(ArrayList<JulianDayItem> days, int selectedJulianDay) {
        this.selectedJulianDay = selectedJulianDay;
        // Copies into the existing list, so later changes to the caller's list do not reach the
        // adapter.
        this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public long getItemId(int position) {
        return days.get(position).julianDay;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((DayViewHolder) holder, position);
    }

    public interface NavigationListener {

        void goToPrevious();

        void goToNext();
    }


}
