/*
 * Paints a hue-by-brightness gradient the size of the picker view once layout has sized it, keeps
 * the bitmap in the activity's colorPickerBitmap and sets it as the view's background. The
 * listener runs at most once per registration.
 */
package braverio.acerfid.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.PickerDialogBinding;

import braverio.acerfid.MainActivity;

public final class BackgroundGradientListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final PickerDialogBinding holder;

    public BackgroundGradientListener(MainActivity activity, PickerDialogBinding holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        View pickerView = holder.gradientPickerView;
        // Unregistered before the size check, so later layouts never redraw, even after a first
        // pass with zero width or height.
        pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = pickerView.getWidth();
        int height = pickerView.getHeight();
        if (width > 0 && height > 0) {
            activity.colorPickerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(activity.colorPickerBitmap);
            // No anti-aliasing, so each point fills its own pixel fully opaque.
            Paint paint = new Paint(0);
            float[] hsv = new float[3];
            hsv[1] = 1.0f;
            // Hue runs along x, brightness falls off along y.
            for (int y = 0; y < height; y++) {
                // With height 100, y 0 gives brightness 1.0 and y 99 gives 0.01, so pure black is
                // never drawn.
                hsv[2] = 1.0f - ((float) y / height);
                for (int x = 0; x < width; x++) {
                    // With width 360, x 359 gives hue 359, so the right edge never wraps back to
                    // the red at hue 0.
                    hsv[0] = 360.0f * ((float) x / width);
                    paint.setColor(Color.HSVToColor(255, hsv));
                    canvas.drawPoint(x, y, paint);
                }
            }
            pickerView.setBackground(new BitmapDrawable(activity.getResources(), activity.colorPickerBitmap));
        }
    }
}
