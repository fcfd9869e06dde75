// Stand-in for androidx.fragment's FragmentManagerViewModel: the retained fragments by id.
package androidx.fragment.app;

import java.util.HashMap;

public final class h0 {
    public final HashMap<String, q_2> retainedFragments = new HashMap<>();

    /** Forgets a retained fragment. */
    public void b(q_2 fragment) {
        retainedFragments.remove(fragment.e);
    }
}
