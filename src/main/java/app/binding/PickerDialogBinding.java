/*
 * Inflates the picker_dialog layout and turns it into one holder of typed references to the
 * dialog's sliders, buttons, images, section headers, section contents and toggle icons. Callers
 * get an instance only through inflate, which looks up each required child by id before building
 * anything. If any required child is absent, no binding is built: the lookup stops at the first
 * gap and the resource name of that id is reported in an exception. All fields are final and set
 * once by the constructor, so a binding always describes the one view tree it was inflated from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import braverio.acerfid.R;

import app.views.ViewFinder;

public final class PickerDialogBinding {
  /**
   * The inflated layout root. Because inflate casts it to ScrollView, the layout's top-level
   * element must be a ScrollView or inflation fails with a ClassCastException.
   */
  public final ScrollView rootView;

  public final SeekBar alphaSlider;

  public final SeekBar blueSlider;

  public final Button closeButton;

  public final ImageView clearImage;

  public final View colorDisplay;

  public final LinearLayout gradientPickerContent;

  public final LinearLayout gradientPickerHeader;

  public final ImageView gradientPickerToggleIcon;

  public final View gradientPickerView;

  public final SeekBar greenSlider;

  public final FrameLayout photoColorContent;

  public final LinearLayout photoColorHeader;

  public final ImageView photoColorToggleIcon;

  public final ImageView photoImage;

  public final FlexboxLayout presetColorGrid;

  public final LinearLayout presetColorsContent;

  public final LinearLayout presetColorsHeader;

  public final ImageView presetColorsToggleIcon;

  public final SeekBar redSlider;

  public final LinearLayout rgbSlidersContent;

  public final LinearLayout rgbSlidersHeader;

  public final ImageView rgbSlidersToggleIcon;

  public final TextView colorHexText;

  /**
   * Stores each reference as given, without checks; inflate only calls it after every lookup has
   * returned non-null.
   */
  public PickerDialogBinding(ScrollView rootView, SeekBar alphaSlider,
      SeekBar blueSlider, Button closeButton, ImageView clearImage,
      View colorDisplay, LinearLayout gradientPickerContent,
      LinearLayout gradientPickerHeader, ImageView gradientPickerToggleIcon,
      View gradientPickerView, SeekBar greenSlider,
      FrameLayout photoColorContent, LinearLayout photoColorHeader,
      ImageView photoColorToggleIcon, ImageView photoImage,
      FlexboxLayout presetColorGrid, LinearLayout presetColorsContent,
      LinearLayout presetColorsHeader, ImageView presetColorsToggleIcon,
      SeekBar redSlider, LinearLayout rgbSlidersContent,
      LinearLayout rgbSlidersHeader, ImageView rgbSlidersToggleIcon,
      TextView colorHexText) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.blueSlider = blueSlider;
    this.closeButton = closeButton;
    this.clearImage = clearImage;
    this.colorDisplay = colorDisplay;
    this.gradientPickerContent = gradientPickerContent;
    this.gradientPickerHeader = gradientPickerHeader;
    this.gradientPickerToggleIcon = gradientPickerToggleIcon;
    this.gradientPickerView = gradientPickerView;
    this.greenSlider = greenSlider;
    this.photoColorContent = photoColorContent;
    this.photoColorHeader = photoColorHeader;
    this.photoColorToggleIcon = photoColorToggleIcon;
    this.photoImage = photoImage;
    this.presetColorGrid = presetColorGrid;
    this.presetColorsContent = presetColorsContent;
    this.presetColorsHeader = presetColorsHeader;
    this.presetColorsToggleIcon = presetColorsToggleIcon;
    this.redSlider = redSlider;
    this.rgbSlidersContent = rgbSlidersContent;
    this.rgbSlidersHeader = rgbSlidersHeader;
    this.rgbSlidersToggleIcon = rgbSlidersToggleIcon;
    this.colorHexText = colorHexText;
  }

  /**
   * Resolves 29 ids in a fixed order and keeps 23 of the found views, plus the root, in the
   * binding. The other six (the three colorDisplay*, gradientPickerArea, photoColorArea,
   * presetColorsArea and rgbSlidersArea) are only checked for presence, but a missing one still
   * aborts inflation.
   */
  public static PickerDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // window or dialog itself; no parent layout params are applied.
    View rootView = inflater.inflate(R.layout.picker_dialog, null, false);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this block and skips the return, landing on the error path with id still
    // holding the id whose lookup just failed.
    missingId: {
      id = R.id.alphaSlider;
      // The cast runs before the null test, so a view that has this id but another class throws
      // ClassCastException instead of the missing-view error.
      SeekBar alphaSlider = (SeekBar) ViewFinder.findChild(rootView, id);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.blueSlider;
      SeekBar blueSlider = (SeekBar) ViewFinder.findChild(rootView, id);
      if (blueSlider == null) {
        break missingId;
      }

      // The ids btncls and txtcolor differ from the field names they fill (closeButton and
      // colorHexText); renaming either id in the layout must be matched here.
      id = R.id.btncls;
      Button closeButton = (Button) ViewFinder.findChild(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.clearImage;
      ImageView clearImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.colorDisplay;
      View colorDisplay = ViewFinder.findChild(rootView, id);
      if (colorDisplay == null) {
        break missingId;
      }

      // Found only to prove it exists; the reference is dropped after the check.
      id = R.id.colorDisplayArea;
      LinearLayout colorDisplayArea = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (colorDisplayArea == null) {
        break missingId;
      }

      id = R.id.colorDisplayContent;
      LinearLayout colorDisplayContent = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (colorDisplayContent == null) {
        break missingId;
      }

      id = R.id.colorDisplayFrame;
      FrameLayout colorDisplayFrame = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (colorDisplayFrame == null) {
        break missingId;
      }

      id = R.id.gradientPickerArea;
      LinearLayout gradientPickerArea = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (gradientPickerArea == null) {
        break missingId;
      }

      id = R.id.gradientPickerContent;
      LinearLayout gradientPickerContent = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (gradientPickerContent == null) {
        break missingId;
      }

      id = R.id.gradientPickerHeader;
      LinearLayout gradientPickerHeader = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (gradientPickerHeader == null) {
        break missingId;
      }

      id = R.id.gradientPickerToggleIcon;
      ImageView gradientPickerToggleIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (gradientPickerToggleIcon == null) {
        break missingId;
      }

      id = R.id.gradientPickerView;
      View gradientPickerView = ViewFinder.findChild(rootView, id);
      if (gradientPickerView == null) {
        break missingId;
      }

      id = R.id.greenSlider;
      SeekBar greenSlider = (SeekBar) ViewFinder.findChild(rootView, id);
      if (greenSlider == null) {
        break missingId;
      }

      id = R.id.photoColorArea;
      LinearLayout photoColorArea = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (photoColorArea == null) {
        break missingId;
      }

      id = R.id.photoColorContent;
      FrameLayout photoColorContent = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (photoColorContent == null) {
        break missingId;
      }

      id = R.id.photoColorHeader;
      LinearLayout photoColorHeader = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (photoColorHeader == null) {
        break missingId;
      }

      id = R.id.photoColorToggleIcon;
      ImageView photoColorToggleIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (photoColorToggleIcon == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.presetColorGrid;
      // The layout must declare this child as a FlexboxLayout from the flexbox library, or the
      // cast fails.
      FlexboxLayout presetColorGrid = (FlexboxLayout) ViewFinder.findChild(rootView, id);
      if (presetColorGrid == null) {
        break missingId;
      }

      id = R.id.presetColorsArea;
      LinearLayout presetColorsArea = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (presetColorsArea == null) {
        break missingId;
      }

      id = R.id.presetColorsContent;
      LinearLayout presetColorsContent = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (presetColorsContent == null) {
        break missingId;
      }

      id = R.id.presetColorsHeader;
      LinearLayout presetColorsHeader = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (presetColorsHeader == null) {
        break missingId;
      }

      id = R.id.presetColorsToggleIcon;
      ImageView presetColorsToggleIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (presetColorsToggleIcon == null) {
        break missingId;
      }

      id = R.id.redSlider;
      SeekBar redSlider = (SeekBar) ViewFinder.findChild(rootView, id);
      if (redSlider == null) {
        break missingId;
      }

      id = R.id.rgbSlidersArea;
      LinearLayout rgbSlidersArea = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (rgbSlidersArea == null) {
        break missingId;
      }

      id = R.id.rgbSlidersContent;
      LinearLayout rgbSlidersContent = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (rgbSlidersContent == null) {
        break missingId;
      }

      id = R.id.rgbSlidersHeader;
      LinearLayout rgbSlidersHeader = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (rgbSlidersHeader == null) {
        break missingId;
      }

      id = R.id.rgbSlidersToggleIcon;
      ImageView rgbSlidersToggleIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (rgbSlidersToggleIcon == null) {
        break missingId;
      }

      id = R.id.txtcolor;
      TextView colorHexText = (TextView) ViewFinder.findChild(rootView, id);
      if (colorHexText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; arguments follow the constructor's
      // parameter order, which differs from the lookup order.
      return new PickerDialogBinding((ScrollView) rootView, alphaSlider, blueSlider, closeButton,
          clearImage, colorDisplay, gradientPickerContent, gradientPickerHeader,
          gradientPickerToggleIcon, gradientPickerView, greenSlider, photoColorContent,
          photoColorHeader, photoColorToggleIcon, photoImage, presetColorGrid, presetColorsContent,
          presetColorsHeader, presetColorsToggleIcon, redSlider, rgbSlidersContent,
          rgbSlidersHeader, rgbSlidersToggleIcon, colorHexText);
    }
    // getResourceName gives the full package:type/entry name, for example something of the form
    // app.package:id/redSlider, so the message names the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout that lacks a required id fails at inflation
    // instead of later at first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
