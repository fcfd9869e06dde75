// Stand-in for androidx.fragment's FragmentStateManager: the fragment it manages (c).
package androidx.fragment.app;

public final class l0_2 {
    public final q_2 c;

    public l0_2(q_2 fragment) {
        this.c = fragment;
    }
}
