// Stand-in for androidx.core's ViewCompat offset methods.
package app.compat;

import android.view.View;

public final class ViewOffsets {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
