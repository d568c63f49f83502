/*
 * Binds the pairing helper layout, which declares no variables. Seven view ids take slots 1 to 7,
 * and mapBindings fills an 8-slot array from the root. The private constructor passes the back
 * button, two content texts, the content title and the root LinearLayoutCompat to
 * ButtonTitleDetailBaseBinding. Afterwards only mDirtyFlags changes: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingHelperBinding extends ButtonTitleDetailBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a bind is pending from construction; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pairingHelperContent, 1);
        sViewsWithIds.put(R.id.imgPairingHelperSlider, 2);
        sViewsWithIds.put(R.id.pairingHelperContentTitle, 3);
        sViewsWithIds.put(R.id.pairingHelperContentText, 4);
        sViewsWithIds.put(R.id.imgPairingHelperContent, 5);
        sViewsWithIds.put(R.id.pairingHelperContentTextSecond, 6);
        sViewsWithIds.put(R.id.btnPairingHelperBack, 7);
    }

    public PairingHelperBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest index in the table, 7, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PairingHelperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts assume slot 7 is the back MaterialButton, 4 and 6 the two content texts, 3 the
        // title and 0 the LinearLayoutCompat root. Slots 1, 2 and 5, the content container and
        // both images, are mapped but kept in no field.
        super(bindingComponent, root, (MaterialButton)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3], (LinearLayoutCompat)bindings[0]);
        this.listLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the tag is set so the first scheduled pass sees a fully registered binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flag is all a bind pass does.
            mDirtyFlags = 0L;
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
