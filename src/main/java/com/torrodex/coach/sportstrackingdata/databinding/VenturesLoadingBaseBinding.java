package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;

/**
 * Base binding for the ventures loading layout, with no view fields.
 */
public abstract class VenturesLoadingBaseBinding extends BindingInflater {

  public VenturesLoadingBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
