/*
 * View model base that keeps values in a SavedStateHandle, so they can be read back by key after
 * the handle is restored.
 */
package calendar.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class SavedStateViewModel extends ViewModel {
    private final SavedStateHandle savedStateHandle;

    public SavedStateViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
    }

    public final Object getSavedValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null for a key never set; callers cast the result to the type they stored.
        return this.savedStateHandle.get(key);
    }

    public final void putSavedValue(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.savedStateHandle.set(key, value);
    }
}
