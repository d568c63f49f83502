/*
 * Wraps a constraint-layout root and its secondary and primary large buttons, so callers use typed
 * fields instead of repeated view lookups. The static bind() builds the binding from a row that
 * has already been inflated. getRoot() returns the root for attaching.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

public final class ButtonsLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final VitaminSecondaryLargeButton secondaryButton;

  public final VitaminPrimaryLargeButton primaryButton;

  public ButtonsLayoutBinding(ConstraintLayout rootView,
      VitaminSecondaryLargeButton secondaryButton,
      VitaminPrimaryLargeButton primaryButton) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated care_buttons_item row; the first button missing throws with its resource
   * name.
   */
  public static ButtonsLayoutBinding bind(View rootView) {
    // id is reassigned before each lookup, so the throw below names whichever lookup failed. The
    // primary button is searched only after the secondary was found.
    int id = R.id.secondaryButton;
    VitaminSecondaryLargeButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton != null) {
      id = R.id.primaryButton;
      VitaminPrimaryLargeButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton != null) {
        // The cast assumes the bound view is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ButtonsLayoutBinding((ConstraintLayout) rootView, secondaryButton, primaryButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
