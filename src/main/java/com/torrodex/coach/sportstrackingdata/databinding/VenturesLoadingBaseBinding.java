/*
 * Abstract data binding base that declares no view fields and tracks no observable local fields,
 * passing zero to ViewDataBinding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VenturesLoadingBaseBinding extends ViewDataBinding {

  public VenturesLoadingBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
