/*
 * Binds the equipment card layout, which has no variables. Twenty-two view ids map to slots 1 to
 * 22, and mapBindings fills a 23-slot array with the root in slot 0. Fourteen slots become base
 * class fields and eight more are only type-checked. A single dirty flag, set to 1 by
 * invalidateAll and cleared by executeBindings, is all hasPendingBindings reports.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class EquipmentCardBinding extends EquipmentCardBaseBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    // Slots must stay unique and below the 23 given to mapBindings; adding an id means raising
    // that count too.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.noEquipmentCardItem, 1);
    viewIds.put(R.id.noEquipmentTitle, 2);
    viewIds.put(R.id.noEquipmentDescription, 3);
    viewIds.put(R.id.pairDevice, 4);
    viewIds.put(R.id.equipmentCardItem, 5);
    viewIds.put(R.id.connexionStateText, 6);
    viewIds.put(R.id.connexionStateIcon, 7);
    viewIds.put(R.id.imgEquipmentType, 8);
    viewIds.put(R.id.equipmentInformation, 9);
    viewIds.put(R.id.equipmentNameText, 10);
    viewIds.put(R.id.batteryText, 11);
    viewIds.put(R.id.btnConnectDevice, 12);
    viewIds.put(R.id.btnUpdateAvailable, 13);
    viewIds.put(R.id.btnRegisterDevice, 14);
    viewIds.put(R.id.connectScanningProgress, 15);
    viewIds.put(R.id.connectScanningProgressIcon, 16);
    viewIds.put(R.id.equipmentCardSeparator, 17);
    viewIds.put(R.id.equipmentCardDiagnostic, 18);
    viewIds.put(R.id.diagnosticIcon, 19);
    viewIds.put(R.id.diagnosticText, 20);
    viewIds.put(R.id.diagnosticActionIcon, 21);
    viewIds.put(R.id.equipmentCardMenu, 22);
  }

  public EquipmentCardBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 23, null, viewIds));
  }

  private EquipmentCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slots are passed in parameter order, not slot order: for example, btnRegisterDevice at slot
    // 14 goes before btnUpdateAvailable at slot 13, and noEquipmentCardItem at slot 1 is the
    // thirteenth argument.
    super(_bindingComponent, _root, (AppCompatTextView)bindings[11], (MaterialButton)bindings[12], (MaterialButton)bindings[14], (MaterialButton)bindings[13], (LinearLayoutCompat)bindings[15], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[7], (AppCompatTextView)bindings[6], (CardView)bindings[5], (AppCompatImageView)bindings[22], (AppCompatTextView)bindings[10], (AppCompatImageView)bindings[8], (CardView)bindings[1], (MaterialButton)bindings[4]);
    // Views without a field are only cast to check their type.
    AppCompatImageView diagnosticActionIcon = (AppCompatImageView)bindings[21];
    // If a view in slot 2, 3, 9 or 17 to 21 has a class other than the one cast here, construction
    // fails with ClassCastException.
    AppCompatImageView diagnosticIcon = (AppCompatImageView)bindings[19];
    AppCompatTextView diagnosticText = (AppCompatTextView)bindings[20];
    ConstraintLayout diagnosticLayout = (ConstraintLayout)bindings[18];
    // The separator is cast only to View, so any view type passes.
    View separator = (View)bindings[17];
    LinearLayout equipmentInformation = (LinearLayout)bindings[9];
    AppCompatTextView noEquipmentDescription = (AppCompatTextView)bindings[3];
    AppCompatTextView noEquipmentTitle = (AppCompatTextView)bindings[2];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // The root's layout tag has just been cleared; tagging the root with this binding under
    // R.id.dataBinding lets DataBindingUtil.getBinding return it from the view.
    _root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty so the first scheduled pass runs executeBindings, which here only
    // clears the flag.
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
