package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up below a binding's root.
 */
public final class ViewFinder {
    /**
     * Returns the first descendant of root with that id, searching each child's subtree in order,
     * or null; root itself is never returned.
     */
    public static View findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
