package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding holding header and footer containers under a ConstraintLayout root.
 */
public final class ConstraintContainersBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public ConstraintContainersBinding(ConstraintLayout rootView,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
