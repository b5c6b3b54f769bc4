package calendar.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * A builder that creates instances of the {@code ActivityRetainedComponent}.
 */
public interface ComponentBuilder {
    /** Creates the component */
    ActivityRetainedComponent build();
}
