/*
 * View binding that holds a ConstraintLayout root, a confirm button and an image. The constructor
 * stores them and getRoot returns the root, so callers attach rootView and reach the two child
 * views through the fields.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonImageBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final MaterialButton confirmButton;

  public final ImageView illustrationImage;

  public ConstraintButtonImageBinding(ConstraintLayout rootView,
      MaterialButton confirmButton, ImageView illustrationImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.illustrationImage = illustrationImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
