/*
 * Holds two FragmentContainerView fields in a view binding, set once by the constructor; getRoot
 * returns root, never secondaryContainer.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainersBinding2 implements androidx.viewbinding.ViewBinding {
   public final FragmentContainerView root;
   public final FragmentContainerView secondaryContainer;

   public FragmentContainersBinding2(FragmentContainerView root, FragmentContainerView secondaryContainer) {
      this.root = root;
      this.secondaryContainer = secondaryContainer;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
