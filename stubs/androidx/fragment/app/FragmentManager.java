// Stand-in for androidx.fragment's FragmentManager: its fragment store and retained-fragment model.
package androidx.fragment.app;

import android.util.Log;

import braverio.acerfid.ui.FilamentHelper;

public class FragmentManager {
    public final FragmentManagerViewModel nonConfig = new FragmentManagerViewModel();
    public final FilamentHelper fragmentStore = new FilamentHelper();

    public FragmentManager() {
        fragmentStore.tertiary = nonConfig;
    }

    /** Whether FragmentManager logging is on at this level. */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
