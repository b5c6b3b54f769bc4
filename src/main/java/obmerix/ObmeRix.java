package obmerix;

/**
 * One axis of a widget's layout: a start anchor, an end anchor and a size. Each resolves
 * separately once the nodes it waits on have values.
 */
public abstract class ObmeRix
implements DependencyNode {
    WidgetGroup mRunGroup;
    public int orientation = 0;
    public ResolutionAnchor start = new ResolutionAnchor(this);
    public ResolutionAnchor end = new ResolutionAnchor(this);
    /**
     * Match mode read by resolveMatch: 3 uses the ratio, 2 a percent, 1 the wrap size and 0 the
     * free space. Any other value leaves the size unresolved.
     */
    public int type;
    widgets.ConstraintWidget widget;
    ResolutionDimension dimension = new ResolutionDimension(this);
    /**
     * This is the run's own flag, which isResolved returns. It is separate from
     * dimension.resolved.
     */
    boolean resolved = false;
    protected Alignment alignment = Alignment.NONE;
    protected widgets.ConstraintWidget.DimensionBehaviour behaviour;

    public ObmeRix(widgets.ConstraintWidget constraintWidget2) {
        this.widget = constraintWidget2;
    }

    /**
     * n is the axis (0 horizontal, otherwise vertical) and n2 the space between anchors. Each case
     * returns unresolved while its input is unknown, so it can run again later.
     */
    private void resolveMatch(int n, int n2) {
        switch (this.type) {
            default: {
                return;
            }
            case 3: {
                // size derived from the other side and the dimension ratio
                widgets.ConstraintWidget constraintWidget = this.widget;
                ObmeRix obmeRix = constraintWidget.horizontalRun;
                // When both axes are ratio-driven, neither can be derived from the other.
                if (obmeRix.behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && obmeRix.type == 3 && (obmeRix = constraintWidget.verticalRun).behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && obmeRix.type == 3) {
                    return;
                }
                ObmeRix obmeRix2 = constraintWidget.horizontalRun;
                // Ratio 2 and a resolved height of 100 give a width of 200. The other way round, a
                // width of 100 gives a height of 50.
                ObmeRix obmeRix3 = n == 0 ? constraintWidget.verticalRun : obmeRix2;
                if (!obmeRix3.dimension.resolved) return;
                float f2 = constraintWidget.getRatio();
                n = n == 1 ? (int)(obmeRix3.dimension.value / f2 + 0.5f) : (int)(obmeRix3.dimension.value * f2 + 0.5f);
                this.dimension.resolve(n);
                return;
            }
            case 2: {
                // percentage of the reference widget's resolved size
                widgets.ConstraintWidget constraintWidget = this.widget.getPercentWidget();
                if (constraintWidget == null) return;
                ResolutionDimension resolutionDimension = n == 0 ? constraintWidget.horizontalRun.dimension : constraintWidget.verticalRun.dimension;
                if (!resolutionDimension.resolved) return;
                widgets.ConstraintWidget constraintWidget2 = this.widget;
                float f2 = n == 0 ? constraintWidget2.horizontalPercent : constraintWidget2.verticalPercent;
                // Rounds half up: 0.5 of a 301 reference gives 151.
                int n3 = (int)(0.5f + resolutionDimension.value * f2);
                this.dimension.resolve(this.clampDimension(n3, n));
                return;
            }
            case 1: {
                int n3 = this.clampDimension(this.dimension.wrapSize, n);
                // The wrap size is clamped to min/max first and never exceeds the available space.
                this.dimension.resolve(Math.min(n3, n2));
                return;
            }
            // Falls through to fill the available space.
            case 0: 
        }
        this.dimension.resolve(this.clampDimension(n2, n));
    }

    @Override
    public abstract void apply(DependencyNode node);

    /**
     * The edge is stored on both nodes. There is one margin field, so a later call replaces it.
     */
    protected final void connect(ResolutionAnchor resolutionAnchor, ResolutionAnchor resolutionAnchor2, int n) {
        resolutionAnchor.targets.add(resolutionAnchor2);
        resolutionAnchor.margin = n;
        resolutionAnchor2.dependents.add(resolutionAnchor);
    }

    /**
     * The anchor waits on both the target and this run's size.
     */
    protected final void connectWithTarget(ResolutionAnchor resolutionAnchor, ResolutionAnchor resolutionAnchor2, int n, ResolutionDimension resolutionDimension) {
        resolutionAnchor.targets.add(resolutionAnchor2);
        resolutionAnchor.targets.add(this.dimension);
        resolutionAnchor.mode = n;
        resolutionAnchor.dimensionNode = resolutionDimension;
        resolutionAnchor2.dependents.add(resolutionAnchor);
        resolutionDimension.dependents.add(resolutionAnchor);
    }

    abstract void applyInitial();

    abstract void buildDependencies();

    abstract boolean canResolve();

    /**
     * 0 uses width limits and anything else height limits. A max of 0 or less means no upper
     * limit.
     */
    protected final int clampDimension(int n, int n2) {
        if (n2 == 0) {
            int n3 = this.widget.maxWidth;
            int n4 = Math.max(this.widget.minWidth, n);
            if (n3 > 0) {
                n4 = Math.min(n3, n4);
            }
            if (n4 == n) return n;
            return n4;
        } else {
            int n5 = this.widget.maxHeight;
            int n6 = Math.max(this.widget.minHeight, n);
            if (n5 > 0) {
                n6 = Math.min(n5, n6);
            }
            if (n6 == n) return n;
            return n6;
        }
    }

    /**
     * Returns null when the anchor is unconnected or its type is unlisted. TOP falls through to
     * the vertical start.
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
     * The run is chosen by n, not by the target's own axis.
     */
    protected final ResolutionAnchor getTargetNodeForSide(widgets.ConstraintAnchor constraintAnchor, int n) {
        if ((constraintAnchor = constraintAnchor.target) == null) {
            return null;
        }
        widgets.ConstraintWidget constraintWidget = constraintAnchor.owner;
        ObmeRix obmeRix = n == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        switch (constraintAnchor.type) {
            default: {
                return null;
            }
            case RIGHT: 
            case BOTTOM: {
                return obmeRix.end;
            }
            case LEFT: 
            case TOP: 
        }
        return obmeRix.start;
    }

    /**
     * Returns 0 both when unresolved and when the resolved size is 0.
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
     * Does nothing until both targets resolve. Free space is split by bias: with targets 0 and
     * 100, margins 10, size 40 and bias 0.3, start is 22 and end is 62.
     */
    protected void resolveCenter(DependencyNode dependencyNode, widgets.ConstraintAnchor constraintAnchor, widgets.ConstraintAnchor constraintAnchor2, int n) {
        ResolutionAnchor dependencyNode2 = this.getTargetNode(constraintAnchor);
        ResolutionAnchor dependencyNode3 = this.getTargetNode(constraintAnchor2);
        if (!dependencyNode2.resolved || !dependencyNode3.resolved) {
            return;
        }
        int n4 = dependencyNode2.value + constraintAnchor.getMargin();
        int n5 = dependencyNode3.value - constraintAnchor2.getMargin();
        int n6 = n5 - n4;
        if (!this.dimension.resolved && this.behaviour == widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            this.resolveMatch(n, n6);
        }
        if (!this.dimension.resolved) {
            return;
        }
        // An exact fit ignores bias.
        if (this.dimension.value == n6) {
            this.start.resolve(n4);
            this.end.resolve(n5);
            return;
        }
        float f2 = n == 0 ? this.widget.getHorizontalBias() : this.widget.getVerticalBias();
        // When both sides are one node, margins are dropped and the run is centred there. A node
        // at 50 with size 20 spans 40 to 60.
        if (dependencyNode2 == dependencyNode3) {
            n4 = dependencyNode2.value;
            n5 = dependencyNode3.value;
            f2 = 0.5f;
        }
        int n2 = n5 - n4 - this.dimension.value;
        this.start.resolve((int)(0.5f + (float)n4 + (float)n2 * f2));
        this.end.resolve(this.start.value + this.dimension.value);
    }

    protected void onDependencyChanged(DependencyNode dependencyNode) {
    }

    protected void onUpdate(DependencyNode dependencyNode) {
    }

    static enum Alignment {
        NONE,
        START,
        END,
        CENTER;

    }
}
