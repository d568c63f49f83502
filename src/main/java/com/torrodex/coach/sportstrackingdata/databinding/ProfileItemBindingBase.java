/*
 * Supplies a ViewDataBinding base that declares zero local observable fields and adds no views.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBindingBase extends ViewDataBinding {
    public ProfileItemBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
