/*
 * View binding holding a root FragmentContainerView and a second one, contentContainer. The
 * constructor stores both and getRoot returns rootView, so callers reach the other container
 * through its field.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainersBinding3 implements ViewBinding {

  public final FragmentContainerView rootView;

  public final FragmentContainerView contentContainer;

  public FragmentContainersBinding3(FragmentContainerView rootView,
      FragmentContainerView contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
