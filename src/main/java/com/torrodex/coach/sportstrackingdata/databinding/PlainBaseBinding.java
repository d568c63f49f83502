package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;

/**
 * Base binding with no view fields and no includes.
 */
public abstract class PlainBaseBinding extends BindingInflater {

  public PlainBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
