package widgets;

import analyzer.WidgetRun;
import analyzer.VerticalRun;

/**
 * A widget as the layout solver sees it: its two axis runs and its size rules.
 */
public class ConstraintWidget {
    public enum DimensionBehaviour {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    public WidgetRun horizontalRun;
    public VerticalRun verticalRun;
    /** Width divided by height, for a size derived from the other axis. */
    public float ratio;
    /** The widget a percent size is taken of. */
    public ConstraintWidget percentWidget;
    public float horizontalPercent;
    public float verticalPercent;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;

    public float getRatio() {
        return ratio;
    }

    public ConstraintWidget getPercentWidget() {
        return percentWidget;
    }

    public float getHorizontalBias() {
        return horizontalBias;
    }

    public float getVerticalBias() {
        return verticalBias;
    }
}
