// Stand-in for the constraint solver's BasicMeasure.Measurer, which ConstraintLayout hands in.
package app.styleables;

import measure.MeasureSpecHolder;
import widgets.ConstraintWidget;

public interface Measurer {
    void measure(ConstraintWidget widget, MeasureSpecHolder measure);
}
