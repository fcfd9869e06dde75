/*
 * Gives typed access to the widgets of the add dialog layout, built through the static inflate
 * method. inflate creates the view tree and looks up each required child by ID one after another.
 * At the first lookup that returns null it stops and throws with that view's resource name. Labels
 * and the two border views are only checked for presence, while the remaining widgets and the root
 * go to the constructor, so every widget field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import braverio.acerfid.R;

import app.views.ViewFinder;

/**
 * Public final fields let callers use the widgets directly, and a binding keeps pointing at the
 * one view tree it was inflated from.
 */
public final class AddDialogBinding {
   public final ScrollView root;
   public final Button btnClose;
   public final ImageView btnHelp;
   public final Button btnSave;
   public final CheckBox chkVendor;
   public final TextView lblTitle;
   public final EditText txtBedMax;
   public final EditText txtBedMin;
   public final EditText txtExtMax;
   public final EditText txtExtMin;
   public final EditText txtSerial;
   public final EditText txtVendor;
   public final Spinner typeSpinner;
   public final Spinner vendorSpinner;

   /**
    * Stores the views as given with no checks of its own; inflate passes only views it has already
    * tested for null.
    */
   public AddDialogBinding(ScrollView root, Button btnClose, ImageView btnHelp, Button btnSave, CheckBox chkVendor, TextView lblTitle, EditText txtBedMax, EditText txtBedMin, EditText txtExtMax, EditText txtExtMin, EditText txtSerial, EditText txtVendor, Spinner typeSpinner, Spinner vendorSpinner) {
      this.root = root;
      this.btnClose = btnClose;
      this.btnHelp = btnHelp;
      this.btnSave = btnSave;
      this.chkVendor = chkVendor;
      this.lblTitle = lblTitle;
      this.txtBedMax = txtBedMax;
      this.txtBedMin = txtBedMin;
      this.txtExtMax = txtExtMax;
      this.txtExtMin = txtExtMin;
      this.txtSerial = txtSerial;
      this.txtVendor = txtVendor;
      this.typeSpinner = typeSpinner;
      this.vendorSpinner = vendorSpinner;
   }

   /**
    * The lookups run in a fixed sequence of 22 IDs, and that order decides which ID an error
    * names: if btncls and btnhlp are found but btnsave is not, viewId is R.id.btnsave when control
    * falls out of the nested ifs, so the exception names that resource.
    */
   public static AddDialogBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false returns the layout root detached, and the root
      // element's layout attributes are not applied against any parent; whoever shows the dialog
      // must attach it.
      View root = inflater.inflate(R.layout.add_dialog, null, false);
      // viewId holds the view being looked up, so a missing one can be reported.
      int viewId = R.id.btncls;
      // Each cast assumes the layout declares that widget class; a view with the right ID but
      // another class fails here with ClassCastException instead of the missing-view error.
      Button btnClose = (Button)ViewFinder.findChild(root, R.id.btncls);
      if (btnClose != null) {
         viewId = R.id.btnhlp;
         ImageView btnHelp = (ImageView)ViewFinder.findChild(root, R.id.btnhlp);
         if (btnHelp != null) {
            viewId = R.id.btnsave;
            Button btnSave = (Button)ViewFinder.findChild(root, R.id.btnsave);
            if (btnSave != null) {
               viewId = R.id.chkvendor;
               CheckBox chkVendor = (CheckBox)ViewFinder.findChild(root, R.id.chkvendor);
               if (chkVendor != null) {
                  viewId = R.id.lblbedmax;
                  // Labels only have to exist; the reference is dropped, so the binding offers no
                  // access to them.
                  if ((TextView)ViewFinder.findChild(root, R.id.lblbedmax) != null) {
                     viewId = R.id.lblbedmin;
                     if ((TextView)ViewFinder.findChild(root, R.id.lblbedmin) != null) {
                        viewId = R.id.lblextmax;
                        if ((TextView)ViewFinder.findChild(root, R.id.lblextmax) != null) {
                           viewId = R.id.lblextmin;
                           if ((TextView)ViewFinder.findChild(root, R.id.lblextmin) != null) {
                              viewId = R.id.lblserial;
                              if ((TextView)ViewFinder.findChild(root, R.id.lblserial) != null) {
                                 viewId = R.id.lbltitle;
                                 // Of the eight labels checked, lblTitle is the only one kept as a
                                 // field.
                                 TextView lblTitle = (TextView)ViewFinder.findChild(root, R.id.lbltitle);
                                 if (lblTitle != null) {
                                    viewId = R.id.lbltype;
                                    if ((TextView)ViewFinder.findChild(root, R.id.lbltype) != null) {
                                       viewId = R.id.lblvendor;
                                       if ((TextView)ViewFinder.findChild(root, R.id.lblvendor) != null) {
                                          viewId = R.id.txtbedmax;
                                          EditText txtBedMax = (EditText)ViewFinder.findChild(root, R.id.txtbedmax);
                                          if (txtBedMax != null) {
                                             viewId = R.id.txtbedmin;
                                             EditText txtBedMin = (EditText)ViewFinder.findChild(root, R.id.txtbedmin);
                                             if (txtBedMin != null) {
                                                viewId = R.id.txtextmax;
                                                EditText txtExtMax = (EditText)ViewFinder.findChild(root, R.id.txtextmax);
                                                if (txtExtMax != null) {
                                                   viewId = R.id.txtextmin;
                                                   EditText txtExtMin = (EditText)ViewFinder.findChild(root, R.id.txtextmin);
                                                   if (txtExtMin != null) {
                                                      viewId = R.id.txtserial;
                                                      EditText txtSerial = (EditText)ViewFinder.findChild(root, R.id.txtserial);
                                                      if (txtSerial != null) {
                                                         viewId = R.id.txtvendor;
                                                         EditText txtVendor = (EditText)ViewFinder.findChild(root, R.id.txtvendor);
                                                         if (txtVendor != null) {
                                                            viewId = R.id.type;
                                                            Spinner typeSpinner = (Spinner)ViewFinder.findChild(root, R.id.type);
                                                            if (typeSpinner != null) {
                                                               viewId = R.id.typeborder;
                                                               // No cast is applied, so any view class with this ID
                                                               // passes; like the labels and vendorborder, it is
                                                               // checked but not stored.
                                                               if (ViewFinder.findChild(root, R.id.typeborder) != null) {
                                                                  viewId = R.id.vendor;
                                                                  Spinner vendorSpinner = (Spinner)ViewFinder.findChild(root, R.id.vendor);
                                                                  if (vendorSpinner != null) {
                                                                     viewId = R.id.vendorborder;
                                                                     if (ViewFinder.findChild(root, R.id.vendorborder) != null) {
                                                                        // Reached only after all 22 lookups succeed; root is
                                                                        // cast to ScrollView, so a layout whose top element
                                                                        // is some other class throws ClassCastException even
                                                                        // with every child present.
                                                                        return new AddDialogBinding((ScrollView)root, btnClose, btnHelp, btnSave, chkVendor, lblTitle, txtBedMax, txtBedMin, txtExtMax, txtExtMin, txtSerial, txtVendor, typeSpinner, vendorSpinner);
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

      // getResourceName yields the full package:type/entry name for the first missing ID and
      // throws Resources.NotFoundException if that ID cannot be resolved.
      String resourceName = root.getResources().getResourceName(viewId);
      // The absence is reported as a NullPointerException whose message is the fixed prefix joined
      // to that name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
