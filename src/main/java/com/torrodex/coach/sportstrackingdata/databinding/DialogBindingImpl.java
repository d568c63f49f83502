/*
 * Builds the dialog's data binding by mapping view ids to fixed slots, resolving the slots in one
 * pass over the inflated tree, and handing the views to DialogBindingBase. The layout declares no
 * variables, so the only state is mDirtyFlags. The constructor sets it through invalidateAll and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. Every access to the flag runs inside synchronized (this).
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBindingImpl extends DialogBindingBase {

    /**
     * Slots 1 to 8 index the array that mapBindings returns. Slot 0 is the root, which is why 9 is
     * passed as the array size below.
     */
    public static final SparseIntArray sDialogViewIds;

    static {
        sDialogViewIds = new SparseIntArray();
        sDialogViewIds.put(R.id.dialog_scroll, 1);
        sDialogViewIds.put(R.id.dialog_icon, 2);
        sDialogViewIds.put(R.id.dialog_loading, 3);
        sDialogViewIds.put(R.id.dialog_title, 4);
        sDialogViewIds.put(R.id.dialog_description, 5);
        sDialogViewIds.put(R.id.primary_dialog_button, 6);
        sDialogViewIds.put(R.id.cancel_dialog_button, 7);
        sDialogViewIds.put(R.id.dialog_top_barrier, 8);
    }

    /**
     * The -1 start value lasts only until the constructor calls invalidateAll, which sets it to 1.
     */
    public long mDirtyFlags = -1;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sDialogViewIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes into the primaryButton parameter and slot 7 into cancelButton. Slot 4 is
        // passed as the title and slot 5 as the description.
        super(bindingComponent, root, (MaterialButton) bindings[6], (TextView) bindings[4], (AppCompatImageView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[5], (MaterialButton) bindings[7]);
        // Views without a field in the base class are still type-checked.
        NestedScrollView scroll = (NestedScrollView) bindings[1];
        Barrier topBarrier = (Barrier) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag
        // DataBindingUtil.getBinding reads to find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, a binding pass has nothing to write to the views and only clears
            // the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
