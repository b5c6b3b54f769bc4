/*
 * Feeds weather locations into a RecyclerView. Each submitted list is sorted oldest first by added
 * time and diffed with LocationDiffCallback, and each row is bound by a LocationViewHolder. The
 * click listener given to setListener is handed to holders as they are created.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.android.calendar.LayoutIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationListAdapter extends ListAdapter<LocationWeatherInfo, LocationViewHolder> {
    private Function1 listener;

    public LocationListAdapter() {
        super(new LocationDiffCallback());
    }

    @Override
    public void submitList(List<LocationWeatherInfo> list) {
        if (list != null) {
            // Lists with more than one entry are sorted in place with LocationSortComparator
            // before the diff runs. Null, empty and single-entry lists go straight through.
            if (list.size() > 1) {
                // Reorders the caller's own list object, so the caller sees the new order too;
                // ascending addedTime puts the oldest location on top.
                CollectionsKt.sortWith(list, new LocationSortComparator());
            }
            super.submitList(list);
            return;
        }
        // A null list reaches ListAdapter unchanged, which clears the displayed rows.
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LocationWeatherInfo item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindLocation(item);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.locationItem, parent, false);
        Intrinsics.checkNotNull(view);
        // The listener is read at creation time, so holders built before a later setListener call
        // keep the earlier listener, possibly null.
        return new LocationViewHolder(view, this.listener);
    }

    /**
     * Call before the RecyclerView creates its rows; a null listener makes every row tap do
     * nothing.
     */
    public final void setListener(Function1 listener) {
        this.listener = listener;
    }
}
