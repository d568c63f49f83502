/*
 * Binds a layout of four named views under a ConstraintLayout root, keeping none of them as fields
 * and declaring no variables. Construction maps the views, tags the root view with this binding
 * and calls invalidateAll. That call sets a dirty flag, which executeBindings clears.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;

public final class ScanDeviceItemBinding extends ScanDeviceItemBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.scanDeviceItemIcon, 1);
        sparseIntArray.put(R.id.scanDeviceItemContent, 2);
        sparseIntArray.put(R.id.scanDeviceItemName, 3);
        sparseIntArray.put(R.id.scanDeviceItemSelector, 4);
    }

    public ScanDeviceItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and ids 1 to 4 from viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    // Receives the views already mapped from the layout, indexed as in viewIds
    private ScanDeviceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // None of the mapped child views are passed on, so callers reach them only through the
        // root view.
        super(bindingComponent, view);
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
        // The flag is set before the base class is asked to schedule executeBindings, so
        // hasPendingBindings reports true until that pass runs.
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
