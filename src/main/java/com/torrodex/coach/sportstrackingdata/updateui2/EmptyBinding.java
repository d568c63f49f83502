/*
 * Wraps a ConstraintLayout that the caller has already inflated or found, and exposes it through
 * getRoot; callers build it directly with the constructor, as it has no lookup logic.
 */
package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public EmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
