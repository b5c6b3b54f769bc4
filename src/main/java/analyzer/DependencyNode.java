package analyzer;

/**
 * A node of the layout solver's graph, told when a node it depends on changes.
 */
public interface DependencyNode {
    void apply(DependencyNode node);
}
