// Stand-in for androidx.drawerlayout's DrawerLayout: content full size, a drawer on each side edge.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;
import dragging.DragHelper;

public class DrawerLayout extends ViewGroup {
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity};
    public final DrawerDragCallback leftCallback = new DrawerDragCallback(this, Gravity.LEFT);
    public final DrawerDragCallback rightCallback = new DrawerDragCallback(this, Gravity.RIGHT);
    public final DragHelper leftDragger = new DragHelper(leftCallback);
    public final DragHelper rightDragger = new DragHelper(rightCallback);
    /** 0 unlocked; any other value keeps the drawer on that edge from being dragged. */
    public int lockModeLeft;
    public int lockModeRight;
    /** The last drag state reported by either edge. */
    public int drawerState;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftCallback.dragHelper = leftDragger;
        rightCallback.dragHelper = rightDragger;
    }

    public static boolean isDrawerView(View child) {
        int gravity = ((DrawerLayoutParams) child.getLayoutParams()).gravity;
        int absGravity = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection());
        return (absGravity & Gravity.LEFT) != 0 || (absGravity & Gravity.RIGHT) != 0;
    }

    private int getDrawerViewAbsoluteGravity(View drawerView) {
        return Gravity.getAbsoluteGravity(((DrawerLayoutParams) drawerView.getLayoutParams()).gravity, getLayoutDirection());
    }

    public boolean checkDrawerViewAbsoluteGravity(View drawerView, int checkFor) {
        return (getDrawerViewAbsoluteGravity(drawerView) & checkFor) == checkFor;
    }

    /**
     * The library throws for a view that is not a drawer and also honours start and end lock
     * modes; here any view not on the left reads lockModeRight.
     */
    public int getDrawerLockMode(View drawerView) {
        return checkDrawerViewAbsoluteGravity(drawerView, Gravity.LEFT) ? lockModeLeft : lockModeRight;
    }

    /** Records a drag state; at idle the drawer counts as open when fully shown and closed when hidden. */
    public void updateDrawerState(View activeDrawer, int activeState) {
        // The library derives this state from both drag helpers and tells drawer listeners; this
        // stub stores the given state and notifies nobody.
        drawerState = activeState;
        if (activeDrawer != null && activeState == 0) {
            DrawerLayoutParams lp = (DrawerLayoutParams) activeDrawer.getLayoutParams();
            if (lp.onScreen == 0f) {
                lp.isOpen = false;
            } else if (lp.onScreen == 1f) {
                lp.isOpen = true;
            }
        }
    }

    /**
     * The library also reports the slide to drawer listeners; this stub only stores the offset.
     */
    public void setDrawerViewOffset(View drawerView, float slideOffset) {
        ((DrawerLayoutParams) drawerView.getLayoutParams()).onScreen = slideOffset;
    }

    public View findDrawerWithGravity(int gravity) {
        int absHorizGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((getDrawerViewAbsoluteGravity(child) & Gravity.HORIZONTAL_GRAVITY_MASK) == absHorizGravity) {
                return child;
            }
        }
        return null;
    }

    /** Slides the drawer off its edge through that edge's drag helper. */
    public void closeDrawer(View drawerView, boolean animate) {
        // The library throws for a view that is not a drawer, and without animation it moves and
        // hides the drawer directly; here the drawer's drag helper settles it.
        boolean left = checkDrawerViewAbsoluteGravity(drawerView, Gravity.LEFT);
        DragHelper helper = left ? leftDragger : rightDragger;
        ((DrawerLayoutParams) drawerView.getLayoutParams()).isPeeking = false;
        helper.capturedView = drawerView;
        if (helper.settleCapturedViewAt(left ? -drawerView.getWidth() : getWidth(), drawerView.getTop()) && !animate) {
            helper.continueSettling(false);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (leftDragger.continueSettling(true) | rightDragger.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec modes are ignored here, whereas the library requires EXACTLY outside edit mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = isDrawerView(child)
                    ? getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            child.measure(childWidth, exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childLeft = 0;
            if (isDrawerView(child)) {
                float onScreen = ((DrawerLayoutParams) child.getLayoutParams()).onScreen;
                childLeft = checkDrawerViewAbsoluteGravity(child, Gravity.LEFT)
                        ? -childWidth + (int) (childWidth * onScreen)
                        : width - (int) (childWidth * onScreen);
                child.setVisibility(onScreen > 0f ? VISIBLE : INVISIBLE);
            }
            child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DrawerLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new DrawerLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }
}
