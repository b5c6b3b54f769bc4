/*
 * Applies the grouped-row appearance to an androidx preference row. It shows or hides the icon,
 * title and summary according to the flags, then gives the title's parent container a background
 * that matches the row's place in its group. The choice of background matches
 * AbstractWeatherPreference.onBindView, but here the flags come in as arguments and the views come
 * from a PreferenceViewHolder.
 */
package calendar.weather;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import com.android.calendar.DrawableIds;
import com.android.calendar.ViewIds;

public abstract class PreferenceLayoutHelper {
    public static void applyPreferenceLayout(Context context, PreferenceViewHolder holder, boolean showTitle, boolean isFirstInGroup, boolean isLastInGroup, boolean showSummary, boolean showIcon) {
        View title = holder.findViewById(ViewIds.title);
        View layout = (View) title.getParent();
        View summary = holder.findViewById(android.R.id.summary);
        View icon = holder.findViewById(ViewIds.icon);
        if (showIcon) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (showSummary) {
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        // A missing parent skips the background step. Example: isFirstInGroup=true with
        // isLastInGroup=false fails both last tests and gives bgTop; both false gives bgMiddle.
        if (layout != null) {
            if (isLastInGroup && isFirstInGroup) {
                layout.setBackground(loadBackground(context, DrawableIds.bgSingle));
            } else if (isLastInGroup) {
                layout.setBackground(loadBackground(context, DrawableIds.bgBottom));
            } else if (isFirstInGroup) {
                layout.setBackground(loadBackground(context, DrawableIds.bgTop));
            } else {
                layout.setBackground(loadBackground(context, DrawableIds.bgMiddle));
            }
        }
    }

    /**
     * A missing drawable yields null, and setBackground(null) removes the background rather than
     * failing.
     */
    private static Drawable loadBackground(Context context, int resId) {
        try {
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
