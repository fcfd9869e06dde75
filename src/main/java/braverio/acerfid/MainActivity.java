/*
 * Runs the main screen, where two buttons open dialogs and two switches keep settings. The add
 * dialog turns its fields into a FilamentRecord and hands the write to dbExecutor, which replaces
 * any filament of the same name and then dismisses the dialog on the UI thread. The manual dialog
 * opens a colour picker. The picker samples the shared colorPickerBitmap on touch and offers
 * preset swatches, and on close it copies its hex text into the manual dialog's colour field. Each
 * switch is restored from SettingsStore before its CheckedChangeHandler is attached.
 */
package braverio.acerfid;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding.AddDialogBinding;
import app.binding.ManualDialogBinding;
import app.binding.PickerDialogBinding;
import braverio.acerfid.ui.BackgroundGradientListener;
import braverio.acerfid.ui.CheckedChangeHandler;
import braverio.acerfid.ui.ClickHandler;
import braverio.acerfid.ui.FilamentHelper;
import braverio.acerfid.ui.FilamentRecord;
import braverio.acerfid.ui.SettingsStore;

/**
 * The main screen: opens the add and manual dialogs and holds the auto launch and auto read
 * toggles.
 */
public class MainActivity extends Activity {
    /**
     * The gradient view's touch handler reads this in view pixel coordinates and ignores touches
     * while it is null; BackgroundGradientListener is given this activity.
     */
    public Bitmap colorPickerBitmap;
    /**
     * Built in onCreate. FilamentDatabaseTest shows its calls throw IllegalStateException on the
     * main thread, so every call here goes through dbExecutor.
     */
    public FilamentHelper filaments;
    // Database calls run here, off the main thread, one at a time.
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        filaments = new FilamentHelper(new filamentDB(getApplicationContext()));
        findViewById(R.id.btnAdd).setOnClickListener(v -> showAddDialog());
        findViewById(R.id.btnManual).setOnClickListener(v -> showManualDialog());
        // Each toggle shows the stored value before its listener is set, so restoring it stores
        // nothing.
        CompoundButton autoLaunch = findViewById(R.id.swAutoLaunch);
        // Auto launch defaults to on and auto read to off when nothing is stored; keys are matched
        // case-sensitively, so "autoLaunch" and "autoread" must stay spelled as they are.
        autoLaunch.setChecked(SettingsStore.getBoolean(this, "autoLaunch", true));
        // The second argument selects the setting the handler stores; MainActivityTest shows index
        // 0 also enables or disables the LaunchActivity component.
        autoLaunch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        CompoundButton autoRead = findViewById(R.id.swAutoRead);
        autoRead.setChecked(SettingsStore.getBoolean(this, "autoread", false));
        autoRead.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
    }

    @Override
    protected void onDestroy() {
        // shutdown lets a queued save still run but refuses new tasks, so nothing can be submitted
        // after this point.
        dbExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * The dialog is shown before callers attach adapters and listeners. That is fine because all
     * of this runs on the UI thread before the dialog can take input. The dialog is returned so
     * click lambdas can dismiss it.
     */
    private Dialog showDialog(View root) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    private ArrayAdapter<CharSequence> adapter(int arrayId) {
        // The closed spinner uses simple_spinner_item and the open list uses the dropdown layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrayId, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    void showAddDialog() {
        AddDialogBinding b = AddDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(b.root);
        b.vendorSpinner.setAdapter(adapter(R.array.vendors));
        b.typeSpinner.setAdapter(adapter(R.array.types));
        b.btnClose.setOnClickListener(v -> dialog.dismiss());
        b.btnSave.setOnClickListener(v -> {
            // A checked vendor box takes the typed vendor over the spinner. With "Acme" typed and
            // the type spinner at index 1, the name below becomes "Acme PETG", as MainActivityTest
            // checks.
            String vendor = b.chkVendor.isChecked() ? b.txtVendor.getText().toString() : b.vendorSpinner.getSelectedItem().toString();
            FilamentRecord rec = new FilamentRecord();
            rec.filamentName = vendor + " " + b.typeSpinner.getSelectedItem();
            rec.filamentId = b.txtSerial.getText().toString();
            rec.filamentVendor = vendor;
            // Stored as "extMin|extMax|bedMin|bedMax". For example, 190, 220, 50 and 60 give
            // "190|220|50|60", and four empty fields give "|||".
            rec.filamentParam = TextUtils.join("|", new CharSequence[] {b.txtExtMin.getText(), b.txtExtMax.getText(), b.txtBedMin.getText(), b.txtBedMax.getText()});
            // A filament saved again under the same name replaces the stored one.
            dbExecutor.execute(() -> {
                // The position is the row count taken before any delete. The first filament saved
                // gets 0; re-saving a name while one row is stored gives 1, and the count stays at
                // 1.
                rec.filamentPosition = filaments.countFilaments();
                FilamentRecord found = filaments.findFilamentByName(rec.filamentName);
                if (found != null) {
                    filaments.deleteFilament(found);
                }
                // rec.dbKey is not set in this method, so its value decides the key.
                // FilamentInsertion turns a key of 0 into NULL so SQLite assigns one.
                filaments.insertFilament(rec);
                // The dismiss must run on the UI thread, and the dialog stays open until the write
                // has finished.
                runOnUiThread(dialog::dismiss);
            });
        });
    }

    void showManualDialog() {
        ManualDialogBinding b = ManualDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(b.root);
        b.btnClose.setOnClickListener(v -> dialog.dismiss());
        // The picker writes its result into this dialog's colour field, not into the picker's own.
        b.btnColor.setOnClickListener(v -> showColorPicker(b.txtColor));
    }

    void showColorPicker(TextView target) {
        PickerDialogBinding b = PickerDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(b.rootView);
        // The listener fires after layout, once the gradient view has a size; it receives both the
        // activity and the picker binding.
        b.gradientPickerView.getViewTreeObserver().addOnGlobalLayoutListener(new BackgroundGradientListener(this, b));
        b.gradientPickerView.setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Bitmap bitmap = colorPickerBitmap;
            // A drag can leave the view, and getPixel throws for coordinates outside the bitmap,
            // so such touches are dropped. Returning true consumes the down event, so the view
            // keeps getting the gesture's moves.
            if (bitmap != null && x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                onPickerTagClick(b, bitmap.getPixel(x, y));
            }
            return true;
        });
        TypedArray colors = getResources().obtainTypedArray(R.array.preset_colors);
        // Converts 40 dp to pixels, so a density of 2.0 gives 80-pixel square swatches.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        ClickHandler swatchClick = new ClickHandler(this, b);
        for (int i = 0; i < colors.length(); i++) {
            // One ClickHandler serves every swatch, and each swatch carries its colour both as its
            // background and as its tag.
            int color = colors.getColor(i, 0);
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(swatchClick);
            b.presetColorGrid.addView(swatch, new FlexboxLayout.LayoutParams(size, size));
        }
        // The TypedArray is recycled only after the loop has read every colour; reading from it
        // after recycle would throw.
        colors.recycle();
        b.clearImage.setOnClickListener(new ClickHandler(b));
        b.photoImage.setImageResource(R.drawable.camera);
        b.closeButton.setOnClickListener(v -> {
            // The hex text reaches the target only through this button, so a dialog closed any
            // other way leaves the manual field as it was.
            target.setText(b.colorHexText.getText());
            dialog.dismiss();
        });
    }

    /**
     * Shows a picked colour: its swatch, its #AARRGGBB hex and its four channels on the sliders.
     */
    public static void onPickerTagClick(PickerDialogBinding b, Integer color) {
        b.colorDisplay.setBackgroundColor(color);
        // %08X prints the int's full 32 bits, alpha first: 0xFFF44336 gives "#FFF44336", and the
        // sliders get 255, 0xF4, 0x43 and 0x36.
        b.colorHexText.setText(String.format("#%08X", color));
        b.alphaSlider.setProgress(Color.alpha(color));
        b.redSlider.setProgress(Color.red(color));
        b.greenSlider.setProgress(Color.green(color));
        b.blueSlider.setProgress(Color.blue(color));
    }
}
