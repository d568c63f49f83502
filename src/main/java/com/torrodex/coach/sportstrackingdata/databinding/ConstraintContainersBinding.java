/*
 * View binding for a ConstraintLayout holding a header and a footer container. bind looks up both
 * by id under a given root and builds the holder, and getRoot hands back that root.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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

  /** Binds the equipment menu layout; a missing container throws with its resource name. */
  public static ConstraintContainersBinding bind(View rootView) {
    // Footer is checked before header, so when both are absent the exception names footerLayout.
    ConstraintLayout footerLayout = rootView.findViewById(com.torrodex.ebike.R.id.footerLayout);
    if (footerLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(com.torrodex.ebike.R.id.footerLayout)));
    }
    ConstraintLayout headerLayout = rootView.findViewById(com.torrodex.ebike.R.id.headerLayout);
    if (headerLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(com.torrodex.ebike.R.id.headerLayout)));
    }
    // The root must itself be a ConstraintLayout; any other view type makes this cast throw
    // ClassCastException after both lookups succeed.
    return new ConstraintContainersBinding((ConstraintLayout) rootView, footerLayout, headerLayout);
  }
}
