/*
 * Holds the root ConstraintLayout of the password-update row and its title text. It has no lookup
 * of its own, so WifiCurrentSettingsBinding.inflate finds the views and calls the constructor.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PasswordUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public PasswordUpdateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
