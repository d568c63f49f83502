/*
 * Binds the loading and success layout, which has no variables. Five view ids map to slots 1 to 5,
 * mapBindings fills a six-slot array with the root in slot 0, and four slots go to the base class
 * fields. A single dirty flag, set by invalidateAll and cleared by executeBindings, is what
 * hasPendingBindings reports.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;

public final class BikeRegistrationLoadingBinding extends BikeRegistrationLoadingBaseBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.registration_bike_loading_and_success_root, 1);
    viewIds.put(R.id.registration_bike_ImageView_success, 2);
    viewIds.put(R.id.registration_bike_ProgressBarr_loader, 3);
    viewIds.put(R.id.registration_bike_TextView_loading_and_success_title, 4);
    viewIds.put(R.id.registration_bike_TextView_loading_and_success_content, 5);
  }

  public BikeRegistrationLoadingBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, viewIds));
  }

  private BikeRegistrationLoadingBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Title is slot 4 and content is slot 5, but contentText is passed before titleText, so these
    // casts must follow the base constructor's parameter order rather than the slot order.
    super(_bindingComponent, _root, (AppCompatImageView)bindings[2], (ProgressBar)bindings[3], (TextView)bindings[5], (TextView)bindings[4]);
    // Views without a field are only cast to check their type.
    ConstraintLayout loadingAndSuccessRoot = (ConstraintLayout)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // The root's layout tag has just been cleared; storing the binding under R.id.dataBinding lets
    // DataBindingUtil.getBinding find this object from the root view.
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
