/*
 * Binds a layout with no ids or includes. mapBindings gets one slot and null tables, so only the
 * root ConstraintLayout is mapped and nothing else is kept. The instance-locked dirtyFlags word is
 * the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class SingleLayoutBinding extends SimpleBindingBase {

    public long dirtyFlags;

    public SingleLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private SingleLayoutBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);

        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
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
