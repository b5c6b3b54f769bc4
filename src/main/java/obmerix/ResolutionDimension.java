package obmerix;

/**
 * A run's size; wrapSize is the size its content wants.
 */
public class ResolutionDimension extends ResolutionAnchor {
    public int wrapSize;

    public ResolutionDimension(ObmeRix run) {
        super(run);
    }
}
