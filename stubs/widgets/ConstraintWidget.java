// Stand-in for the constraint solver's ConstraintWidget: a widget's size, behaviours and baseline.
package widgets;

public class ConstraintWidget {
    /** Per side: 0 fixed, 1 wrap content, 2 match parent, 3 match constraint. */
    public int[] dimensionBehaviors = {0, 0};
    public int[] resolvedMatchConstraintDefault = {0, 0};
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
