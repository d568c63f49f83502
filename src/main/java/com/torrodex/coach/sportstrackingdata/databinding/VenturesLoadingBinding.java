/*
 * Binds the ventures loading layout, a root ConstraintLayout with one ProgressBar and no
 * variables. The id table maps the bar to slot 1 of a two-slot array, and the base class keeps no
 * views. A single dirty flag records pending rebinds.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;

public final class VenturesLoadingBinding extends VenturesLoadingBaseBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ventures_ProgressBar_loading, 1);
  }

  public VenturesLoadingBinding(DataBindingComponent _bindingComponent, View _root) {
    // Two slots: 0 for the root, 1 for ventures_ProgressBar_loading.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, viewIds));
  }

  private VenturesLoadingBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root);
    // Views without a field are only cast to check their type.
    ProgressBar loadingBar = (ProgressBar)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // The root's layout tag has just been cleared; storing this binding under R.id.dataBinding
    // lets DataBindingUtil.getBinding return it from the root view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting the flag to 1 makes hasPendingBindings return true until executeBindings resets it
      // to 0.
      dirtyFlags = 1L;
    }
    requestRebind();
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
