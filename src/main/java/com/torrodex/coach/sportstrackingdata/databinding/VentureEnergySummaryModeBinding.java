/*
 * Binds a two-text row of the energy summary: mode name and value. mapBindings fills a three-slot
 * array, the two text views go to TwoTextViewBindingBase in name-then-value order, and the binding
 * tags its root. Without variables or observed fields, rebinding only moves dirtyFlags from 1, set
 * by invalidateAll, to 0 in executeBindings.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.torrodex.ebike.R;

public final class VentureEnergySummaryModeBinding extends TwoTextViewBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.venture_energy_summary_mode_TextView_name, 1);
      sViewsWithIds.put(R.id.venture_energy_summary_mode_TextView_value, 2);
   }

   public VentureEnergySummaryModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private VentureEnergySummaryModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the name view and slot 2 the value view; swapping the arguments compiles but
      // reverses them.
      super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Moves dirtyFlags from the initial -1 to 1 and queues a rebind.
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
