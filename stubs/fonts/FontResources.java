// Stand-in for androidx.core's ResourcesCompat font loading.
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import compat.FontCallback;

public final class FontResources {
    /** Loads the font resource in the given style; a failure goes to the callback, or throws without one. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
                                    boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        Resources resources = context.getResources();
        Typeface typeface = null;
        try {
            resources.getValue(id, value, true);
            typeface = Typeface.create(resources.getFont(id), style);
        } catch (Resources.NotFoundException e) {
            if (callback == null && !isCachedOnly) {
                throw e;
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(-3);
            }
        }
        return typeface;
    }
}
