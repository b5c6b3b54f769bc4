package analyzer;

/**
 * A run's size; wrapSize is the size its content wants.
 */
public class ResolutionDimension extends ResolutionAnchor {
    public int wrapSize;

    public ResolutionDimension(WidgetRun run) {
        super(run);
    }
}
