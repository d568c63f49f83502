/*
 * Abstract data binding base with no view fields; it passes zero local fields, so it tracks
 * nothing observable.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {

  public PlainBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
