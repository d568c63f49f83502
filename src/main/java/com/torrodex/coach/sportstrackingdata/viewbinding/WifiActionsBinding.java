/*
 * Holds a row's root ConstraintLayout with its primary and ghost large buttons, and returns the
 * root from getRoot(). There is no lookup method, so callers construct it from views they found
 * themselves.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.buttons.VitaminGhostLargeButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

public final class WifiActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VitaminGhostLargeButton ghostButton;

  @NonNull
  public final VitaminPrimaryLargeButton primaryButton;

  /**
   * Arguments come primary first, then ghost, while the fields are declared ghost first, so match
   * them by type when calling.
   */
  public WifiActionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final VitaminPrimaryLargeButton primaryButton,
      @NonNull final VitaminGhostLargeButton ghostButton) {
    this.rootView = rootView;
    this.ghostButton = ghostButton;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
