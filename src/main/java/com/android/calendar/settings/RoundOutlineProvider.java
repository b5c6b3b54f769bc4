/*
 * Clips a view to a rounded rectangle that spans the view's full width and height. The corner
 * radius is read from the dimension resource DimenIds.cornerRadius, using the resources of the
 * layout stored at construction.
 */
package com.android.calendar.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.android.calendar.DimenIds;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    final LinearLayout layout;

    RoundOutlineProvider(LinearLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Resources come from the stored layout, not from the view passed in. The settings
        // activity passes the same container as both, so they match there.
        Resources resources = layout.getResources();
        float radius = resources.getDimension(DimenIds.cornerRadius);
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), radius);
    }

}
