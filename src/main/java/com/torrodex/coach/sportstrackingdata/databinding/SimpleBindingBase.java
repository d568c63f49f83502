/*
 * Minimal data binding base that holds no views and passes 0 local observable fields to super.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

    public SimpleBindingBase(Object component, View root) {
        super(component, root, 0);
    }
}
