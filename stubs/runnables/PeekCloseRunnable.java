// Stand-in for the library's merged Runnable class; kind 15 is DrawerLayout's edge peek.
package runnables;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;
import dragging.DragHelper;

public final class PeekCloseRunnable implements Runnable {
    public final int kind;
    public final DrawerDragCallback callback;

    public PeekCloseRunnable(int kind, DrawerDragCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /** Slides the callback's drawer 20dp into view, unless it is locked or a view is already held. */
    @Override
    public void run() {
        DrawerLayout layout = callback.drawerLayout;
        DragHelper helper = callback.dragHelper;
        View drawer = layout.findDrawerWithGravity(callback.edgeGravity);
        if (drawer == null || helper.capturedView != null || layout.getDrawerLockMode(drawer) != 0) {
            return;
        }
        int peek = (int) (20 * layout.getResources().getDisplayMetrics().density);
        boolean left = callback.edgeGravity == 3;
        int childLeft = left ? -drawer.getWidth() + peek : layout.getWidth() - peek;
        if (left ? drawer.getLeft() < childLeft : drawer.getLeft() > childLeft) {
            helper.capturedView = drawer;
            helper.settleCapturedViewAt(childLeft, drawer.getTop());
            ((DrawerLayoutParams) drawer.getLayoutParams()).isPeeking = true;
            layout.invalidate();
        }
    }
}
