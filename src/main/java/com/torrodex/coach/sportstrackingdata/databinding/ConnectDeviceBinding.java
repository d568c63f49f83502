/*
 * Binds the connect-device layout. The public constructor lets mapBindings fill a ten-slot array,
 * with the root in slot 0 and the nine ids below in their slots. The private constructor passes
 * six of those views to ConnectDeviceBaseBinding, tags the root with this binding and invalidates.
 * With no variables or observed fields, dirtyFlags is the only state: invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports a non-zero
 * value.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ConnectDeviceBinding extends ConnectDeviceBaseBinding {
   /**
    * Slots run from 1 to 9, one below the array size of 10 passed to mapBindings; a new id needs
    * both a slot here and a larger size.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.connectDeviceTitle, 1);
      sViewsWithIds.put(R.id.connectDeviceContent, 2);
      sViewsWithIds.put(R.id.connectDeviceErrorGroup, 3);
      sViewsWithIds.put(R.id.btnConnectDeviceRetry, 4);
      sViewsWithIds.put(R.id.connectDeviceProgressRoot, 5);
      sViewsWithIds.put(R.id.connectDeviceProgressIcon, 6);
      sViewsWithIds.put(R.id.connectLoaderText, 7);
      sViewsWithIds.put(R.id.connectDeviceErrorTextView, 8);
      sViewsWithIds.put(R.id.imgConnectDeviceType, 9);
   }

   public ConnectDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private ConnectDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the base order, not slot order: 4 retry button, 3 error group, 6
      // progress icon, 5 progress root, 7 loader text, 9 type image; slots 1, 2 and 8 are not
      // passed.
      super(bindingComponent, root, (MaterialButton) bindings[4], (Group) bindings[3], (AppCompatImageView) bindings[6], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[9]);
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
