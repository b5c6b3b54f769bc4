/*
 * Holds one location row, a name label and a check box, and forwards taps to the adapter's
 * listener. bindLocation stores the entry each time the row is reused, and both click handlers
 * read that stored entry, so a tap refers to the location currently shown. Taps on the location
 * that is already selected are ignored.
 */
package calendar.weather;

import app.weather.util.LocationWeatherInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.StringIds;
import com.android.calendar.ViewIds;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final CheckBox checkBox;
    private final Context context;
    /**
     * Null until the first bindLocation call, so clicks before then do nothing.
     */
    private LocationWeatherInfo location;

    public LocationViewHolder(View itemView, final Function1 listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.titleView = itemView.findViewById(ViewIds.locationName);
        this.checkBox = itemView.findViewById(ViewIds.locationCheck);
        this.context = itemView.getContext();
        itemView.setOnClickListener(view -> handleItemClick(this, listener, view));
        checkBox.setOnClickListener(view -> handleCheckBoxClick(this, listener, view));
    }

    /**
     * Passes the bound location to the listener only when it is not already selected, so tapping
     * the current choice fires nothing.
     */
    private static final void handleItemClick(LocationViewHolder holder, Function1 listener, View view) {
        LocationWeatherInfo location = holder.location;
        if (location != null && !location.isSelected() && listener != null) {
            listener.invoke(location);
        }
    }

    /**
     * Same rule as a row click; the check box also stops taking clicks once its location is
     * selected.
     */
    private static final void handleCheckBoxClick(LocationViewHolder holder, Function1 listener, View view) {
        LocationWeatherInfo location = holder.location;
        if (location != null && !location.isSelected() && listener != null) {
            listener.invoke(location);
        }
    }

    public final void bindLocation(LocationWeatherInfo location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
        String name = location.getLocalizedName();
        if (location.isLocated()) {
            // Example: a located entry named Paris shows as Paris, then a space, then the
            // current-location string.
            name = name + " " + this.context.getResources().getString(StringIds.currentLocation);
        }
        this.titleView.setText(name);
        this.checkBox.setChecked(location.isSelected());
        // A selected row's check box stays checked and cannot be clicked, so only unselected rows
        // can be chosen through it.
        this.checkBox.setClickable(!location.isSelected());
    }
}
