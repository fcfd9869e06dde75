// Stand-in for androidx.recyclerview's RecyclerView: the child bookkeeping its ChildHelper calls back into.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import braverio.acerfid.ui.FilamentHelper;
import recycler.ItemViewHolder;
import recycler.RecyclerHolder;

public class RecyclerView extends ViewGroup {
    public final FilamentHelper childHelper = new FilamentHelper(new RecyclerHolder(this));
    /** Holders whose accessibility change waits until the layout ends. */
    public final ArrayList<ItemViewHolder> pendingAccessibilityImportanceChange = new ArrayList<>();
    private int layoutOrScrollCounter;

    public RecyclerView(Context context) {
        super(context);
    }

    /** The holder of a child view, or null. */
    public static ItemViewHolder getChildViewHolderInt(View child) {
        // The library reads the holder from the child's RecyclerView.LayoutParams; this stub reads
        // the view tag.
        return child != null && child.getTag() instanceof ItemViewHolder ? (ItemViewHolder) child.getTag() : null;
    }

    /** A label for exception messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }

    public static void attachViewToParent(RecyclerView parent, View child, int index, ViewGroup.LayoutParams params) {
        parent.attachViewToParent(child, index, params);
    }

    public static void detachViewFromParent(RecyclerView parent, int index) {
        parent.detachViewFromParent(index);
    }

    /** True while a layout runs. */
    public boolean isComputingLayout() {
        return layoutOrScrollCounter > 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutOrScrollCounter++;
        try {
            for (int i = 0; i < getChildCount(); i++) {
                // Every child gets the full bounds here, whereas the library lets its
                // LayoutManager place them.
                getChildAt(i).layout(0, 0, r - l, b - t);
            }
        } finally {
            layoutOrScrollCounter--;
        }
        for (ItemViewHolder holder : pendingAccessibilityImportanceChange) {
            if (holder.itemView.getParent() == this && !holder.shouldIgnore() && holder.pendingAccessibilityState != -1) {
                holder.itemView.setImportantForAccessibility(holder.pendingAccessibilityState);
                holder.pendingAccessibilityState = -1;
            }
        }
        pendingAccessibilityImportanceChange.clear();
    }
}
