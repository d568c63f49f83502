/*
 * View binding whose root is a single FragmentContainerView; the constructor stores it and getRoot
 * returns that same view.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding2 implements ViewBinding {

  public final FragmentContainerView rootView;

  public FragmentContainerBinding2(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
