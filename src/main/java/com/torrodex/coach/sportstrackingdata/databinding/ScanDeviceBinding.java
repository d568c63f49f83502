/*
 * Binds a layout of six named views under a ConstraintLayout root and hands three of them to the
 * base class: the cancel button and two image views. The layout has no variables. A binding pass
 * only clears a dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ScanDeviceBinding extends DeviceListBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.scanDeviceTitle, 1);
        sparseIntArray.put(R.id.scanDeviceContent, 2);
        sparseIntArray.put(R.id.btnScanDeviceCancel, 3);
        sparseIntArray.put(R.id.scanDeviceProgressRoot, 4);
        sparseIntArray.put(R.id.scanDeviceProgressIcon, 5);
        sparseIntArray.put(R.id.imgScanDeviceType, 6);
    }

    public ScanDeviceBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: index 0 is the root, and 1 to 6 follow viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // Receives the views already mapped from the layout, indexed as in viewIds
    private ScanDeviceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6 is the device type image and slot 5 the progress icon. Both are
        // AppCompatImageView, so swapping them would still compile. Slots 1, 2 and 4 are not kept.
        super(bindingComponent, view, (MaterialButton) bindings[3], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
