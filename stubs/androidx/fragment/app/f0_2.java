// Stand-in for androidx.fragment's FragmentManager: its fragment store (c) and retained-fragment model.
package androidx.fragment.app;

import android.util.Log;

import braverio.acerfid.ui.FilamentHelper;

public class f0_2 {
    public final h0 nonConfig = new h0();
    public final FilamentHelper c = new FilamentHelper();

    public f0_2() {
        c.tertiary = nonConfig;
    }

    /** Whether FragmentManager logging is on at this level. */
    public static boolean D(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
