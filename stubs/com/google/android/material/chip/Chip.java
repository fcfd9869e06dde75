// Stand-in for material's Chip: a CheckBox whose own checked-change handler passes calls on to the listener set on it.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import braverio.acerfid.ui.CheckedChangeHandler;

public class Chip extends CheckBox {
    public OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }
}
