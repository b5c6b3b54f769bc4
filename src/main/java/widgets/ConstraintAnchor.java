package widgets;

/**
 * One side of a widget, connected to a side of another widget.
 */
public class ConstraintAnchor {
    public enum Type {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE
    }

    public final ConstraintWidget owner;
    public final Type type;
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }
}
