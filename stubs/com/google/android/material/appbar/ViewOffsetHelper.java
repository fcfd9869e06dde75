// Stand-in for material's ViewOffsetHelper: the view and its recorded layout top (b) and left (c).
package com.google.android.material.datepicker;

import android.view.View;

public final class n_2 {
    public final Object a;
    public int b;
    public int c;

    public n_2(View view) {
        this.a = view;
    }
}
