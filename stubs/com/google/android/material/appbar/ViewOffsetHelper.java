// Stand-in for material's ViewOffsetHelper: the view and its recorded layout top and left.
package com.google.android.material.appbar;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
