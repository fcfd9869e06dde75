// Stand-in for androidx.fragment's FragmentManagerViewModel: the retained fragments by id.
package androidx.fragment.app;

import java.util.HashMap;

public final class FragmentManagerViewModel {
    public final HashMap<String, Fragment> retainedFragments = new HashMap<>();

    /** Forgets a retained fragment. */
    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment.who);
    }
}
