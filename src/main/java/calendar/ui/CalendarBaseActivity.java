/*
 * Base activity for calendar screens that relays calendar change events from an injected lifecycle
 * observer. onCreate gives the observer a callback and adds it to the activity lifecycle, and
 * onDestroy removes it. Each event goes first to applyEventChange, then to the content fragment if
 * that fragment is a CalendarEventListener reporting ready. View switches are stored in the
 * TimeViewModel before onViewTypeChanged runs.
 */
package calendar.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.android.calendar.CalendarApplication;
import com.android.calendar.PermissionGuardActivity;
import com.android.calendar.base.CalendarBaseEvent;
import com.android.calendar.base.EventChangeCalendarLifecycle;
import com.android.calendar.base.ObserverAppLifecycle;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class CalendarBaseActivity extends PermissionGuardActivity implements GeneratedComponentManager<Object> {
    private final Object component = new CalendarApplication.ActivityComponent();
    /**
     * Must be set, through LifecycleInjector, before onCreate runs, or getEventLifecycle throws.
     */
    public EventChangeCalendarLifecycle eventLifecycle;
    public final EventChangeCalendarLifecycle getEventLifecycle() {
        if (this.eventLifecycle != null) {
            return this.eventLifecycle;
        }
        // This call always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("eventLifecycle");
        return null;
    }

    /** The component the Hilt fragments this activity hosts take theirs from. */
    @Override
    public final Object generatedComponent() {
        return component;
    }

    public abstract void applyEventChange(CalendarBaseEvent event);

    public abstract Fragment getContentFragment();

    public abstract TimeViewModel getTimeViewModel();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Lifecycle lifecycle = getLifecycle();
        ObserverAppLifecycle eventLifecycle = getEventLifecycle();
        // Forwards every calendar change reported by the lifecycle observer to this activity.
        final class EventChangeCallback extends Lambda implements Function1 {
            EventChangeCallback() {
                super(1);
            }

            public final void handle(CalendarBaseEvent event) {
                Intrinsics.checkNotNullParameter(event, "it");
                postEvent(event);
            }

            @Override
            public Object invoke(Object value) {
                handle((CalendarBaseEvent) value);
                return Unit.INSTANCE;
            }
        }
        // The callback is set before addObserver because adding an observer can deliver lifecycle
        // callbacks at once.
        eventLifecycle.setOnEventChanged(new EventChangeCallback());
        lifecycle.addObserver(eventLifecycle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Lifecycle lifecycle = getLifecycle();
        lifecycle.removeObserver(getEventLifecycle());
    }

    public final void postEvent(CalendarBaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        applyEventChange(event);
        Fragment fragment = getContentFragment();
        if (fragment instanceof CalendarEventListener) {
            CalendarEventListener listener = (CalendarEventListener) fragment;
            // A listener that is not ready misses the event, though applyEventChange has already
            // run for it.
            if (listener.isReady()) {
                listener.onEventChanged(event);
            }
        }
    }

    public abstract void onViewTypeChanged(int viewType);

    public final void dispatchViewSwitch(int viewType) {
        // The view model writes the type only when it differs, but onViewTypeChanged runs on every
        // call.
        TimeViewModel timeViewModel = getTimeViewModel();
        timeViewModel.setCurrentViewType(viewType);
        onViewTypeChanged(viewType);
    }
}
