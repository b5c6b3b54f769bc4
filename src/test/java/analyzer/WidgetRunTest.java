/*
 * Tests resolveCenter on a match-constraint horizontal run that sits between a parent's sides,
 * resolved to 0 and 100, with a 10-pixel margin on each side. The nested Run has empty solver
 * hooks, so each case can set the widget's limits, bias or run type and read the resulting start,
 * end or dimension. Between cases the test clears the run's resolved flags before changing the
 * inputs. The cases cover free space, max and min limits with bias, wrap size, percent of the
 * parent's width and ratio against the vertical run.
 */
package analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;

public class WidgetRunTest {

    /** A run with the solver's bookkeeping left out: these tests drive resolveCenter directly. */
    static class Run extends VerticalRun {
        Run(ConstraintWidget widget) {
            super(widget);
        }

        @Override
        public void apply(DependencyNode node) {
        }

        @Override
        void applyInitial() {
        }

        @Override
        void buildDependencies() {
        }

        @Override
        boolean canResolve() {
            return true;
        }

        @Override
        void reset() {
        }
    }

    private final ConstraintWidget parent = new ConstraintWidget();
    private final ConstraintWidget widget = new ConstraintWidget();
    private final ConstraintAnchor left = new ConstraintAnchor(widget, ConstraintAnchor.Type.LEFT);
    private final ConstraintAnchor right = new ConstraintAnchor(widget, ConstraintAnchor.Type.RIGHT);
    private final Run run;

    /**
     * Every widget gets both runs: the ratio case reads the widget's vertical run, and the
     * parent's horizontal run supplies the two sides.
     */
    public WidgetRunTest() {
        parent.horizontalRun = new Run(parent);
        parent.verticalRun = new Run(parent);
        widget.verticalRun = new Run(widget);
        run = new Run(widget);
        widget.horizontalRun = run;
        run.behaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // Both anchors target the parent and keep 10 pixels off it, so 100 − 20 = 80 pixels are
        // free for the widget.
        left.target = new ConstraintAnchor(parent, ConstraintAnchor.Type.LEFT);
        right.target = new ConstraintAnchor(parent, ConstraintAnchor.Type.RIGHT);
        left.margin = 10;
        right.margin = 10;
    }

    /** Lays the run out between the parent's sides at 0 and 100: "start..end". */
    private String layOut() {
        run.resolveCenter(null, left, right, 0);
        return run.start.value + ".." + run.end.value;
    }

    @Test
    public void freeSpaceAndItsLimits() {
        parent.horizontalRun.start.resolve(0);
        parent.horizontalRun.end.resolve(100);
        run.type = 0;
        assertEquals("10..90", layOut());

        unresolve();
        widget.maxWidth = 50;
        widget.horizontalBias = 0.3f;
        // maxWidth 50 leaves 30 spare, and bias 0.3 places 0.3 × 30 = 9 before the run: start 10 +
        // 9 = 19, end 19 + 50 = 69.
        assertEquals("19..69", layOut());

        unresolve();
        widget.maxWidth = 0;
        // A maximum of 0 imposes no limit here, so minWidth 90 wins even though only 80 pixels are
        // free.
        widget.minWidth = 90;
        assertEquals(90, (int) getSize());

        // a minimum above the 80 free stays under a maximum that allows it, in width and height
        unresolve();
        widget.minWidth = 85;
        widget.maxWidth = 95;
        assertEquals(85, (int) getSize());
        unresolve();
        widget.minHeight = 85;
        widget.maxHeight = 95;
        run.resolveCenter(null, left, right, 1);
        assertEquals(85, run.getResolvedDimension());
    }

    private void unresolve() {
        run.dimension.resolved = false;
        run.start.resolved = false;
        run.end.resolved = false;
    }

    private long getSize() {
        layOut();
        return run.getResolvedDimension();
    }

    @Test
    public void wrapPercentAndRatio() {
        parent.horizontalRun.start.resolve(0);
        parent.horizontalRun.end.resolve(100);
        run.type = 1;
        // Wrap size 40 leaves 40 spare, and 0.3 × 40 = 12 gives start 10 + 12 = 22 and end 62.
        run.dimension.wrapSize = 40;
        widget.horizontalBias = 0.3f;
        assertEquals("22..62", layOut());

        Run percent = new Run(widget);
        widget.horizontalRun = percent;
        percent.behaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        percent.type = 2;
        widget.percentWidget = parent;
        widget.horizontalPercent = 0.5f;
        percent.resolveCenter(null, left, right, 0);
        // The parent's width is not resolved yet, so a size taken as a percent of it stays
        // unresolved.
        assertFalse(percent.dimension.resolved);
        parent.horizontalRun.dimension.resolve(301);
        percent.resolveCenter(null, left, right, 0);
        // Once the parent is 301 wide, 0.5 × 301 = 150.5 resolves to 151.
        assertEquals(151, percent.dimension.value);

        Run ratio = new Run(widget);
        widget.horizontalRun = ratio;
        ratio.behaviour = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        ratio.type = 3;
        widget.ratio = 2;
        widget.verticalRun.dimension.resolve(30);
        ratio.resolveCenter(null, left, right, 0);
        // Ratio is width over height, so the vertical run's 30 gives a width of 2 × 30 = 60.
        assertEquals(60, ratio.dimension.value);
    }
}
