package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.n_2;

import app.compat.ViewOffsets;

import app.coordinator.BaseBehavior;

public abstract class ViewOffsetBehavior extends BaseBehavior {
   public n_2 offsetHelper;

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int i) {
      // Lay the child out first, so the top and left recorded next come from this layout pass.
      this.layoutChild(parent, child, i);
      // The helper is built once, from the first child laid out, and is kept for later passes.
      if (this.offsetHelper == null) {
         this.offsetHelper = new n_2(child);
      }

      n_2 helper = this.offsetHelper;
      View layoutTop = (View)helper.a;
      helper.b = layoutTop.getTop();
      helper.c = layoutTop.getLeft();
      // Move the view back by its distance from the recorded layout position.
      n_2 current = this.offsetHelper;
      View target = (View)current.a;
      ViewOffsets.offsetTopAndBottom(target, 0 - (target.getTop() - current.b));
      ViewOffsets.offsetLeftAndRight(target, 0 - (target.getLeft() - current.c));
      return true;
   }

   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.q(child, layoutDirection);
   }
}
