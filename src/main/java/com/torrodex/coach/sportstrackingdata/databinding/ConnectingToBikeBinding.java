/*
 * Binds the connecting-to-bike layout. mapBindings fills a six-slot array, and the cancel button,
 * root layout and status text go to ConnectingBaseBinding. The binding then registers itself on
 * its root. Without variables or observed fields, rebinding only moves dirtyFlags between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ConnectingToBikeBinding extends ConnectingBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.tvConnectingTitle, 1);
      sViewsWithIds.put(R.id.tvConnectingDescription, 2);
      sViewsWithIds.put(R.id.progress_bar, 3);
      sViewsWithIds.put(R.id.tvConnectingToBike, 4);
      sViewsWithIds.put(R.id.btnCancel, 5);
   }

   public ConnectingToBikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private ConnectingToBikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root, so contentLayout is the root view itself; the title, description and
      // progress bar in slots 1 to 3 are found but not passed.
      super(bindingComponent, root, (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4]);
      // This is the same view as root, cleared through the field rather than the array.
      this.contentLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Leaves dirtyFlags at 1, replacing the -1 set by the field initializer.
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
