/*
 * Builds the common error binding from an inflated view and tracks whether it needs a rebind.
 * mapBindings walks the root once and fills four slots, which the private constructor casts to the
 * four view fields. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrodex.ebike.R;

/**
 * Binding for the common_error layout; slot 0 is the root constraint layout, the other three
 * slots follow sViewsWithIds.
 */
public final class CommonErrorBinding2 extends CommonErrorBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so that a fresh binding reports pending bindings; invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.commonErrorImage, 1);
        sViewsWithIds.put(R.id.commonErrorTitle, 2);
        sViewsWithIds.put(R.id.commonErrorButtonAction, 3);
    }

    public CommonErrorBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: index 0 for the root and 1 to 3 from sViewsWithIds. No included
        // layouts are mapped, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CommonErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.commonErrorConstraintLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key the data binding library
        // reads back to find a view's binding, before the first invalidateAll schedules a pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
