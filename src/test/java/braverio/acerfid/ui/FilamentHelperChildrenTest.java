/*
 * Robolectric tests for the child bookkeeping that a RecyclerView stub keeps in its childHelper
 * field, a FilamentHelper. They cover inserting children at positions that count only unhidden
 * children, hiding and unhiding children, and detaching and reattaching them. Each test view comes
 * from item(), which pairs it with an ItemViewHolder. The stub's onLayout lays out each child
 * inside its layout counter, so code placed in inLayout runs while isComputingLayout() is true.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FilamentHelperChildrenTest {
    private final RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
    private final FilamentHelper h = rv.childHelper;
    /**
     * Each test can replace this; item views run it from their onLayout, so it sees the
     * RecyclerView in the middle of a layout.
     */
    private Runnable inLayout = () -> {};

    private View item() {
        View v = new View(rv.getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                inLayout.run();
            }
        };
        // The holder is not kept here; getChildViewHolderInt must later find it from the view
        // itself.
        new ItemViewHolder(v);
        return v;
    }

    private void assertChildren(View... views) {
        View[] out = new View[rv.getChildCount()];
        for (int i = 0; i < out.length; i++) out[i] = rv.getChildAt(i);
        assertArrayEquals(views, out);
    }

    @Test
    public void attachAtVisibleIndexAndLookupsSkipHidden() {
        View a = item(), b = item(), c = item(), d = item(), e = item();
        h.attachView(a, -1, false);
        h.attachView(d, -1, false);
        // Index 1 counts only unhidden children, so hidden b lands before d. Hidden c then also
        // goes before d, and so does visible e, giving a, b, c, e, d.
        h.attachView(b, 1, true);
        h.attachView(c, 1, true);
        h.attachView(e, 1, false);
        assertChildren(a, b, c, e, d);
        // With a, e and d unhidden, visible index 1 is e, which sits at raw index 3; visible index
        // 3 is past the end.
        assertEquals(3, h.getVisibleChildIndex(1));
        assertEquals(-1, h.getVisibleChildIndex(3));
        assertEquals(-1, h.getVisibleChildIndex(-1));
        assertSame(a, h.getChildViewAt(0));
        assertSame(d, h.getChildViewAt(2));
        assertEquals(3, h.getUnhiddenCount());
        assertEquals("110, hidden list:2", h.toString());
    }

    @Test
    public void hideAndUnhideSwapAccessibilityAndWaitForLayoutEnd() {
        View v = item();
        v.setImportantForAccessibility(1);
        h.attachView(v, -1, false);
        h.hideChild(v);
        assertEquals(4, v.getImportantForAccessibility());
        assertEquals(0, h.getUnhiddenCount());
        h.unhideChild(v);
        assertEquals(1, v.getImportantForAccessibility());
        v.setImportantForAccessibility(2);
        h.unhideChild(v);
        assertEquals(2, v.getImportantForAccessibility());
        inLayout = () -> {
            h.hideChild(v);
            assertEquals(2, v.getImportantForAccessibility());
        };
        // Inside the layout the hide only queues its change; the stub applies the queued state
        // after its layout counter drops back.
        rv.layout(0, 0, 10, 10);
        assertEquals(4, v.getImportantForAccessibility());
        // the pending state, not the applied 4, is what a re-hide saves
        inLayout = () -> {
            h.unhideChild(v);
            h.hideChild(v);
        };
        rv.layout(0, 0, 20, 20);
        assertEquals(4, v.getImportantForAccessibility());
        h.unhideChild(v);
        assertEquals(2, v.getImportantForAccessibility());
    }

    @Test
    public void detachMarksTmpDetachedAndAttachWithParamsClearsIt() {
        View a = item(), b = item();
        h.attachView(a, -1, false);
        h.attachView(b, -1, false);
        ItemViewHolder hb = RecyclerView.getChildViewHolderInt(b);
        h.detachViewAt(1);
        assertEquals(256, hb.flags);
        assertChildren(a);
        h.attachViewWithParams(b, 0, b.getLayoutParams(), false);
        assertEquals(0, hb.flags);
        assertChildren(b, a);
        assertThrows(IllegalArgumentException.class, () -> h.attachViewWithParams(a, 0, a.getLayoutParams(), false));
        h.detachViewAt(0);
        h.attachView(b, -1, false);
        assertThrows(IllegalArgumentException.class, () -> h.detachViewAt(1));
        // With 128 added to 256 the repeated detach is let through, and 128 alone lets b be
        // attached with params though 256 is no longer set.
        hb.flags = 384;
        h.detachViewAt(1);
        hb.flags = 128;
        h.attachViewWithParams(b, -1, b.getLayoutParams(), false);
        assertChildren(a, b);
    }
}
