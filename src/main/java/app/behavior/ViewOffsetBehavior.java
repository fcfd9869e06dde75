/*
 * Lays out a CoordinatorLayout child and then records its resulting top and left in a
 * ViewOffsetHelper, which is created on the first layout pass and reused on later ones.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.ViewOffsetHelper;

import app.compat.ViewOffsets;

import app.coordinator.BaseBehavior;

public abstract class ViewOffsetBehavior extends BaseBehavior {
   public ViewOffsetHelper offsetHelper;

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      this.layoutChild(parent, child, layoutDirection);
      if (this.offsetHelper == null) {
         this.offsetHelper = new ViewOffsetHelper(child);
      }

      ViewOffsetHelper helper = this.offsetHelper;
      helper.layoutTop = helper.view.getTop();
      helper.layoutLeft = helper.view.getLeft();
      // Move the view back by its distance from the recorded layout position.
      ViewOffsets.offsetTopAndBottom(helper.view, -(helper.view.getTop() - helper.layoutTop));
      ViewOffsets.offsetLeftAndRight(helper.view, -(helper.view.getLeft() - helper.layoutLeft));
      return true;
   }

   /**
    * Runs before the position is recorded, so an override that places the child elsewhere changes
    * what is stored; the default defers to the parent's standard child layout.
    */
   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
   }
}
