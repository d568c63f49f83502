/*
 * Binds the device completion layout. The public constructor has mapBindings fill an eight-slot
 * array, with the root in slot 0 and seven ids after it. The private constructor passes five views
 * to DeviceCompletionBaseBinding and stores itself on the root under R.id.dataBinding. The layout
 * has no variables or observed fields, so invalidateAll sets dirtyFlags to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings checks for non-zero.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class DeviceCompletionFragmentBinding extends DeviceCompletionBaseBinding {
   /**
    * Eight-slot array: the root plus seven ids; deviceNameRoot in slot 4 and deviceSuccessIcon in
    * slot 6 are found but not passed to the base.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.deviceCompletionTitle, 1);
      sViewsWithIds.put(R.id.deviceCompletionContent, 2);
      sViewsWithIds.put(R.id.btnDeviceCompletion, 3);
      sViewsWithIds.put(R.id.deviceNameRoot, 4);
      sViewsWithIds.put(R.id.deviceNameText, 5);
      sViewsWithIds.put(R.id.deviceSuccessIcon, 6);
      sViewsWithIds.put(R.id.imgDeviceCompletion, 7);
   }

   public DeviceCompletionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private DeviceCompletionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments by slot: 3 button, 2 content, 1 title, 5 device name, 7 image, matching the
      // base's content-title-name order.
      super(bindingComponent, root, (MaterialButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[7]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the initial -1 in dirtyFlags with 1 and queues a rebind.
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
