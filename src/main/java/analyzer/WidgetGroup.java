package analyzer;

/**
 * The group of runs a run is solved with.
 */
public class WidgetGroup {
}
