/*
 * Checks that ViewOffsetBehavior lays a child out inside its CoordinatorLayout parent's padding,
 * disregarding offsets applied beforehand, and that it keeps the same ViewOffsetHelper across
 * layouts.
 */
package app.behavior;

import static org.junit.Assert.*;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.ViewOffsetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewOffsetBehaviorTest {
    @Test
    public void laysChildOutAndKeepsItThere() {
        CoordinatorLayout p = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View c = new View(p.getContext());
        p.addView(c);
        p.setPadding(10, 20, 30, 0);
        p.layout(0, 0, 300, 200);
        c.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        ViewOffsetBehavior b = new ViewOffsetBehavior() {};
        c.offsetLeftAndRight(5);
        c.offsetTopAndBottom(7);
        // The 5 and 7 offsets applied just before are discarded: the child lands on the padding,
        // at left 10 and top 20.
        assertTrue(b.onLayoutChild(p, c, View.LAYOUT_DIRECTION_LTR));
        ViewOffsetHelper h = b.offsetHelper;
        assertSame(c, h.view);
        assertEquals(20, h.layoutTop);
        assertEquals(10, h.layoutLeft);
        assertEquals(20, c.getTop());
        assertEquals(10, c.getLeft());
        b.onLayoutChild(p, c, View.LAYOUT_DIRECTION_RTL);
        // A second layout reuses the helper rather than creating a new one.
        assertSame(h, b.offsetHelper);
        // In right-to-left layout the 100-wide child sits against the right padding: 300 − 30 −
        // 100 = 170.
        assertEquals(170, h.layoutLeft);
        assertEquals(170, c.getLeft());
    }
}
