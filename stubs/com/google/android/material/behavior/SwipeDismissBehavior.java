// Stand-in for material's SwipeDismissBehavior: swipes a view away and tells its listener.
package com.google.android.material.behavior;

import android.view.View;

import app.coordinator.BaseBehavior;
import app.swipe.SwipeDismissDragCallback;
import dragging.DragHelper;

public class SwipeDismissBehavior extends BaseBehavior {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;
    public boolean requestingDisallowInterceptTouchEvent;
    public OnDismissListener listener;
    public final DragHelper viewDragHelper = new DragHelper(new SwipeDismissDragCallback(this));

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
