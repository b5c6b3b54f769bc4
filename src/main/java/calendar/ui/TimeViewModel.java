/*
 * Holds the calendar screen's shared date and view type. The date lives in one mutable Time that
 * is set to now at creation. Each setter changes it, saves its millis under the restore key, and
 * posts true on changeSignal so observers reread getTime. The view type and restore time live in
 * the saved-state handle.
 */
package calendar.ui;

import android.text.format.Time;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeViewModel extends SavedStateViewModel {
    private final MutableLiveData<Boolean> changeSignal = new MutableLiveData<>();
    private final Time time;

    public TimeViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Time now = new Time();
        now.setToNow();
        // normalize(true) recomputes the fields while ignoring the DST flag.
        now.normalize(true);
        this.time = now;
    }

    public final long getRestoreTime() {
        Long restoreTime = (Long) getSavedValue("key_restore_time");
        // -1 means no time has been saved yet.
        return restoreTime != null ? restoreTime.longValue() : -1;
    }

    public final int getCurrentViewType() {
        Integer viewType = (Integer) getSavedValue("current_view_type_calendar_key");
        // Defaults to 0 when nothing is saved.
        return viewType != null ? viewType.intValue() : 0;
    }

    public final Time getTime() {
        return this.time;
    }

    public final MutableLiveData<Boolean> getChangeSignal() {
        return this.changeSignal;
    }

    public final void setCurrentViewType(int viewType) {
        if (viewType != getCurrentViewType()) {
            putSavedValue("current_view_type_calendar_key", Integer.valueOf(viewType));
        }
    }

    public final void saveRestoreTime(long millis) {
        putSavedValue("key_restore_time", Long.valueOf(millis));
    }

    public final void setJulianDay(int julianDay) {
        time.setJulianDay(julianDay);
        saveAndNotify();
    }

    public final void setMillis(long millis) {
        this.time.set(millis);
        saveAndNotify();
    }

    public final void setTimeZone(String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // switchTimezone keeps the same instant and recomputes the fields in the new zone before
        // normalizing.
        this.time.switchTimezone(timeZone);
        this.time.normalize(true);
        saveAndNotify();
    }

    public final void setYear(int year) {
        // Only the year field changes; the other fields keep their values and no normalize call
        // follows.
        this.time.year = year;
        saveAndNotify();
    }

    private final void saveAndNotify() {
        // toMillis(false) uses the Time's own DST flag to compute the saved instant.
        saveRestoreTime(this.time.toMillis(false));
        // LiveData.setValue must run on the main thread, so every setter that reaches here must
        // too.
        this.changeSignal.setValue(Boolean.TRUE);
    }
}
