/*
 * Checks how a FilamentHelper built over a ConstraintWidgetContainer measures widgets through a
 * Measurer, collects widgets for the solver and applies the root's layout bounds. The measurer
 * lambda records each spec it receives and answers fixed sizes, so the test sees both what
 * measureWidget sends and what it copies back onto the widget.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import measure.MeasureSpecHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class FilamentHelperConstraintsTest {
    private static ConstraintWidget widget(int h, int v) {
        ConstraintWidget w = new ConstraintWidget();
        w.dimensionBehaviors = new int[] {h, v};
        return w;
    }

    @Test
    public void measuresCollectsAndLaysOut() {
        ConstraintWidgetContainer root = new ConstraintWidgetContainer();
        FilamentHelper h = new FilamentHelper(root);
        ArrayList<String> seen = new ArrayList<>();
        app.styleables.Measurer m = (w, spec) -> {
            seen.add(spec.horizontalBehavior + "," + spec.verticalBehavior + "," + spec.horizontalDimension
                    + "," + spec.measureStrategy);
            spec.measuredWidth = 40;
            spec.measuredHeight = 20;
            spec.measuredHasBaseline = true;
            spec.measuredBaseline = 15;
            spec.measuredNeedsSolverPass = w.dimensionRatio > 0;
        };
        ConstraintWidget a = widget(3, 3);
        a.setWidth(7);
        a.dimensionRatio = 2f;
        a.resolvedMatchConstraintDefault = new int[] {4, 0};
        // The horizontal behavior 3 of a reaches the measurer as 1, with the width 7 passed as the
        // dimension. The result true mirrors measuredNeedsSolverPass, which is set because the
        // ratio 2 is above 0.
        assertTrue(h.measureWidget(1, a, m));
        assertEquals(Arrays.asList(40, 20, 15), Arrays.asList(a.getWidth(), a.getHeight(), a.baselineDistance));
        assertTrue(a.hasBaseline);
        ConstraintWidget b = widget(0, 3);
        b.resolvedMatchConstraintDefault = new int[] {0, 4};
        assertFalse(h.measureWidget(2, b, m));
        assertEquals(Arrays.asList("1,3,7,1", "0,3,0,2"), seen);
        assertEquals(0, ((MeasureSpecHolder) h.secondary).measureStrategy);

        ConstraintWidget c = widget(2, 1);
        root.children.addAll(Arrays.asList(a, b, c));
        // This runs twice, yet only a and b, the widgets with a behavior of 3, are listed, and
        // each appears once.
        h.collectMatchConstraints(root);
        h.collectMatchConstraints(root);
        assertEquals(Arrays.asList(a, b), h.primary);
        assertTrue(root.dependencyGraph.needsRebuild);

        root.minWidth = -5;
        root.minHeight = 80;
        // The minWidth of -5 is raised to 0. The height 50 is below minHeight 80, so the root
        // comes out 80 high, while c ends up 100 wide.
        h.applyLayoutBounds(root, 7, 100, 50);
        assertEquals(Arrays.asList(0, 80, 7), Arrays.asList(root.minWidth, root.minHeight, root.optimizationLevel));
        assertEquals(Arrays.asList(100, 80), Arrays.asList(c.getWidth(), root.getHeight()));
    }
}
