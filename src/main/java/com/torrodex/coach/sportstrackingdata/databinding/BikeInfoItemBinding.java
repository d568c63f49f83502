/*
 * Binds one bike info row built from bike_info_item: title, value and bottom separator. The
 * constructor maps the root into a four-slot array, hands the views to BikeInfoBaseBinding and
 * stores itself on the root under R.id.dataBinding. The layout has no variables or observed
 * fields, so a rebind only clears dirtyFlags.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.ebike.R;

public final class BikeInfoItemBinding extends BikeInfoBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.tvBikeInfoTitle, 1);
      sViewsWithIds.put(R.id.tvBikeInfoValue, 2);
      sViewsWithIds.put(R.id.vBottomSeparator, 3);
   }

   public BikeInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   // Index 0 holds the root view, the others follow sViewsWithIds.
   private BikeInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the ConstraintLayout root itself, so rootLayout and root are the same view.
      super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3]);
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // dirtyFlags is -1 here; this sets it to 1 and queues executeBindings, which brings it back
      // to 0.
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

   /** Inflates one bike info row (bike_info_item) into its data binding. */
   public static BikeInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false, the row is not added to root; as with LayoutInflater, root then
      // only supplies layout params.
      return inflateInternal(inflater, R.layout.bike_info_item, root, attachToRoot, null);
   }
}
