package com.android.calendar.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lifecycle observer that starts with its owner's onCreate, stops with its onDestroy, and hands
 * what it sees to one listener as CalendarBaseEvents.
 */
public abstract class ObserverAppLifecycle implements DefaultLifecycleObserver {
    private Function1<CalendarBaseEvent, Unit> eventListener;

    public void onCreate() {
    }

    public void onDestroy() {
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

    public Function1<CalendarBaseEvent, Unit> getEventListener() {
        return eventListener;
    }

    public void setOnEventChanged(Function1<CalendarBaseEvent, Unit> listener) {
        this.eventListener = listener;
    }

    protected final void post(CalendarBaseEvent event) {
        if (eventListener != null) {
            eventListener.invoke(event);
        }
    }
}
