/*
 * Base dialog preference that draws itself as one row of a grouped card. The constructor reads
 * five boolean style attributes once, and each bind uses them to show or hide the icon, title and
 * summary and to pick a background shape for the row's container. Any attribute left out of the
 * XML counts as false.
 */
package calendar.weather;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import com.android.calendar.DrawableIds;
import com.android.calendar.LayoutIds;
import com.android.calendar.PreferenceStyleable;
import com.android.calendar.ViewIds;

public abstract class AbstractWeatherPreference extends DialogPreference {
    private boolean showTitle;
    private boolean isFirstInGroup;
    private boolean isLastInGroup;
    private boolean showSummary;
    private boolean showIcon;

    public AbstractWeatherPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(LayoutIds.weatherPreference);
        // Recycled right after the five reads; each flag falls back to false when its attribute is
        // not set.
        TypedArray attributes = context.obtainStyledAttributes(attrs, PreferenceStyleable.preferenceAttrs);
        this.showTitle = attributes.getBoolean(PreferenceStyleable.showTitle, false);
        this.isFirstInGroup = attributes.getBoolean(PreferenceStyleable.firstInGroup, false);
        this.isLastInGroup = attributes.getBoolean(PreferenceStyleable.lastInGroup, false);
        this.showSummary = attributes.getBoolean(PreferenceStyleable.showSummary, false);
        this.showIcon = attributes.getBoolean(PreferenceStyleable.showIcon, false);
        attributes.recycle();
    }

    /**
     * Returns null when the resource is missing, so setBackground then clears the container's
     * background instead of throwing.
     */
    private static Drawable loadDrawable(Context context, int resId) {
        try {
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // The background goes on the title view's parent container, not on the root view passed
        // in.
        View title = view.findViewById(ViewIds.title);
        View layout = (View) title.getParent();
        View summary = view.findViewById(android.R.id.summary);
        View icon = view.findViewById(ViewIds.icon);
        // Hidden parts take no space.
        if (this.showIcon) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (this.showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (this.showSummary) {
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        // Background by place in the group: first and last gives the single shape, last only gives
        // the bottom, neither gives the middle, and first only gives the top. Example:
        // isFirstInGroup=false and isLastInGroup=false fail the first two tests and pass the third
        // through !isFirstInGroup, giving bgMiddle.
        if (layout != null) {
            boolean isLast = this.isLastInGroup;
            if (isLast && this.isFirstInGroup) {
                layout.setBackground(loadDrawable(getContext(), DrawableIds.bgSingle));
            } else if (isLast && !this.isFirstInGroup) {
                layout.setBackground(loadDrawable(getContext(), DrawableIds.bgBottom));
            } else if (isLast || !this.isFirstInGroup) {
                layout.setBackground(loadDrawable(getContext(), DrawableIds.bgMiddle));
            } else {
                layout.setBackground(loadDrawable(getContext(), DrawableIds.bgTop));
            }
        }
    }

    /**
     * Sets no layout resource and reads no attributes, so all five flags stay false: binding then
     * hides the icon, title and summary and picks the middle background.
     */
    public AbstractWeatherPreference(Context context) {
        super(context);
    }
}
