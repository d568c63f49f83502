/*
 * Binds one auth view pager page. A static table maps five layout ids to slots 1 to 5, and
 * mapBindings fills a six-slot array with the root ConstraintLayout in slot 0. The text, title and
 * welcome views in slots 5, 4 and 3 go to StatsTextBindingBase. The only state is dirtyFlags,
 * which is read and written under the instance lock: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings tests it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;

public final class AuthViewPagerItemBinding extends StatsTextBindingBase {
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        sViewsWithIds.put(R.id.emptySpaceAuthViewPagerItem, 1);
        sViewsWithIds.put(R.id.infoAuthViewPagerItem, 2);
        sViewsWithIds.put(R.id.welcomeAuthViewPagerItem, 3);
        sViewsWithIds.put(R.id.titleAuthViewPagerItem, 4);
        sViewsWithIds.put(R.id.textAuthViewPagerItem, 5);
    }

    public long dirtyFlags;

    public AuthViewPagerItemBinding(DataBindingComponent component, View root) {
        // The size 6 must be greater than the highest slot in viewIdToIndex, which is 5, so that
        // slot 0 through slot 5 all fit.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdToIndex));
    }

    private AuthViewPagerItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (AppCompatTextView) views[5], (AppCompatTextView) views[4],
                (AppCompatTextView) views[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 1, so the binding reports pending work until the first
        // scheduled executeBindings runs.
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
