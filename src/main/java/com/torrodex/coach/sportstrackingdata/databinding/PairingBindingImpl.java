/*
 * Builds the pairing setup's data binding. mapBindings fills five slots: the root at 0 and the ids
 * of sPairingViewIds at 1 to 4. The two buttons in slots 3 and 4 go to PairingBindingBase, and the
 * titles in slots 1 and 2 are only cast. mDirtyFlags is the binding's only state; invalidateAll
 * sets it and executeBindings clears it, both under synchronized (this).
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingBindingImpl extends PairingBindingBase {

    public static final SparseIntArray sPairingViewIds;

    static {
        sPairingViewIds = new SparseIntArray();
        sPairingViewIds.put(R.id.setupPairingBigTitle, 1);
        sPairingViewIds.put(R.id.setupPairingContent, 2);
        sPairingViewIds.put(R.id.buttonSetupPairing, 3);
        sPairingViewIds.put(R.id.buttonSkipPairing, 4);
    }

    public long mDirtyFlags = -1;

    public PairingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sPairingViewIds));
    }

    private PairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The setup button from slot 3 comes first and the skip button from slot 4 second,
        // matching the base constructor.
        super(bindingComponent, root, (MaterialButton) bindings[3], (AppCompatButton) bindings[4]);
        // Views without a field in the base class are still type-checked.
        AppCompatTextView bigTitle = (AppCompatTextView) bindings[1];
        AppCompatTextView content = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag
        // DataBindingUtil.getBinding reads to find it from the view.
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
            // Returns true for the -1 start value as well as for 1.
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
        // The base registers no observed fields, so no field change ever arrives here.
        return false;
    }
}
