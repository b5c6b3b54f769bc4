package calendar.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * A builder that creates instances of the {@code ActivityComponent}.
 */
public interface ActivityComponentBuilder {
    /** Allows application code to provide the {@link Activity} where the component created from this builder
     * will live.
     */
    abstract ActivityComponentBuilder withActivity(Activity obj);
    /** Creates the component */
    abstract ActivityComponent build();
}
