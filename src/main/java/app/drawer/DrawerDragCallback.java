/*
 * Decides which drawer of a DrawerLayout may be dragged, where it may move, and where it settles
 * when let go, for the drawer on one edge. The drag helper calls back here; each callback reports
 * the position to the layout as an offset between 0 and 1 that drives drawer state and visibility.
 * Capturing a drawer closes the one on the opposite edge, and an edge touch schedules the
 * peek-close runnable. The dragHelper field has to be assigned before drags start, since several
 * callbacks use it directly.
 */
package app.drawer;

import runnables.PeekCloseRunnable;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import dragging.DragHelper;
import dragsupport.DragCallback;

/**
 * Handles dragging of the DrawerLayout drawer on one edge, Gravity.LEFT or Gravity.RIGHT.
 */
public final class DrawerDragCallback extends DragCallback {
    public final DrawerLayout drawerLayout;
    public final int edgeGravity;
    /**
     * Not set by the constructor; it must be assigned before onViewDragStateChanged,
     * onEdgeDragStarted or onViewReleased runs.
     */
    public DragHelper dragHelper;

    public final PeekCloseRunnable closeRunnable;


    public DrawerDragCallback(DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        // Built with this callback so the runnable can reach the layout and helper through it.
        closeRunnable = new PeekCloseRunnable(15, this);
        this.edgeGravity = edgeGravity;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only a drawer child on this callback's edge, with lock mode 0, can be grabbed; content
        // views and drawers of the other edge are refused.
        return DrawerLayout.isDrawerView(child)
                && this.drawerLayout.checkDrawerViewAbsoluteGravity(child, this.edgeGravity) &&
                this.drawerLayout.getDrawerLockMode(child) == 0;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.drawerLayout.updateDrawerState(this.dragHelper.capturedView, state);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        int childWidth = changedView.getWidth();

        float offset;
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(changedView, Gravity.LEFT)) {
            // Fraction of the drawer on screen. Left drawer of width 300: left -300 gives 0, -150
            // gives 0.5, 0 gives 1. Right drawer in a 1080-wide layout: left 1080 gives 0, 780
            // gives 1.
            offset = (float) (childWidth + left);
        } else {
            offset = (float) (this.drawerLayout.getWidth() - left);
        }

        offset /= (float) childWidth;
        this.drawerLayout.setDrawerViewOffset(changedView, offset);
        // A fully closed drawer becomes INVISIBLE.
        changedView.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        ((DrawerLayoutParams) capturedChild.getLayoutParams()).isPeeking = false;
        // Picks the edge opposite this callback's, so two drawers are never dragged open together.
        int gravity = this.edgeGravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
        View toCloseDrawer = this.drawerLayout.findDrawerWithGravity(gravity);
        if (toCloseDrawer != null) {
            this.drawerLayout.closeDrawer(toCloseDrawer, true);
        }
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        View toFocus;
        // Bit 1 of edgeFlags selects the left drawer, any other flags the right one; a locked or
        // absent drawer is not captured.
        if ((edgeFlags & 1) == 1) {
            toFocus = this.drawerLayout.findDrawerWithGravity(Gravity.LEFT);
        } else {
            toFocus = this.drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
        }

        if (toFocus != null && this.drawerLayout.getDrawerLockMode(toFocus) == 0) {
            this.dragHelper.captureChildView(toFocus, pointerId);
        }
    }

    @Override
    public final void onEdgeTouched() {
        // Delays the peek-close runnable by 160 ms rather than running it at once.
        this.drawerLayout.postDelayed(this.closeRunnable, 160);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Zero for non-drawer views, so the helper treats only drawers as horizontally draggable.
        return DrawerLayout.isDrawerView(child) ? child.getWidth() : 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int dx) {
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(child, Gravity.LEFT)) {
            // The dx argument is used as the proposed left edge. Left drawer of width 300: 50
            // becomes 0 and -400 becomes -300, keeping it between fully hidden and fully shown.
            return Math.max(-child.getWidth(), Math.min(dx, 0));
        } else {
            int width = this.drawerLayout.getWidth();
            return Math.max(width - child.getWidth(), Math.min(dx, width));
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int dy) {
        // Returning the current top forbids any vertical motion.
        return child.getTop();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        float offset = ((DrawerLayoutParams) releasedChild.getLayoutParams()).onScreen;
        int childWidth = releasedChild.getWidth();
        int left;
        if (this.drawerLayout.checkDrawerViewAbsoluteGravity(releasedChild, Gravity.LEFT)) {
            // Opens when moving right, or at rest with more than half shown; otherwise closes.
            // With xvel 0 and onScreen 0.6, left becomes 0 (open); with onScreen 0.4, it becomes
            // -childWidth. The right drawer mirrors this with negative velocity.
            left = xvel > 0.0f || xvel == 0.0f && offset > 0.5f ? 0 : -childWidth;
        } else {
            int width = this.drawerLayout.getWidth();
            if (xvel < 0.0f || xvel == 0.0f && offset > 0.5f) {
                width -= childWidth;
            }

            left = width;
        }

        this.dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
        this.drawerLayout.invalidate();
    }
}
