/*
 * Gives typed access to the widgets of the manual dialog layout: three Buttons, three ImageViews
 * and ten EditTexts, plus the root ScrollView. The static inflate method creates the view tree,
 * looks up 27 child IDs in a fixed order and throws at the first one that is missing, naming its
 * resource. The frame and all ten labels are checked only for presence and then dropped. The other
 * widgets go to the constructor, so each field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import braverio.acerfid.R;

import app.views.ViewFinder;

/**
 * Unlike the layout's labels, which are verified but not kept, every field here is a widget
 * callers can read or wire up directly; the fields are final, so a binding stays tied to the one
 * tree it came from.
 */
public final class ManualDialogBinding {
   public final ScrollView root;
   public final Button btnClose;
   public final ImageView btnColor;
   public final ImageView btnFormat;
   public final Button btnRead;
   public final ImageView btnReset;
   public final Button btnWrite;
   /**
    * The ten EditText fields are exposed as-is; the binding itself never reads or writes their
    * text.
    */
   public final EditText txtBedMax;
   public final EditText txtBedMin;
   public final EditText txtBrand;
   public final EditText txtColor;
   public final EditText txtDiam;
   public final EditText txtExtMax;
   public final EditText txtExtMin;
   public final EditText txtLength;
   public final EditText txtSku;
   public final EditText txtType;

   /**
    * Assigns the seventeen views unchecked; only inflate guarantees they are non-null, so building
    * a binding by hand skips that check.
    */
   public ManualDialogBinding(ScrollView root, Button btnClose, ImageView btnColor, ImageView btnFormat, Button btnRead, ImageView btnReset, Button btnWrite, EditText txtBedMax, EditText txtBedMin, EditText txtBrand, EditText txtColor, EditText txtDiam, EditText txtExtMax, EditText txtExtMin, EditText txtLength, EditText txtSku, EditText txtType) {
      this.root = root;
      this.btnClose = btnClose;
      this.btnColor = btnColor;
      this.btnFormat = btnFormat;
      this.btnRead = btnRead;
      this.btnReset = btnReset;
      this.btnWrite = btnWrite;
      this.txtBedMax = txtBedMax;
      this.txtBedMin = txtBedMin;
      this.txtBrand = txtBrand;
      this.txtColor = txtColor;
      this.txtDiam = txtDiam;
      this.txtExtMax = txtExtMax;
      this.txtExtMin = txtExtMin;
      this.txtLength = txtLength;
      this.txtSku = txtSku;
      this.txtType = txtType;
   }

   /**
    * Lookup order fixes which ID an error reports: with all six buttons present but eframe absent,
    * viewId is R.id.eframe when control leaves the nested ifs, so the message names that resource
    * rather than any later one that may also be missing.
    */
   public static ManualDialogBinding inflate(LayoutInflater inflater) {
      // Inflating against a null parent with attachToRoot false returns the detached root, without
      // layout params from a parent; the caller decides where it is shown.
      View root = inflater.inflate(R.layout.manual_dialog, null, false);
      // viewId holds the view being looked up, so a missing one can be reported.
      int viewId = R.id.btncls;
      // A view found under this ID but of another class fails the cast with ClassCastException,
      // not with the missing-view error below.
      Button btnClose = (Button)ViewFinder.findChild(root, R.id.btncls);
      if (btnClose != null) {
         viewId = R.id.btncol;
         // btncol, btnfmt and btnrst are cast to ImageView, so the layout must declare them as
         // ImageView or a subclass for these casts to succeed.
         ImageView btnColor = (ImageView)ViewFinder.findChild(root, R.id.btncol);
         if (btnColor != null) {
            viewId = R.id.btnfmt;
            ImageView btnFormat = (ImageView)ViewFinder.findChild(root, R.id.btnfmt);
            if (btnFormat != null) {
               viewId = R.id.btnread;
               // btnread and btnwrite are cast to Button like btncls, and these three are the only
               // Buttons the binding keeps.
               Button btnRead = (Button)ViewFinder.findChild(root, R.id.btnread);
               if (btnRead != null) {
                  viewId = R.id.btnrst;
                  ImageView btnReset = (ImageView)ViewFinder.findChild(root, R.id.btnrst);
                  if (btnReset != null) {
                     viewId = R.id.btnwrite;
                     Button btnWrite = (Button)ViewFinder.findChild(root, R.id.btnwrite);
                     if (btnWrite != null) {
                        viewId = R.id.eframe;
                        // The frame is cast to ConstraintLayout only for the null check; a frame
                        // of another class throws ClassCastException, and the reference is not
                        // kept.
                        if ((ConstraintLayout)ViewFinder.findChild(root, R.id.eframe) != null) {
                           viewId = R.id.lblbedmax;
                           // Ten labels follow, and each must exist, but none is stored, so the
                           // binding offers no way to reach them.
                           if ((TextView)ViewFinder.findChild(root, R.id.lblbedmax) != null) {
                              viewId = R.id.lblbedmin;
                              if ((TextView)ViewFinder.findChild(root, R.id.lblbedmin) != null) {
                                 viewId = R.id.lblbrand;
                                 if ((TextView)ViewFinder.findChild(root, R.id.lblbrand) != null) {
                                    viewId = R.id.lblcolor;
                                    if ((TextView)ViewFinder.findChild(root, R.id.lblcolor) != null) {
                                       viewId = R.id.lbldiam;
                                       if ((TextView)ViewFinder.findChild(root, R.id.lbldiam) != null) {
                                          viewId = R.id.lblextmax;
                                          if ((TextView)ViewFinder.findChild(root, R.id.lblextmax) != null) {
                                             viewId = R.id.lblextmin;
                                             if ((TextView)ViewFinder.findChild(root, R.id.lblextmin) != null) {
                                                viewId = R.id.lbllength;
                                                if ((TextView)ViewFinder.findChild(root, R.id.lbllength) != null) {
                                                   viewId = R.id.lblsku;
                                                   if ((TextView)ViewFinder.findChild(root, R.id.lblsku) != null) {
                                                      viewId = R.id.lbltype;
                                                      if ((TextView)ViewFinder.findChild(root, R.id.lbltype) != null) {
                                                         viewId = R.id.txtbedmax;
                                                         // From here the ten EditTexts are looked up in turn,
                                                         // and all of them are kept.
                                                         EditText txtBedMax = (EditText)ViewFinder.findChild(root, R.id.txtbedmax);
                                                         if (txtBedMax != null) {
                                                            viewId = R.id.txtbedmin;
                                                            EditText txtBedMin = (EditText)ViewFinder.findChild(root, R.id.txtbedmin);
                                                            if (txtBedMin != null) {
                                                               viewId = R.id.txtbrand;
                                                               EditText txtBrand = (EditText)ViewFinder.findChild(root, R.id.txtbrand);
                                                               if (txtBrand != null) {
                                                                  viewId = R.id.txtcolor;
                                                                  EditText txtColor = (EditText)ViewFinder.findChild(root, R.id.txtcolor);
                                                                  if (txtColor != null) {
                                                                     viewId = R.id.txtdiam;
                                                                     EditText txtDiam = (EditText)ViewFinder.findChild(root, R.id.txtdiam);
                                                                     if (txtDiam != null) {
                                                                        viewId = R.id.txtextmax;
                                                                        EditText txtExtMax = (EditText)ViewFinder.findChild(root, R.id.txtextmax);
                                                                        if (txtExtMax != null) {
                                                                           viewId = R.id.txtextmin;
                                                                           EditText txtExtMin = (EditText)ViewFinder.findChild(root, R.id.txtextmin);
                                                                           if (txtExtMin != null) {
                                                                              viewId = R.id.txtlength;
                                                                              EditText txtLength = (EditText)ViewFinder.findChild(root, R.id.txtlength);
                                                                              if (txtLength != null) {
                                                                                 viewId = R.id.txtsku;
                                                                                 EditText txtSku = (EditText)ViewFinder.findChild(root, R.id.txtsku);
                                                                                 if (txtSku != null) {
                                                                                    viewId = R.id.txttype;
                                                                                    EditText txtType = (EditText)ViewFinder.findChild(root, R.id.txttype);
                                                                                    // txttype is the last of the 27 lookups; the method
                                                                                    // returns only when it too is found.
                                                                                    if (txtType != null) {
                                                                                       // The root cast to ScrollView means a layout whose
                                                                                       // top element is another class throws
                                                                                       // ClassCastException here even when every child was
                                                                                       // found.
                                                                                       return new ManualDialogBinding((ScrollView)root, btnClose, btnColor, btnFormat, btnRead, btnReset, btnWrite, txtBedMax, txtBedMin, txtBrand, txtColor, txtDiam, txtExtMax, txtExtMin, txtLength, txtSku, txtType);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // viewId now holds the first ID whose lookup returned null; getResourceName turns it into
      // the full package:type/entry name, throwing Resources.NotFoundException if it cannot be
      // resolved.
      String resourceName = root.getResources().getResourceName(viewId);
      // The missing view is reported as a NullPointerException carrying the fixed prefix followed
      // by that name, for example the txtsku resource name if that lookup failed.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
