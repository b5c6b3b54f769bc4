/*
 * Backs one agenda list whose rows are week ranges, year headers, event entries and marker rows
 * such as dividers, spacers, month headers and the empty row. Rows arrive through setItems, either
 * as a full refresh or as a diff worked out by AgendaDiffCallback, or through setEvents, which
 * keeps the events covering one day. getItemViewType maps each row to a type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the row to its holder unless the row
 * is static. After release the row list is null; getItemCount and findPosition handle that.
 */
package agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.ResIdGroupB;

import java.util.ArrayList;

import viewholders.DateRangeViewHolder;
import viewholders.EventViewHolder;
import viewholders.YearViewHolder;

import calendar.search.DayItem;

import calendar.ui.AgendaItemViewHolder;
import calendar.ui.BasicViewHolder;
import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

import events.EventChipStyle;

import model.AgendaEventItem;
import model.AgendaWeek;

public class AgendaAdapter extends RecyclerView.Adapter {
    /**
     * Holds Identifiable rows in display order. release sets it to null, so clear and setItems
     * must not be called after that.
     */
    private ArrayList items = new ArrayList();
    private boolean weekMode;


    public ArrayList getItems() {
        return items;
    }

    /**
     * Scans from the top and returns the index of the first event row whose julian day is at or
     * after the given one, skipping week, day and marker rows. With event rows for days 10 and 12
     * at indexes 1 and 2, day 11 gives 2 and day 13 gives -1.
     */
    public int findPosition(int julianDay) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            Identifiable item = (Identifiable) items.get(i);
            if (item == null || item instanceof IdentifiableItem || item instanceof AgendaWeek || item instanceof DayItem) {
                continue;
            }
            // Any row that gets past the checks above is treated as an event row.
            if (julianDay <= ((AgendaEventItem) item).julianDay) {
                return i;
            }
        }
        return -1;
    }

    public void release() {
        if (items != null) {
            items.clear();
            items.trimToSize();
            items = null;
        }
    }

    /** In week mode a day without events shows the empty row. */
    public void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
    }

    /**
     * Shows the loaded events (EventLoader's) that fall on the given day, one event row each.
     */
    public void setEvents(ArrayList events, int julianDay) {
        ArrayList rows = new ArrayList();
        for (Object o : events) {
            EventChipStyle event = (EventChipStyle) o;
            // A multi-day event shows on every day it covers, so an event from day 5 to day 7
            // yields a row for day 6.
            if (event.startJulianDay <= julianDay && julianDay <= event.endJulianDay) {
                rows.add(new AgendaEventItem(event.id, event.eventId, julianDay, event.cursor, event.cursorPosition));
            }
        }
        // Outside week mode, a day with no events leaves the list empty.
        if (rows.isEmpty() && weekMode) {
            rows.add(new IdentifiableItem(-101));
        }
        setItems(rows, false);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(ArrayList newItems, boolean animate) {
        if (!animate) {
            items.clear();
            items.addAll(newItems);
            
            // Notify the adapter that the data has changed
            notifyDataSetChanged();
        } else {
            // Calculate the differences between the old and new lists
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AgendaDiffCallback(this.items, newItems));
            // The diff has to be computed before this clear. The callback reads the same list
            // object, which is overwritten here. The new rows are copied in, so the caller's list
            // is not kept.
            items.clear();
            items.addAll(newItems);
            // Dispatch the updates to the adapter
            diffResult.dispatchUpdatesTo(this);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids also serve as stable ids, which the owning holder turns on.
        return ((Identifiable) items.get(position)).getId();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AgendaWeek) {
            return -98;
        }

        if (items.get(position) instanceof AgendaEventItem) {
            return -97;
        }

        if (items.get(position) instanceof DayItem) {
            return -99;
        }

        // A row of any other class uses its own id as its view type. IdentifiableItem(-101)
        // therefore gets type -101 and the empty layout.
        return (int) ((Identifiable) items.get(position)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marker rows have fixed content and need no binding. Every other holder is cast to
        // AgendaItemViewHolder.
        if (holder instanceof BasicViewHolder) {
            return;
        }
        AgendaItemViewHolder eventHolder = (AgendaItemViewHolder) holder;
        eventHolder.bind((Identifiable) items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case -98: {
                // Week ranges and year headers use the same header layout but bind different text
                // through their holders.
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_header, parent, false);
                return new DateRangeViewHolder(v);
            }

            case -99: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_header, parent, false);
                return new YearViewHolder(v);
            }

            case -97: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_event_item, parent, false);
                return new EventViewHolder(v);
            }

            case -100: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.week_divider, parent, false);
                return new BasicViewHolder(v);
            }

            case -101: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_empty, parent, false);
                return new BasicViewHolder(v);
            }

            case -102: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.month_bottom_space, parent, false);
                return new BasicViewHolder(v);
            }

            case -103: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.month_header, parent, false);
                return new BasicViewHolder(v);
            }

            case -104: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.month_footer, parent, false);
                return new BasicViewHolder(v);
            }

            case -106: {
                v = LayoutInflater.from(parent.getContext()).inflate(ResIdGroupB.agenda_spacer, parent, false);
                return new BasicViewHolder(v);
            }

        }

        // An unlisted view type produces no holder, so every marker id put in the list must match
        // one of these cases.
        return null;
    }
}
