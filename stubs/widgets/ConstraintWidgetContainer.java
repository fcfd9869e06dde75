// Stand-in for the constraint solver's ConstraintWidgetContainer; layout() is a plain stand-in for the solver.
package widgets;

import java.util.ArrayList;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public static final class DependencyGraph {
        public boolean needsRebuild;
    }

    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int optimizationLevel;

    /** Keeps at least the minimum size and gives match-parent children the container's size. */
    public void layout() {
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
        for (ConstraintWidget child : children) {
            if (child.dimensionBehaviors[0] == 2) {
                child.setWidth(getWidth());
            }
            if (child.dimensionBehaviors[1] == 2) {
                child.setHeight(getHeight());
            }
        }
    }
}
