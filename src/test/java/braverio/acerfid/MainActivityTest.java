/*
 * Robolectric tests of the main screen with native graphics. They cover the default switch states
 * and a screenshot, saving through the add dialog, the colour picker opened from the manual
 * dialog, stored switch states with the LaunchActivity component switch, and LaunchActivity's
 * hand-off. click performs a click, drains the main looper and returns the newest dialog. onDb
 * runs a task on the activity's own single-thread dbExecutor and waits, so even a no-op waits for
 * every earlier save; the idle that follows runs any dismiss that save posted.
 */
package braverio.acerfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import braverio.acerfid.ui.FilamentRecord;
import braverio.acerfid.ui.SettingsStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * setup carries the activity through create and resume, so onCreate's listeners and switch
     * states are in place.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Dialog click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private <T> T onDb(java.util.concurrent.Callable<T> call) throws Exception {
        T result = activity.dbExecutor.submit(call).get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Also the README's start command: writes the main screen to target/main-screen.png. */
    @Test
    public void appStartsShowingBothToggles() throws Exception {
        CompoundButton autoLaunch = activity.findViewById(R.id.swAutoLaunch);
        CompoundButton autoRead = activity.findViewById(R.id.swAutoRead);
        assertEquals("Auto launch", autoLaunch.getText().toString());
        assertTrue(autoLaunch.isChecked());
        assertEquals("Auto read", autoRead.getText().toString());
        assertFalse(autoRead.isChecked());
        View screen = activity.getWindow().getDecorView();
        // The decor view already has its size from setup, so the bitmap matches the laid-out
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void addDialogSavesAFilamentAndReplacesOneOfTheSameName() throws Exception {
        // Two rounds save the same name with serials SN0 and SN1; the second replaces the first.
        for (int round = 0; round < 2; round++) {
            Dialog dialog = click(activity.findViewById(R.id.btnAdd));
            ((Spinner) dialog.findViewById(R.id.type)).setSelection(1);
            ((CompoundButton) dialog.findViewById(R.id.chkvendor)).setChecked(true);
            type(dialog, R.id.txtvendor, "Acme");
            type(dialog, R.id.txtserial, "SN" + round);
            type(dialog, R.id.txtextmin, "190");
            type(dialog, R.id.txtextmax, "220");
            type(dialog, R.id.txtbedmin, "50");
            type(dialog, R.id.txtbedmax, "60");
            dialog.findViewById(R.id.btnsave).performClick();
            // Waits for the save and for the dismiss it posts, so isShowing can be checked next.
            onDb(() -> null);
            assertFalse(dialog.isShowing());
        }
        FilamentRecord saved = onDb(() -> activity.filaments.findFilamentByName("Acme PETG"));
        assertEquals("SN1", saved.filamentId);
        assertEquals("Acme", saved.filamentVendor);
        assertEquals("190|220|50|60", saved.filamentParam);
        // Position is 1 because one row was stored when the second save counted rows.
        assertEquals(1, saved.filamentPosition);
        assertEquals(1, (int) onDb(activity.filaments::countFilaments));

        // With no field touched, the spinners' first entries give "Generic PLA", and empty fields
        // still save.
        Dialog dialog = click(activity.findViewById(R.id.btnAdd));
        dialog.findViewById(R.id.btnsave).performClick();
        onDb(() -> null);
        assertEquals("Generic", onDb(() -> activity.filaments.findFilamentByName("Generic PLA")).filamentVendor);
        Dialog closing = click(activity.findViewById(R.id.btnAdd));
        click(closing.findViewById(R.id.btncls));
        assertFalse(closing.isShowing());
    }

    @Test
    public void colorPickerFromTheManualDialog() {
        Dialog manual = click(activity.findViewById(R.id.btnManual));
        Dialog picker = click(manual.findViewById(R.id.btncol));
        // After the picker is laid out the bitmap exists, and its top-left pixel is opaque red.
        assertEquals(0xFFFF0000, activity.colorPickerBitmap.getPixel(0, 0));
        View gradient = picker.findViewById(R.id.gradientPickerView);
        // A down event at 0,0 picks that pixel and shows it as #FFFF0000.
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TextView hex = picker.findViewById(R.id.txtcolor);
        assertEquals("#FFFF0000", hex.getText().toString());

        FlexboxLayout grid = picker.findViewById(R.id.presetColorGrid);
        assertEquals(10, grid.getChildCount());
        // The third preset swatch is 0xFFF44336, and the sliders below show its four channels.
        grid.getChildAt(2).performClick();
        assertEquals("#FFF44336", hex.getText().toString());
        assertEquals(255, ((SeekBar) picker.findViewById(R.id.alphaSlider)).getProgress());
        assertEquals(0xF4, ((SeekBar) picker.findViewById(R.id.redSlider)).getProgress());
        assertEquals(0x43, ((SeekBar) picker.findViewById(R.id.greenSlider)).getProgress());
        assertEquals(0x36, ((SeekBar) picker.findViewById(R.id.blueSlider)).getProgress());

        android.widget.ImageView photo = picker.findViewById(R.id.photoImage);
        // The image is cleared first so the assertion proves clearImage put the camera drawable
        // back; the clear button is then hidden.
        photo.setImageDrawable(null);
        click(picker.findViewById(R.id.clearImage));
        Bitmap camera = ((BitmapDrawable) activity.getDrawable(R.drawable.camera)).getBitmap();
        assertTrue(((BitmapDrawable) photo.getDrawable()).getBitmap().sameAs(camera));
        assertEquals(View.GONE, picker.findViewById(R.id.clearImage).getVisibility());

        // Closing copies the picker's hex into the manual dialog's field, which shares the id
        // txtcolor and is looked up in that dialog.
        click(picker.findViewById(R.id.btncls));
        assertFalse(picker.isShowing());
        assertEquals("#FFF44336", ((TextView) manual.findViewById(R.id.txtcolor)).getText().toString());
        click(manual.findViewById(R.id.btncls));
        assertFalse(manual.isShowing());
    }

    @Test
    public void togglesStoreTheirStateAndAutoLaunchSwitchesLaunchActivity() {
        ((CompoundButton) activity.findViewById(R.id.swAutoLaunch)).setChecked(false);
        ((CompoundButton) activity.findViewById(R.id.swAutoRead)).setChecked(true);
        // After auto launch is switched off, the component is disabled and the stored value is
        // false.
        ComponentName launcher = new ComponentName(activity, LaunchActivity.class);
        PackageManager pm = activity.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertFalse(SettingsStore.getBoolean(activity, "autoLaunch", true));
        // A fresh activity reads both stored values back, and switching auto launch on again
        // re-enables the component.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.swAutoLaunch)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.swAutoRead)).isChecked());
        ((CompoundButton) again.findViewById(R.id.swAutoLaunch)).setChecked(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
    }

    @Test
    public void launchActivityOpensMainActivityAndFinishes() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The started intent's component shows the hand-off went to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
