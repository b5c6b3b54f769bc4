/*
 * Feeds an outer list with one page per AgendaYear. Each page is a DayViewHolder that lays out the
 * year's months in its own inner list. The scroll listener set here is given to each holder when
 * it is created. release drops both the listener and the rows.
 */
package agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.ResIdGroupB;

import java.util.ArrayList;

import viewholders.DayViewHolder;

import model.AgendaYear;

public class DayAdapter extends RecyclerView.Adapter {
    private ArrayList items = new ArrayList();

    public interface DayScrollListener {
        void onDayVisible(int julianDay, int year);
    }

    public void bindItem(DayViewHolder viewHolder, int adapterPosition) {
        viewHolder.setYear((AgendaYear) items.get(adapterPosition));
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_day, parent, false);
        // The listener is read when the holder is created, so holders made before setListener keep
        // the earlier listener.
        return new DayViewHolder(v, listener);
    }

    private DayScrollListener listener;

    public void release() {
        listener = null;
        items.clear();
        items.trimToSize();
        items = null;
    }

    public void setListener(DayScrollListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList newItems, boolean animate) {

        items.clear();
        items.addAll(newItems);
        // Only the animate path sends a change notice. With animate false, the caller must trigger
        // the refresh.
        if (animate) {
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return ((AgendaYear) items.get(position)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DayViewHolder) holder, position);
    }

}
