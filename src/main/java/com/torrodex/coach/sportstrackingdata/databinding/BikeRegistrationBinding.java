/*
 * Binds the bike registration layout, which has no variables or expressions. A static id table
 * maps seven view ids to array slots, the public constructor has mapBindings fill an eight-slot
 * array, and the private constructor hands five slots to the base class. Rebinding is tracked by
 * one dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class BikeRegistrationBinding extends BikeRegistrationBaseBinding {

  /**
   * Slot numbers start at 1 because mapBindings puts the tagged root in slot 0; title and content
   * (slots 3 and 4) get no field.
   */
  public static final SparseIntArray viewIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and
   * executeBindings brings it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.registration_bike_Button_skip, 1);
    viewIds.put(R.id.registration_bike_Button_back, 2);
    viewIds.put(R.id.registration_bike_TextView_title, 3);
    viewIds.put(R.id.registration_bike_TextView_content, 4);
    viewIds.put(R.id.registration_bike_Button_where_is_apic, 5);
    viewIds.put(R.id.registration_bike_Button_apic_manually, 6);
    viewIds.put(R.id.registration_bike_Button_scan_qrcode, 7);
  }

  public BikeRegistrationBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, null, viewIds));
  }

  private BikeRegistrationBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Argument order differs from slot order: slot 6 becomes apicManuallyButton, 2 backText, 7
    // scanQrCodeButton, 1 skipText and 5 whereIsApicLayout.
    super(_bindingComponent, _root, (MaterialButton)bindings[6], (TextView)bindings[2], (MaterialButton)bindings[7], (TextView)bindings[1], (LinearLayout)bindings[5]);
    // Views without a field are only cast to check their type.
    TextView contentText = (TextView)bindings[4];
    TextView titleText = (TextView)bindings[3];
    ((ConstraintLayout)bindings[0]).setTag(null);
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
