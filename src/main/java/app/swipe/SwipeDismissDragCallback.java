/*
 * Drives a horizontal swipe-to-dismiss on behalf of a SwipeDismissBehavior, whose direction
 * setting, alpha fractions, drag helper and listener it reads. Capture records the pointer and
 * start position, then asks the parent not to steal further touches. While dragging, position is
 * clamped to one view width from the start on the allowed side and the view fades with distance.
 * On release it either returns the view to its start or sends it one width away, then animates
 * there or reports the dismissal straight away.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SettleRunnable;
import com.google.android.material.behavior.SwipeDismissBehavior;

import dragsupport.DragCallback;

public final class SwipeDismissDragCallback extends DragCallback {
    /**
     * Left edge at capture; all clamping, fading and dismissal thresholds are measured from it.
     */
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer owns the drag; otherwise only this pointer may recapture.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // While a drag is owned, a second pointer cannot take the view over.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = child.getLeft();
        ViewParent parentView = child.getParent();
        if (parentView != null) {
            // The behavior's flag is true only for the length of this call, so code reached from
            // requestDisallowInterceptTouchEvent can tell the request came from here.
            swipeBehavior.requestingDisallowInterceptTouchEvent = true;
            parentView.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.requestingDisallowInterceptTouchEvent =  false;
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean shouldDismiss = true;
        int leftDelta;
        // Cleared first so any pointer can start the next drag.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // Decide where the view settles and whether it gets dismissed there
        decide: {
            if (xvel != 0.0f) {
                boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                int swipeDirection = this.swipeBehavior.swipeDirection;
                boolean flungToDismiss;
                // Direction 2 accepts a fling either way; 0 needs a fling toward the end of the
                // layout direction (rightward in LTR, leftward in RTL); 1 the reverse; any other
                // value never dismisses by fling.
                if (swipeDirection == 2) {
                    flungToDismiss = true;
                } else if (swipeDirection == 0) {
                    flungToDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
                } else if (swipeDirection == 1) {
                    flungToDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
                } else {
                    flungToDismiss = false;
                }
                if (!flungToDismiss) {
                    targetLeft = this.originalLeft;
                    shouldDismiss = false;
                    break decide;
                }
            } else {
                leftDelta = child.getLeft() - this.originalLeft;
                // Without velocity, dismissal needs a move of at least half the width, rounded.
                // Width 300: 149 pixels snaps back, 150 dismisses.
                if (Math.abs(leftDelta) < Math.round(((float) child.getWidth()) * 0.5f)) {
                    targetLeft = this.originalLeft;
                    shouldDismiss = false;
                    break decide;
                }
            }
            // A leftward fling goes one width left; otherwise the side of the start the view now
            // sits on picks the direction, so a rightward fling released left of the start still
            // exits left.
            if (xvel < 0.0f) {
                targetLeft = this.originalLeft - childWidth;
            } else {
                targetLeft = child.getLeft() >= this.originalLeft ? this.originalLeft + childWidth : this.originalLeft - childWidth;
            }
        }
        // While settling still has frames to run, the posted runnable carries whether this settle
        // ends in dismissal. A view already at its target is reported dismissed here at once.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable runnable = new SettleRunnable(this.swipeBehavior, child, shouldDismiss);
            child.postOnAnimation(runnable);
        } else if (shouldDismiss && this.swipeBehavior.listener != null) {
            this.swipeBehavior.listener.onDismiss(child);
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int dx) {
        int min;
        int max;
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = this.swipeBehavior.swipeDirection;
        // Each direction allows one full width on the permitted side of the start. LTR, direction
        // 0, start 0, width 300: range 0 to 300; RTL swaps to -300 to 0. Other values allow both
        // sides.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            } else {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            }
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        }
        // The dx argument is treated as the proposed left; with range 0 to 300, -50 becomes 0 and
        // 400 becomes 300.
        return Math.min(Math.max(min, dx), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int dy) {
        // Keeps the top fixed so the swipe is purely horizontal.
        return child.getTop();
    }

    /**
     * Drag state changes need no handling here; settling is tracked through the runnable posted on
     * release.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Fade thresholds are fractions of the width. Width 300 with fractions 0.1 and 0.6 gives
        // 30 and 180; at distance 105 the alpha is 1 - 75/150 = 0.5, fully opaque up to 30 and
        // transparent from 180.
        float startAlphaSwipeDistance = ((float) child.getWidth()) * this.swipeBehavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = ((float) child.getWidth()) * this.swipeBehavior.alphaEndSwipeDistance;
        float distance = (float) Math.abs(left - this.originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            float alpha = Math.min(Math.max(0.0f, 1.0f - ((distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1.0f);
            child.setAlpha(alpha);
        }
    }
}
