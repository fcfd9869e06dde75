// Stand-in for DrawerLayout.LayoutParams (androidx.drawerlayout).
package app.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerLayoutParams extends ViewGroup.LayoutParams {
    public int gravity;
    /** The drawer's visible fraction, 0 closed to 1 open. */
    public float onScreen;
    public boolean isPeeking;
    public boolean isOpen;

    public DrawerLayoutParams(int width, int height, int gravity) {
        super(width, height);
        this.gravity = gravity;
    }

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, DrawerLayout.LAYOUT_ATTRS);
        this.gravity = a.getInt(0, 0);
        a.recycle();
    }

    /**
     * Gravity stays 0 even for a DrawerLayoutParams source, whose gravity the library's copy
     * constructor keeps.
     */
    public DrawerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
