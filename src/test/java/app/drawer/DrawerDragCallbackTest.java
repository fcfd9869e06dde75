/*
 * Drives a DrawerLayout's left drag callback directly, without touch events. It checks clamping,
 * how the on-screen fraction follows position, release and fling rules, edge peeking and refused
 * captures. Each test adds a left and a right drawer, each 300 wide. layout then puts a full-size
 * content view at index 0 and lays everything out at 1080 by 1920. release captures the left
 * drawer, moves it to a given left edge, reports the move and the release, and calls computeScroll
 * once; the assertions after it expect the drawer already at its resting edge.
 */
package app.drawer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrawerDragCallbackTest {
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final DrawerLayout dl = new DrawerLayout(act);
    private final DrawerDragCallback cb = dl.leftCallback;
    /**
     * Fields initialise in order, so dl exists before add runs, and the left drawer is added
     * before the right.
     */
    private final View left = add(3), right = add(5);

    private View add(int gravity) {
        View v = new View(act);
        dl.addView(v, new DrawerLayoutParams(300, -1, gravity));
        return v;
    }

    private DrawerLayoutParams lp(View v) {
        return (DrawerLayoutParams) v.getLayoutParams();
    }

    private void layout() {
        // The content view goes in at index 0, below both drawers.
        dl.addView(new View(act), 0, new DrawerLayoutParams(-1, -1, 0));
        dl.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        dl.layout(0, 0, 1080, 1920);
    }

    private void release(int at, float xvel) {
        // The capture comes first so the callback sees the left drawer as the dragged view.
        dl.leftDragger.captureChildView(left, 0);
        left.offsetLeftAndRight(at - left.getLeft());
        cb.onViewPositionChanged(left, at, 0);
        cb.onViewReleased(left, xvel, 0);
        dl.computeScroll();
    }

    @Test
    public void dragsLeftDrawer() {
        // The right drawer is marked fully shown before layout, so the test can see that opening
        // the left drawer closes it.
        lp(right).onScreen = 1;
        layout();
        assertTrue(cb.tryCaptureView(left, 0));
        dl.leftDragger.captureChildView(left, 0);
        // Positions clamp to [-300, 0]: 40 becomes 0 and -400 becomes -300.
        assertEquals(0, cb.clampViewPositionHorizontal(left, 40));
        assertEquals(-300, cb.clampViewPositionHorizontal(left, -400));
        left.offsetLeftAndRight(150);
        // Moving from -300 by 150 leaves 150 of 300 pixels showing, so onScreen is 0.5.
        cb.onViewPositionChanged(left, -150, 0);
        assertEquals(0.5f, lp(left).onScreen, 0);
        assertEquals(View.VISIBLE, left.getVisibility());
        // A rightward fling of 800 opens the drawer from its half-way position.
        cb.onViewReleased(left, 800, 0);
        dl.computeScroll();
        assertEquals(0, left.getLeft());
        assertTrue(lp(left).isOpen);
        assertEquals(1080, right.getLeft());
        assertEquals(View.INVISIBLE, right.getVisibility());
        release(-150, -800);
        assertEquals(-300, left.getLeft());
        assertEquals(View.INVISIBLE, left.getVisibility());
        // Once the left drawer is closed, an edge drag start makes the left dragger capture it.
        cb.onEdgeDragStarted(1, 0);
        assertSame(left, dl.leftDragger.capturedView);
    }

    @Test
    public void edgeTouchPeeksDrawer() {
        act.setContentView(dl, new ViewGroup.LayoutParams(1080, 1920));
        layout();
        ShadowLooper.idleMainLooper();
        cb.onEdgeTouched();
        // Idling 160 ms lets the posted peek run; the drawer then shows 20 pixels, so -300 + 20 =
        // -280.
        ShadowLooper.idleMainLooper(160, TimeUnit.MILLISECONDS);
        dl.computeScroll();
        assertTrue(lp(left).isPeeking);
        assertEquals(-280, left.getLeft());
        dl.leftDragger.captureChildView(left, 0);
        // A real capture ends the peek.
        assertFalse(lp(left).isPeeking);
    }

    @Test
    public void rightEdgePeeksAfterLeftDrawerClosed() {
        act.setContentView(dl, new ViewGroup.LayoutParams(1080, 1920));
        layout();
        ShadowLooper.idleMainLooper();
        release(-150, -800);
        assertEquals(-300, left.getLeft());
        // With the left drawer closed, the right edge peeks by the same 20 pixels, from 1080 to
        // 1060.
        dl.rightCallback.onEdgeTouched();
        ShadowLooper.idleMainLooper(160, TimeUnit.MILLISECONDS);
        dl.computeScroll();
        assertTrue(lp(right).isPeeking);
        assertEquals(1060, right.getLeft());
    }

    @Test
    public void releaseAndCaptureRules() {
        layout();
        // With no velocity, position decides: at -149, 151 of 300 pixels show, so the drawer
        // opens; at exactly half (-150) it closes. With velocity, direction wins: -10 with -1
        // closes, and -290 with 1 opens.
        release(-149, 0);
        assertEquals(0, left.getLeft());
        release(-150, 0);
        assertEquals(-300, left.getLeft());
        release(-10, -1);
        assertEquals(-300, left.getLeft());
        release(-290, 1);
        assertEquals(0, left.getLeft());
        // Neither the right drawer nor the content view can be taken by the left callback.
        assertFalse(cb.tryCaptureView(right, 0));
        assertFalse(cb.tryCaptureView(dl.getChildAt(0), 0));
        // With lockModeLeft set to 1, the left drawer can be captured neither through
        // tryCaptureView nor by an edge drag.
        dl.lockModeLeft = 1;
        assertFalse(cb.tryCaptureView(left, 0));
        cb.onEdgeDragStarted(1, 0);
        assertNull(dl.leftDragger.capturedView);
    }
}
