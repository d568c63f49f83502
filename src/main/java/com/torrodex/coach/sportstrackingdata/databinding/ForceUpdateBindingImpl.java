/*
 * Builds the force update screen's data binding. Ids are mapped to slots 1 to 9, mapBindings
 * resolves them in one pass over the inflated tree, and the views go to ForceUpdateBindingBase in
 * that constructor's order. The only state is a single dirty flag: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under synchronized (this).
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ForceUpdateBindingImpl extends ForceUpdateBindingBase {

    /**
     * Slot 0 is taken by the root, so nine ids give the array size of 10 used below.
     */
    public static final SparseIntArray sForceUpdateViewIds;

    static {
        sForceUpdateViewIds = new SparseIntArray();
        sForceUpdateViewIds.put(R.id.forceUpdateBackground, 1);
        sForceUpdateViewIds.put(R.id.forceUpdateTitle, 2);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceOne, 3);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceOneText, 4);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceTwo, 5);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceTwoText, 6);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceThree, 7);
        sForceUpdateViewIds.put(R.id.forceUpdateAdviceThreeText, 8);
        sForceUpdateViewIds.put(R.id.buttonForceUpdate, 9);
    }

    public long mDirtyFlags = -1;

    public ForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sForceUpdateViewIds));
    }

    private ForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 9, the button, comes
        // first and slot 2, the title, comes last.
        super(bindingComponent, root, (MaterialButton) bindings[9], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[4], (LinearLayoutCompat) bindings[7], (AppCompatTextView) bindings[8], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        // Views without a field in the base class are still type-checked.
        AppCompatImageView background = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag
        // DataBindingUtil.getBinding reads to find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Any nonzero value marks a pending pass, and 0x1L is the only bit used.
            mDirtyFlags = 0x1L;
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
        // The base passes zero observed fields, so there is never a field change to react to.
        return false;
    }
}
