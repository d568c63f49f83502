/*
 * Binds the pairing tutorial layout, which has no variables. Five view ids map to slots 1 to 5,
 * mapBindings fills a six-slot array with the root in slot 0, and the base class keeps the back
 * row (slot 2) and the root (slot 0). The other four views, including a FragmentContainerView at
 * slot 5, are only cast; one dirty flag tracks pending rebinds.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;

public final class PairingTutorialBinding extends PairingTutorialBaseBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.pairingTutorialHeader, 1);
    viewIds.put(R.id.pairingTutorialBack, 2);
    viewIds.put(R.id.pairingTutorialIcon, 3);
    viewIds.put(R.id.pairingTutorialTitle, 4);
    viewIds.put(R.id.pairingTutorialContent, 5);
  }

  public PairingTutorialBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, viewIds));
  }

  private PairingTutorialBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // firstLayout is slot 2 (pairingTutorialBack) and secondLayout is slot 0, the root, which is
    // why the tag cleared below is secondLayout's.
    super(_bindingComponent, _root, (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[0]);
    // Views without a field are only cast to check their type.
    FragmentContainerView contentContainer = (FragmentContainerView)bindings[5];
    ConstraintLayout headerLayout = (ConstraintLayout)bindings[1];
    AppCompatImageView iconImage = (AppCompatImageView)bindings[3];
    AppCompatTextView titleText = (AppCompatTextView)bindings[4];
    secondLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs and zeroes the flag.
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
