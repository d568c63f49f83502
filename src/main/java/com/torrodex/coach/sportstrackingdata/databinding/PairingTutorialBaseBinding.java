/*
 * Abstract data binding holder for two ConstraintLayouts kept as public final fields.
 * getPairingTutorialBack returns firstLayout, and PairingTutorialBinding fills both fields,
 * putting the layout root in secondLayout.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PairingTutorialBaseBinding extends ViewDataBinding {

  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;

  public PairingTutorialBaseBinding(Object _bindingComponent, View _root, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout) {
    // Zero local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

    /**
     * Name the pairing tutorial uses for its back row.
     */
    public ConstraintLayout getPairingTutorialBack() {
        return firstLayout;
    }
}
