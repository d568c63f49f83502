/*
 * Binds a layout of six named views under a ConstraintLayout root, with no variables, so binding
 * work is just one dirty flag. The public constructor maps the views by id. The private one tags
 * the root view with this binding and schedules a first pass through invalidateAll.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;

public final class ProfileItemBinding extends PlainBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * these ids start at 1.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.profileCardItem, 1);
        sparseIntArray.put(R.id.profileItem, 2);
        sparseIntArray.put(R.id.profileIcon, 3);
        sparseIntArray.put(R.id.profileNameText, 4);
        sparseIntArray.put(R.id.profileActionIcon, 5);
        sparseIntArray.put(R.id.btnProfileLogout, 6);
    }

    public ProfileItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at index 0 plus the six ids in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // Receives the views already mapped from the layout, indexed as in viewIds
    private ProfileItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // All bits set marks everything dirty until invalidateAll below sets it to 1.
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
        // The flag is set before the rebind is requested, so hasPendingBindings reports true until
        // executeBindings runs.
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
