/*
 * Base for one axis of a widget's layout in a dependency graph. It holds start and end
 * ResolutionAnchor nodes and a ResolutionDimension for the size, and this run owns all three.
 * Subclasses wire anchors to other runs through connect and connectWithTarget, which list each
 * input in targets and the anchor in that input's dependents. resolveCenter then turns two
 * resolved target positions, margins and a bias into start and end values. For a MATCH_CONSTRAINT
 * run it first sizes the run through resolveMatch and clampDimension. Each step returns early
 * while inputs are unresolved, so it can be retried later.
 */
package analyzer;

public abstract class WidgetRun
implements DependencyNode {
    WidgetGroup mRunGroup;
    public int orientation = 0;
    public ResolutionAnchor start = new ResolutionAnchor(this);
    public ResolutionAnchor end = new ResolutionAnchor(this);
    /**
     * Selects how resolveMatch sizes a MATCH_CONSTRAINT run: 0 takes the available space, 1 the
     * wrap size, 2 a percentage of another widget, and 3 a ratio of the other axis. Any other
     * value leaves the size unresolved.
     */
    public int type;
    widgets.ConstraintWidget widget;
    ResolutionDimension dimension = new ResolutionDimension(this);
    /**
     * Run-level flag read by isResolved, separate from dimension.resolved; nothing in this class
     * sets it.
     */
    boolean resolved = false;
    protected Alignment alignment = Alignment.NONE;
    protected widgets.ConstraintWidget.DimensionBehaviour behaviour;

    public WidgetRun(widgets.ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * axis is 0 for horizontal, otherwise vertical, and available the space between anchors. Each
     * case returns unresolved while its input is unknown, so it can run again later.
     */
    private void resolveMatch(int axis, int available) {
        switch (this.type) {
            default: {
                return;
            }
            case 3: {
                // size derived from the other side and the dimension ratio
                WidgetRun horizontal = this.widget.horizontalRun;
                WidgetRun vertical = this.widget.verticalRun;
                // When both axes are ratio-sized, neither can feed the other, so nothing resolves.
                if (horizontal.behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && horizontal.type == 3 && vertical.behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && vertical.type == 3) {
                    return;
                }
                WidgetRun other = axis == 0 ? vertical : horizontal;
                if (!other.dimension.resolved) return;
                float ratio = this.widget.getRatio();
                // Width is the other size times ratio and height is the other size divided by
                // ratio, rounded by adding 0.5 before truncating. With ratio 2, a height of 50
                // gives width 100, and a width of 100 gives height 50. This size is not clamped.
                int size = axis == 1 ? (int)(other.dimension.value / ratio + 0.5f) : (int)(other.dimension.value * ratio + 0.5f);
                this.dimension.resolve(size);
                return;
            }
            case 2: {
                // percentage of the reference widget's resolved size
                widgets.ConstraintWidget reference = this.widget.getPercentWidget();
                if (reference == null) return;
                ResolutionDimension referenceDimension = axis == 0 ? reference.horizontalRun.dimension : reference.verticalRun.dimension;
                if (!referenceDimension.resolved) return;
                float percent = axis == 0 ? this.widget.horizontalPercent : this.widget.verticalPercent;
                // A reference width of 400 with percent 0.25 gives 100, which is then clamped to
                // this widget's limits.
                int size = (int)(0.5f + referenceDimension.value * percent);
                this.dimension.resolve(this.clampDimension(size, axis));
                return;
            }
            case 1: {
                // The wrap size is clamped to min and max, then capped by the space between
                // anchors: wrap 120 with 100 available gives 100.
                int size = this.clampDimension(this.dimension.wrapSize, axis);
                this.dimension.resolve(Math.min(size, available));
                return;
            }
            case 0: 
        }
        // Type 0 falls through to here and fills the available space, clamped to this widget's
        // limits.
        this.dimension.resolve(this.clampDimension(available, axis));
    }

    @Override
    public abstract void apply(DependencyNode node);

    /**
     * Makes the first anchor depend on the second. The margin is stored on the dependent anchor,
     * so a later call for the same anchor overwrites it.
     */
    protected final void connect(ResolutionAnchor resolutionAnchor, ResolutionAnchor resolutionAnchor2, int margin) {
        resolutionAnchor.targets.add(resolutionAnchor2);
        resolutionAnchor.margin = margin;
        resolutionAnchor2.dependents.add(resolutionAnchor);
    }

    /**
     * The anchor lists the target and this run's own dimension as inputs, and records mode and the
     * given dimension node. It registers as a dependent of both the target and that node, so a
     * change to either reaches it.
     */
    protected final void connectWithTarget(ResolutionAnchor resolutionAnchor, ResolutionAnchor resolutionAnchor2, int mode, ResolutionDimension resolutionDimension) {
        resolutionAnchor.targets.add(resolutionAnchor2);
        resolutionAnchor.targets.add(this.dimension);
        resolutionAnchor.mode = mode;
        resolutionAnchor.dimensionNode = resolutionDimension;
        resolutionAnchor2.dependents.add(resolutionAnchor);
        resolutionDimension.dependents.add(resolutionAnchor);
    }

    abstract void applyInitial();

    abstract void buildDependencies();

    abstract boolean canResolve();

    /**
     * Raises size to the minimum, then lowers it to the maximum only when the maximum is positive,
     * so a maximum of 0 means no upper bound. With min 10 and max 0, 5 becomes 10; with min 0 and
     * max 80, 120 becomes 80.
     */
    protected final int clampDimension(int size, int axis) {
        if (axis == 0) {
            int max = this.widget.maxWidth;
            int clamped = Math.max(this.widget.minWidth, size);
            if (max > 0) {
                clamped = Math.min(max, clamped);
            }
            if (clamped == size) return size;
            return clamped;
        } else {
            int max = this.widget.maxHeight;
            int clamped = Math.max(this.widget.minHeight, size);
            if (max > 0) {
                clamped = Math.min(max, clamped);
            }
            if (clamped == size) return size;
            return clamped;
        }
    }

    /**
     * LEFT and RIGHT map to the target owner's horizontal start and end, and TOP and BOTTOM to its
     * vertical start and end. BASELINE maps to the vertical baseline. An unconnected anchor or any
     * other type gives null.
     */
    protected final ResolutionAnchor getTargetNode(widgets.ConstraintAnchor constraintAnchor) {
        if ((constraintAnchor = constraintAnchor.target) == null) {
            return null;
        }
        widgets.ConstraintWidget constraintWidget = constraintAnchor.owner;
        switch (constraintAnchor.type) {
            default: {
                return null;
            }
            case LEFT: {
                return constraintWidget.horizontalRun.start;
            }
            case RIGHT: {
                return constraintWidget.horizontalRun.end;
            }
            case BASELINE: {
                return constraintWidget.verticalRun.baseline;
            }
            case BOTTOM: {
                return constraintWidget.verticalRun.end;
            }
            case TOP: 
        }
        return constraintWidget.verticalRun.start;
    }

    /**
     * The run is chosen by axis, not by the target's own axis.
     */
    protected final ResolutionAnchor getTargetNodeForSide(widgets.ConstraintAnchor constraintAnchor, int axis) {
        if ((constraintAnchor = constraintAnchor.target) == null) {
            return null;
        }
        widgets.ConstraintWidget constraintWidget = constraintAnchor.owner;
        WidgetRun run = axis == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        switch (constraintAnchor.type) {
            default: {
                return null;
            }
            case RIGHT: 
            case BOTTOM: {
                return run.end;
            }
            case LEFT: 
            case TOP: 
        }
        return run.start;
    }

    /**
     * An unresolved dimension reads as 0, the same as a resolved size of zero.
     */
    public long getResolvedDimension() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0L;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    abstract void reset();

    /**
     * Margins push both ends inward: targets at 0 and 100 with margins of 8 give 8 and 92, so 84
     * is available. A size of 84 fills that exactly. A size of 40 with bias 0.5 leaves 44 free, so
     * start is 8 + 22 = 30 and end is 70.
     */
    protected void resolveCenter(DependencyNode node, widgets.ConstraintAnchor startAnchor, widgets.ConstraintAnchor endAnchor, int axis) {
        ResolutionAnchor startTarget = this.getTargetNode(startAnchor);
        ResolutionAnchor endTarget = this.getTargetNode(endAnchor);
        if (!startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPosition = startTarget.value + startAnchor.getMargin();
        int endPosition = endTarget.value - endAnchor.getMargin();
        int available = endPosition - startPosition;
        if (!this.dimension.resolved && this.behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            this.resolveMatch(axis, available);
        }
        if (!this.dimension.resolved) {
            return;
        }
        if (this.dimension.value == available) {
            this.start.resolve(startPosition);
            this.end.resolve(endPosition);
            return;
        }
        float bias = axis == 0 ? this.widget.getHorizontalBias() : this.widget.getVerticalBias();
        // When both sides share one target anchor, margins are dropped and the run centers on that
        // anchor. With the target at 50 and size 20, free space is -20, so start is 40 and end is
        // 60.
        if (startTarget == endTarget) {
            startPosition = startTarget.value;
            endPosition = endTarget.value;
            bias = 0.5f;
        }
        int freeSpace = endPosition - startPosition - this.dimension.value;
        this.start.resolve((int)(0.5f + startPosition + freeSpace * bias));
        this.end.resolve(this.start.value + this.dimension.value);
    }

    protected void onDependencyChanged(DependencyNode node) {
    }

    protected void onUpdate(DependencyNode node) {
    }

    static enum Alignment {
        NONE,
        START,
        END,
        CENTER;

    }
}
