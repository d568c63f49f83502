/*
 * Supplies a ViewDataBinding base with zero local observable fields for ScanDeviceItemBinding.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScanDeviceItemBindingBase extends ViewDataBinding {
    public ScanDeviceItemBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
