/*
 * Holds the success screen's root ConstraintLayout and a button container, and returns the root
 * from getRoot(). It has no lookup, so callers build it from views they already found.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

public final class WifiSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  public WifiSuccessBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final VitaminPrimaryLargeButton button,
      @NonNull final ConstraintLayout buttonContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
