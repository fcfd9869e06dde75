/*
 * Click listener whose behaviour the constructor fixes: the one-argument form (kind 0) resets the
 * photo slot of the picker dialog, and the two-argument form (kind 1) passes the clicked view's
 * tag to MainActivity.onPickerTagClick.
 */
package braverio.acerfid.ui;

import android.view.View;

import app.binding.PickerDialogBinding;

import braverio.acerfid.MainActivity;
import braverio.acerfid.R;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final PickerDialogBinding owner;

    public ClickHandler(PickerDialogBinding owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ClickHandler(MainActivity ignored, PickerDialogBinding owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Puts back the camera placeholder, drops the drawing cache, removes touch
                // handling and hides the clear button.
                owner.photoImage.setImageResource(R.drawable.camera);
                owner.photoImage.setDrawingCacheEnabled(false);
                owner.photoImage.buildDrawingCache(false);
                owner.photoImage.setOnTouchListener(null);
                owner.clearImage.setVisibility(View.GONE);
                return;
            default:
                MainActivity.onPickerTagClick(owner, (Integer) v.getTag());
        }
    }
}
