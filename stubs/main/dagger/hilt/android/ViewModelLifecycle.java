package dagger.hilt.android;

/**
 * Stand-in for Hilt's view-model lifecycle type, which the pinned Hilt runtime (2.42) lacks: only
 * calendar/injection's copy of Hilt's view-model component builder names it.
 */
public interface ViewModelLifecycle {
}
