// Stand-in for androidx.fragment's Fragment: whether it is added and retained, its unique id, its child manager.
package androidx.fragment.app;

import java.util.UUID;

public class Fragment {
    public boolean added;
    public boolean retainInstance;
    public String who = UUID.randomUUID().toString();
    public final FragmentManager childFragmentManager = new FragmentManager();
}
