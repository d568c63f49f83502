/*
 * Holds the views of a device scan layout as public final fields, set once by a subclass through
 * the constructor. The header is a nested overlay progress binding, and no observable fields are
 * tracked.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class ScanDevicesBindingBase extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final RecyclerView devicesList;
    public final OverlayProgressBinding header;
    public final AppCompatImageView icon;
    public final MaterialButton scanButton;
    public final AppCompatTextView title;

    /**
     * The two MaterialButton parameters come in order cancel, then scan; swapping them at a call
     * site would still compile.
     */
    public ScanDevicesBindingBase(Object obj, View view, OverlayProgressBinding overlayProgressBinding, AppCompatTextView appCompatTextView, MaterialButton materialButton, RecyclerView recyclerView, MaterialButton materialButton2, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.header = overlayProgressBinding;
        this.title = appCompatTextView;
        this.cancelButton = materialButton;
        this.devicesList = recyclerView;
        this.scanButton = materialButton2;
        this.icon = appCompatImageView;
    }
}
