// Stand-in for androidx.customview's ViewDragHelper.Callback.
package dragsupport;

import android.view.View;

/**
 * Unlike ViewDragHelper.Callback, onViewPositionChanged lacks dx and dy, and onEdgeTouched takes
 * no arguments.
 */
public abstract class DragCallback {
    public abstract boolean tryCaptureView(View child, int pointerId);

    public void onViewDragStateChanged(int state) {
    }

    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }

    public void onEdgeTouched() {
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }
}
