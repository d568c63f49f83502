/*
 * Holds two text views and their constraint-layout root as a view binding. There is no inflate or
 * bind factory, so whoever builds it supplies views already found, and getRoot() returns the root
 * passed in.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
