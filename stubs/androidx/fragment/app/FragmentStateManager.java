// Stand-in for androidx.fragment's FragmentStateManager: the fragment it manages.
package androidx.fragment.app;

public final class FragmentStateManager {
    public final Fragment fragment;

    public FragmentStateManager(Fragment fragment) {
        this.fragment = fragment;
    }
}
