package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon, a label and their constraint-layout root as a view binding. It has no lookup
 * factory, so callers pass in views they have already found, with the root given last to the
 * constructor.
 */
public final class ImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  public ImageTextBinding(ImageView icon, TextView label,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
