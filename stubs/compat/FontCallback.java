// Stand-in for androidx.core's ResourcesCompat.FontCallback.
package compat;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
