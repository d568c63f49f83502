/*
 * Binds one help page item. Three layout ids map to slots 1 to 3, and mapBindings fills four slots
 * with the root LinearLayoutCompat in slot 0. The content text (slot 3), title (slot 2) and image
 * (slot 1) go to HelpPageBindingBase2 in that order. The instance-locked dirtyFlags word is the
 * only state: invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class HelpPageBinding extends HelpPageBindingBase2 {
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        sViewsWithIds.put(R.id.imgHelpPageItem, 1);
        sViewsWithIds.put(R.id.helpPageTitle, 2);
        sViewsWithIds.put(R.id.helpPageContent, 3);
    }

    public long dirtyFlags;

    public HelpPageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdToIndex));
    }

    private HelpPageBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (AppCompatTextView) views[3], (AppCompatTextView) views[2],
                (AppCompatImageView) views[1]);
        // Starts at -1, with all bits set, so the binding already counts as pending before
        // invalidateAll runs below.
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) views[0]).setTag(null);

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
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
