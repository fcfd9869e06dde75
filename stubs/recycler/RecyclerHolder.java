// Stand-in for RecyclerView's ChildHelper.Callback: the RecyclerView the helper works on.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
