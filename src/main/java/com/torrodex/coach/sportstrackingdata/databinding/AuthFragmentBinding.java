/*
 * Binds the authentication screen's views to a data binding object. The public constructor has
 * mapBindings scan the root once into an eight-slot array keyed by sViewsWithIds. The private
 * constructor passes six of those views to MainTabsBindingBase, with the overlay include wrapped
 * in its own binding. The layout has no variables or observed fields, so rebinding only moves
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0,
 * and hasPendingBindings reports a non-zero value.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class AuthFragmentBinding extends MainTabsBindingBase {
   /**
    * Maps each view id to its slot in the mapBindings array; every slot number must stay below the
    * array size of 8 passed to mapBindings.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.progressOverlay, 1);
      sViewsWithIds.put(R.id.authFragmentRoot, 2);
      sViewsWithIds.put(R.id.authFragmentImg, 3);
      sViewsWithIds.put(R.id.viewPagerAuth, 4);
      sViewsWithIds.put(R.id.tabSelectorAuth, 5);
      sViewsWithIds.put(R.id.actionButtonAuth, 6);
      sViewsWithIds.put(R.id.helpButtonAuth, 7);
   }

   public AuthFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private AuthFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The overlay is wrapped only when its view was found, otherwise the base gets null; slot 2,
      // authFragmentRoot, is found but not passed on.
      super(bindingComponent, root, (MaterialButton) bindings[6], (AppCompatImageView) bindings[3], (MaterialButton) bindings[7],
            bindings[1] != null ? OverlayProgressBinding.bind((View) bindings[1]) : null, (TabLayout) bindings[5],
            (ViewPager2) bindings[4]);
      ((FrameLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The field initializer has set dirtyFlags to -1 by now; this leaves it at 1 with a rebind
      // queued.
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
