/*
 * Binds the ride statistics layout, which has no variables, to MapFragmentBaseBinding. mapBindings
 * fills a 14-slot array: slot 0 is the root, 3 the included common_error binding, 2 an equipment
 * card bound separately, and the rest come from the id table. The constructor registers
 * layersPanel as a contained binding. invalidateAll, hasPendingBindings and executeBindings then
 * act on it alongside this binding's own flag.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;

public final class VentureStatsBinding extends MapFragmentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // the root layout includes common_error at binding index 3
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays line up by position: include name, binding slot and layout id.
        sIncludes.setIncludes(0, new String[]{"common_error"}, new int[]{3}, new int[]{R.layout.common_error});
        // Indexes 2 and 4 to 13 come from this table, and slot 3 is filled by the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_venture_equipment, 2);
        sViewsWithIds.put(R.id.venture_stats_ScrollView, 4);
        sViewsWithIds.put(R.id.venture_stats_CardView_map_container, 5);
        sViewsWithIds.put(R.id.venture_stats_ImageView_map_overlay, 6);
        sViewsWithIds.put(R.id.venture_stats_ImageView_fullscreen, 7);
        sViewsWithIds.put(R.id.venture_stats_ImageView_layers, 8);
        sViewsWithIds.put(R.id.venture_stats_MapLayerSelectionView_layers_type, 9);
        sViewsWithIds.put(R.id.venture_stats_TextView_statistics_title, 10);
        sViewsWithIds.put(R.id.venture_stats_CardView_stats, 11);
        sViewsWithIds.put(R.id.venture_stats_ProgressBar_loading, 12);
        sViewsWithIds.put(R.id.venture_stats_RecyclerView, 13);
    }

    public VentureStatsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indexes 0 to 13 and must equal the IncludedLayouts size; passing
        // sIncludes makes mapBindings create the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VentureStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes through VentureEquipmentBinding.bind only when the card was found; otherwise
        // null is passed. The other slots are cast directly and must match both view types and the
        // super constructor's order.
        super(bindingComponent, root, bindings[2] != null ? VentureEquipmentBinding.bind((View)bindings[2]) : null, (CardView)bindings[5], (CardView)bindings[11], (ConstraintLayout)bindings[1], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[6], (CommonErrorBinding)bindings[3], (MapLayersSelectionView)bindings[9], (ProgressBar)bindings[12], (RecyclerView)bindings[13], (NestedScrollView)bindings[4], (TextView)bindings[10]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // overlayLayout is the root constraint layout at slot 1; clearing its tag stops it from being
        // taken for a nested binding root.
        this.overlayLayout.setTag(null);
        // Registering a contained binding makes its rebind requests go through this one, so both
        // bind in the same pass.
        if (this.layersPanel != null) {
            setContainedBinding(this.layersPanel);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 rather than 1; any nonzero value counts as pending.
            mDirtyFlags = 2L;
        }

        // Marks the contained binding dirty before scheduling, so the next pass rebinds it too.
        layersPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending bind on either side counts; the child is asked only when this binding's own
        // flag is clear.
        if (layersPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The child's bindings are flushed whenever the parent clears, so both end up in sync; as
        // part of this pass, since executePendingBindings would ask for a rebind on every frame.
        executeBindingsOn(layersPanel);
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
