// Stand-in for AppCompat's AppCompatResources.
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import compat.ResourceCache;

public final class ResourceLoader {
    public static Drawable getDrawable(Context context, int id) {
        return ResourceCache.get().manager.getDrawable(context, id, true);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
