/*
 * Binds the consents screen layout, which declares no variables. The static table gives 14 view
 * ids slots 1 to 14, and the public constructor has mapBindings fill a 15-slot array from the
 * root. The private constructor then hands six of those views to ConsentsBindingBase. From then on
 * only mDirtyFlags changes: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class ConsentsBinding extends ConsentsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, so a bind is pending from construction; invalidateAll narrows
     * it to 1 and executeBindings to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consentLogout, 1);
        sViewsWithIds.put(R.id.consentLogoutIcon, 2);
        sViewsWithIds.put(R.id.consentTitle, 3);
        sViewsWithIds.put(R.id.consentsOne, 4);
        sViewsWithIds.put(R.id.consentsToggleOne, 5);
        sViewsWithIds.put(R.id.consentsDescriptionOne, 6);
        sViewsWithIds.put(R.id.consentsTwo, 7);
        sViewsWithIds.put(R.id.consentsToggleTwo, 8);
        sViewsWithIds.put(R.id.consentsDescriptionTwo, 9);
        sViewsWithIds.put(R.id.consentsThree, 10);
        sViewsWithIds.put(R.id.consentsToggleThree, 11);
        sViewsWithIds.put(R.id.consentsDescriptionThree, 12);
        sViewsWithIds.put(R.id.consentIndicator, 13);
        sViewsWithIds.put(R.id.buttonRegisterConsents, 14);
    }

    public ConsentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ConsentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match sViewsWithIds: 14 is buttonRegisterConsents, 1 consentLogout, 6 and 9
        // the first two descriptions, and 5 and 8 the first two toggles. The third consent (10 to
        // 12), the title, the icon and the indicator are mapped but kept in no field, and a
        // retyped view throws ClassCastException here.
        super(bindingComponent, root, (MaterialButton) bindings[14], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9], (SwitchCompat) bindings[5], (SwitchCompat) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this instance through this tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
