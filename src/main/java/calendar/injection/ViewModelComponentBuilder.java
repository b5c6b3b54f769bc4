package calendar.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * A builder that creates instances of the {@code ViewModelComponent}.
 */
public interface ViewModelComponentBuilder {
    /** Allows application code to provide the {@link SavedStateHandle} of the view model the component created
     * from this builder belongs to.
     */
    abstract ViewModelComponentBuilder withSavedStateHandle(SavedStateHandle obj);
    /**
     * Allows application code to provide the ViewModelLifecycle of the view model the component
     * created from this builder belongs to.
     */
    abstract ViewModelComponentBuilder withViewModelLifecycle(ViewModelLifecycle obj);
    /** Creates the component */
    abstract ViewModelComponent build();
}
