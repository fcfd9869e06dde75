// Stand-in for androidx.customview's ViewDragHelper: captures a child and settles it at a position in one step.
package dragging;

import android.view.View;

import dragsupport.DragCallback;

public final class DragHelper {
    public final DragCallback callback;
    public View capturedView;
    /** 0 idle, 1 dragging, 2 settling. */
    public int dragState;
    private int finalLeft;
    private int finalTop;

    public DragHelper(DragCallback callback) {
        this.callback = callback;
    }

    public void captureChildView(View child, int activePointerId) {
        capturedView = child;
        callback.onViewCaptured(child, activePointerId);
        setDragState(1);
    }

    /**
     * Returns true while the captured view still has to move there; continueSettling moves it.
     * With nothing to do, the helper is left idle with no captured view.
     */
    public boolean settleCapturedViewAt(int left, int top) {
        finalLeft = left;
        finalTop = top;
        if (capturedView.getLeft() == left && capturedView.getTop() == top) {
            setDragState(0);
            capturedView = null;
            return false;
        }
        setDragState(2);
        return true;
    }

    /** Moves a settling view to its target, reports it and goes idle; returns whether it still settles. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == 2) {
            View view = capturedView;
            view.offsetLeftAndRight(finalLeft - view.getLeft());
            view.offsetTopAndBottom(finalTop - view.getTop());
            callback.onViewPositionChanged(view, finalLeft, finalTop);
            setDragState(0);
        }
        return dragState == 2;
    }

    private void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (state == 0) {
                capturedView = null;
            }
        }
    }
}
