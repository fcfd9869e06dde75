/*
 * Exercises the swipe-dismiss drag callback of a SwipeDismissBehavior on a 400-wide view placed at
 * left 100. The constructor sets direction 0, fades the view between 10% and 60% of its width, and
 * records each view passed to the listener. release puts the view back at 100 and captures it. It
 * then moves the view by dx, releases it with a horizontal velocity, idles the main looper so the
 * settle runs, and returns the resulting left edge.
 */
package app.swipe;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDragCallbackTest {
    private final SwipeDismissBehavior b = new SwipeDismissBehavior();
    private final SwipeDismissDragCallback cb = (SwipeDismissDragCallback) b.viewDragHelper.callback;
    private final List<View> dismissed = new ArrayList<>();
    private final View v;

    public SwipeDismissDragCallbackTest() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        v = new View(a);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(400, 100);
        p.leftMargin = 100;
        a.setContentView(v, p);
        ShadowLooper.idleMainLooper();
        b.swipeDirection = 0;
        b.alphaStartSwipeDistance = 0.1f;
        b.alphaEndSwipeDistance = 0.6f;
        b.listener = dismissed::add;
    }

    private int release(int dx, float xvel) {
        v.offsetLeftAndRight(100 - v.getLeft());
        b.viewDragHelper.captureChildView(v, 1);
        v.offsetLeftAndRight(dx);
        cb.onViewReleased(v, xvel, 0);
        ShadowLooper.idleMainLooper();
        return v.getLeft();
    }

    @Test
    public void swipesAndDismisses() {
        b.viewDragHelper.captureChildView(v, 1);
        // In left-to-right layout with direction 0, positions clamp to [100, 500], from the start
        // to one width to the right.
        assertEquals(100, cb.clampViewPositionHorizontal(v, 50));
        assertEquals(500, cb.clampViewPositionHorizontal(v, 600));
        // The fade runs from 40 pixels of travel (left 140) to 240 (left 340). Left 240 is 140
        // pixels along, so alpha = 1 − (140 − 40) / 200 = 0.5.
        cb.onViewPositionChanged(v, 240, 0);
        assertEquals(0.5f, v.getAlpha(), 1e-6);
        v.offsetLeftAndRight(200);
        // A release at half the width with no velocity dismisses, but the listener is called only
        // once the looper idles and the settle reaches 500.
        cb.onViewReleased(v, 0, 0);
        assertTrue(dismissed.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(500, v.getLeft());
        assertEquals(List.of(v), dismissed);
    }

    @Test
    public void swipeReleasedAtItsTargetIsDismissedOnce() {
        assertEquals(500, release(400, 0));
        assertEquals(List.of(v), dismissed);
        // Released 199 pixels along, just under half the width, the view returns to 100 and no
        // second dismissal is recorded.
        assertEquals(100, release(199, 0));
        assertEquals(List.of(v), dismissed);
    }

    @Test
    public void releaseAndDirectionRules() {
        b.viewDragHelper.captureChildView(v, 1);
        cb.onViewPositionChanged(v, 140, 0);
        // Before the fade starts alpha is 1, and past left 340 it stays at 0.
        assertEquals(1f, v.getAlpha(), 0);
        cb.onViewPositionChanged(v, 350, 0);
        assertEquals(0f, v.getAlpha(), 0);
        assertEquals(100, release(199, 0));
        // A leftward fling cancels a dismiss at 300 pixels, while a rightward fling of just 10
        // pixels dismisses.
        assertEquals(100, release(300, -1));
        assertTrue(dismissed.isEmpty());
        assertEquals(500, release(10, 1));
        // Android applies RTL layout direction only when the application declares RTL support, so
        // the flag is set first.
        v.getContext().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // In right-to-left layout the range flips to [-300, 100], and dismissing goes leftward.
        assertEquals(100, cb.clampViewPositionHorizontal(v, 150));
        assertEquals(-300, cb.clampViewPositionHorizontal(v, -350));
        assertEquals(100, release(0, 1));
        assertEquals(-300, release(0, -1));
        assertEquals(2, dismissed.size());
    }
}
