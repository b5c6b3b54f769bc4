package analyzer;

import widgets.ConstraintWidget;

/**
 * The vertical axis of a widget, which also has a baseline.
 */
public abstract class VerticalRun extends WidgetRun {
    public ResolutionAnchor baseline = new ResolutionAnchor(this);

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        orientation = 1;
    }
}
