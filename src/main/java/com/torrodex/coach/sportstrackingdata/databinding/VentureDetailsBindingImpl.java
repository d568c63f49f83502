/*
 * Builds the venture details screen's data binding. mapBindings fills thirteen slots: the root at
 * 0 and the twelve ids of sVentureDetailsViewIds at 1 to 12. Eleven of those views go to the
 * superclass constructor, and the toolbar in slot 1 is only cast. The layout declares no
 * variables, so mDirtyFlags is the only state. The constructor's invalidateAll sets it to 1 and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it, each under
 * synchronized (this).
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import com.torrodex.ebike.R;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;
import com.google.android.material.tabs.TabLayout;

public final class VentureDetailsBindingImpl extends VentureDetailsFragmentBinding {

    /**
     * Each id's slot is the index the constructor reads that view from.
     */
    public static final SparseIntArray sVentureDetailsViewIds;

    static {
        sVentureDetailsViewIds = new SparseIntArray();
        sVentureDetailsViewIds.put(R.id.venture_details_ConstraintLayout_toolbar, 1);
        sVentureDetailsViewIds.put(R.id.venture_details_ImageView_back, 2);
        sVentureDetailsViewIds.put(R.id.venture_details_TextView_title, 3);
        sVentureDetailsViewIds.put(R.id.venture_details_TextView_subtitle, 4);
        sVentureDetailsViewIds.put(R.id.venture_details_ImageButton_edit, 5);
        sVentureDetailsViewIds.put(R.id.venture_details_TabLayout, 6);
        sVentureDetailsViewIds.put(R.id.venture_details_ViewPager, 7);
        sVentureDetailsViewIds.put(R.id.venture_details_ConstraintLayout_map_container, 8);
        sVentureDetailsViewIds.put(R.id.venture_details_ImageView_map_overlay, 9);
        sVentureDetailsViewIds.put(R.id.venture_details_ImageView_exit_fullscreen_map, 10);
        sVentureDetailsViewIds.put(R.id.venture_details_ImageView_layers, 11);
        sVentureDetailsViewIds.put(R.id.venture_details_MapLayersSelectionView_layers_type, 12);
    }

    public long mDirtyFlags = -1;

    public VentureDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sVentureDetailsViewIds));
    }

    private VentureDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. The map container
        // in slot 8 comes first, and the subtitle in slot 4 is passed before the title in slot 3.
        super(bindingComponent, root, (ConstraintLayout) bindings[8], (ImageButton) bindings[5], (AppCompatImageView) bindings[2], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[9], (MapLayersSelectionView) bindings[12], (TabLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[7]);
        // Views without a field in the base class are still type-checked.
        ConstraintLayout toolbar = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag
        // DataBindingUtil.getBinding reads to find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, the pass writes nothing to the views and only marks the binding
            // clean.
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
            // Any nonzero value reads as pending in hasPendingBindings; 1 is the only value set
            // here.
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
        // No observable fields are registered, so there is no change to rebind for.
        return false;
    }
}
