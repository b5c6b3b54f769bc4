/*
 * Keeps AppBarLayout's default behavior, except that its touch-interception hook returns false
 * every time. The (Context, AttributeSet) constructor lets a layout name this class.
 */
package com.android.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingCalendarBehavior extends AppBarLayout.Behavior {
    public ScrollingCalendarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
                                         MotionEvent ev) {
        return false;
    }
}
