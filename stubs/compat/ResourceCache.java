// Stand-in for AppCompat's AppCompatDrawableManager: the shared drawable manager.
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceCache {
    private static ResourceCache instance;
    public final Manager manager = new Manager();

    public static synchronized ResourceCache get() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }

    public static final class Manager {
        /** The drawable of a resource; a missing one throws when failIfNotKnown, and is null otherwise. */
        public Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
            try {
                return context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (failIfNotKnown) {
                    throw e;
                }
                return null;
            }
        }
    }
}
