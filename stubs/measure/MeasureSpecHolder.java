// Stand-in for the constraint solver's BasicMeasure.Measure: what is asked of a measurer and what it answers.
package measure;

public final class MeasureSpecHolder {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}
