package calendar.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * A builder that creates instances of the {@code FragmentComponent}.
 */
public interface FragmentComponentBuilder {
    /** Allows application code to provide the {@link Fragment} where the component created from this builder
     * will live.
     */
    abstract FragmentComponentBuilder withFragment(Fragment obj);
    /** Creates the component */
    abstract FragmentComponent build();
}
