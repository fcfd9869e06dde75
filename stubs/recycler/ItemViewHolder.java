// Stand-in for RecyclerView.ViewHolder: a child view's flags and accessibility bookkeeping.
package recycler;

import android.view.View;

public class ItemViewHolder {
    public final View itemView;
    public int flags;
    /** -1 when no accessibility change is pending. */
    public int pendingAccessibilityState = -1;
    public int savedAccessibilityImportance;

    /** The holder tags its view, which is how RecyclerView.getChildViewHolderInt finds it. */
    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public boolean isTmpDetached() {
        return (flags & 256) != 0;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }
}
