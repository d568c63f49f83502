/*
 * Binds the pairing bike list screen. Seven layout ids map to slots 1 to 7, and mapBindings fills
 * eight slots with the root LinearLayoutCompat in slot 0. Five of them reach
 * PairingBikeListBindingBase: the problem button (7), the list (6), the back layout (1), the
 * question icon (4) and the root (0). Slots 2, 3 and 5 are located but not stored. The only state
 * is dirtyFlags under the instance lock, and because the layout has no variables, executeBindings
 * just clears it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;

public final class PairingBikeListBinding extends PairingBikeListBindingBase {
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        sViewsWithIds.put(R.id.pairingBikeListBack, 1);
        sViewsWithIds.put(R.id.pairingBikeListBackIcon, 2);
        sViewsWithIds.put(R.id.pairingBikeListTitle, 3);
        sViewsWithIds.put(R.id.pairingBikeListQuestionIcon, 4);
        sViewsWithIds.put(R.id.pairingBikeListContent, 5);
        sViewsWithIds.put(R.id.pairingBikeList, 6);
        sViewsWithIds.put(R.id.btnPairingBikeListProblem, 7);
    }

    public long dirtyFlags;

    public PairingBikeListBinding(DataBindingComponent component, View root) {
        // Eight slots cover the root plus the seven ids, whose highest slot is 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdToIndex));
    }

    private PairingBikeListBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (MaterialButton) views[7], (RecyclerView) views[6],
                (ConstraintLayout) views[1], (AppCompatImageView) views[4],
                (LinearLayoutCompat) views[0]);
        this.dirtyFlags = -1;
        // containerLayout is the slot 0 root; its binding tag is cleared after mapping.
        this.containerLayout.setTag(null);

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
            // True from construction until the first executeBindings, because invalidateAll in the
            // constructor sets the flag to 1.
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
