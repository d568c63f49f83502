/*
 * Binds the pairing helper layout, which has no variables, onto ActionPanelBaseBinding. Seven view
 * ids map to slots 1 to 7 of an eight-slot array that mapBindings fills with the root in slot 0.
 * Five slots go to the base constructor and three more are only type-checked. Rebinding is one
 * dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingHelperBinding2 extends ActionPanelBaseBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.pairingHelperContent, 1);
    viewIds.put(R.id.imgPairingHelperSlider, 2);
    viewIds.put(R.id.pairingHelperContentTitle, 3);
    viewIds.put(R.id.pairingHelperContentText, 4);
    viewIds.put(R.id.imgPairingHelperContent, 5);
    viewIds.put(R.id.pairingHelperContentTextSecond, 6);
    viewIds.put(R.id.btnPairingHelperBack, 7);
  }

  public PairingHelperBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, null, viewIds));
  }

  private PairingHelperBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Argument order is slot 7 (btnPairingHelperBack), then text slots 4, 6 and 3, then the root
    // from slot 0 cast to LinearLayoutCompat, so this layout's root must be a LinearLayoutCompat.
    super(_bindingComponent, _root, (MaterialButton)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3], (LinearLayoutCompat)bindings[0]);
    // Views without a field are only cast to check their type.
    AppCompatImageView contentImage = (AppCompatImageView)bindings[5];
    AppCompatImageView sliderImage = (AppCompatImageView)bindings[2];
    ConstraintLayout contentLayout = (ConstraintLayout)bindings[1];
    // panelActions, declared in the base class, has its tag cleared before the binding is stored
    // on the root.
    panelActions.setTag(null);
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
