package analyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * A position (or, as ResolutionDimension, a size) of a run: resolved once its value is known, when
 * it tells the nodes that depend on it.
 */
public class ResolutionAnchor implements DependencyNode {
    final WidgetRun run;
    public List<DependencyNode> targets = new ArrayList<>();
    public List<DependencyNode> dependents = new ArrayList<>();
    public int margin;
    public int mode;
    public ResolutionDimension dimensionNode;
    public boolean resolved;
    public int value;

    public ResolutionAnchor(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (DependencyNode dependent : new ArrayList<>(dependents)) {
            dependent.apply(this);
        }
    }

    /** A node this one waits on changed: its run may now resolve it. */
    @Override
    public void apply(DependencyNode node) {
        run.apply(this);
    }
}
