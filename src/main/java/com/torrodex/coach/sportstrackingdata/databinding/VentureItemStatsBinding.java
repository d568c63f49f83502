/*
 * Binds one venture stat row. The public constructor has mapBindings fill a five-slot array, with
 * the root in slot 0 and four ids after it. The icon, title and value views go to
 * StatsItemBaseBinding, and the binding stores itself on the root under R.id.dataBinding. The
 * layout has no variables or observed fields, so the only state is dirtyFlags: invalidateAll sets
 * 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings tests for
 * non-zero.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.ebike.R;

public final class VentureItemStatsBinding extends StatsItemBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll narrows it to 1.
    */
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.venture_item_stats_ImageView_icon, 1);
      sViewsWithIds.put(R.id.venture_item_stats_TextView_title, 2);
      sViewsWithIds.put(R.id.venture_item_stats_TextView_value, 3);
      // The separator takes slot 4, so mapBindings needs an array of 5; the separator is found but
      // not passed to StatsItemBaseBinding.
      sViewsWithIds.put(R.id.venture_item_stats_View_separator, 4);
   }

   public VentureItemStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private VentureItemStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
