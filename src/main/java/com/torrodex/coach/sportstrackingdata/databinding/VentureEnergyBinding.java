/*
 * Binds the energy summary page, the one binding here with included layouts. mapBindings fills a
 * 31-slot array with the root, a nested ConstraintLayout, the common error include in slot 9, five
 * mode includes in slots 4 to 8, and views found by id in slot 3 and slots 10 to 30. The
 * constructor casts a subset of these into VentureEnergySummaryBindingBase and registers the six
 * included bindings as children. invalidateAll, executeBindings and hasPendingBindings each act on
 * this binding's own dirtyFlags and then on those six children, so the page and its includes are
 * invalidated, refreshed and checked together.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;
import com.github.mikephil.charting.charts.PieChart;

public final class VentureEnergyBinding extends VentureEnergySummaryBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdToIndex;

    static {
        // The size matches the 31 slots passed to mapBindings. Each setIncludes call gives the
        // slot of the parent view, then the include names, the slots that receive their bindings
        // and the layout resources.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        String[] sIncludes = {"common_error"};
        // The root in slot 0 contains one common_error include, whose binding lands in slot 9.
        includedLayouts.setIncludes(0, sIncludes, new int[]{9},
                new int[]{R.layout.common_error});
        String[] includeLayoutNames = {"venture_energy_summary_mode_include",
                "venture_energy_summary_mode_include", "venture_energy_summary_mode_include",
                "venture_energy_summary_mode_include", "venture_energy_summary_mode_include"};
        // The view in slot 2 contains five copies of the same mode layout, and their bindings land
        // in slots 4 to 8.
        includedLayouts.setIncludes(2, includeLayoutNames, new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.venture_energy_summary_mode_include,
                        R.layout.venture_energy_summary_mode_include,
                        R.layout.venture_energy_summary_mode_include,
                        R.layout.venture_energy_summary_mode_include,
                        R.layout.venture_energy_summary_mode_include});
    }

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIdToIndex = sViewsWithIds;
        // Slot 3, the equipment card, is bound by hand in the constructor; slots 4 to 9 come from
        // the include table above.
        sViewsWithIds.put(R.id.card_venture_equipment, 3);
        sViewsWithIds.put(R.id.venture_energy_ScrollView, 10);
        sViewsWithIds.put(R.id.venture_energy_CardView_charts, 11);
        sViewsWithIds.put(R.id.venture_energy_ConstraintLayout_pie_chart, 12);
        sViewsWithIds.put(R.id.venture_energy_PieChart, 13);
        sViewsWithIds.put(R.id.ivVentureEnergy, 14);
        sViewsWithIds.put(R.id.venture_energy_chart_title, 15);
        sViewsWithIds.put(R.id.venture_energy_View_separator, 16);
        sViewsWithIds.put(R.id.venture_energy_ConstraintLayout_charge_summary, 17);
        sViewsWithIds.put(R.id.venture_energy_LinearLayout_charge_summary, 18);
        sViewsWithIds.put(R.id.venture_energy_TextView_remaining_charge_value, 19);
        sViewsWithIds.put(R.id.venture_energy_TextView_remaining_charge_title, 20);
        sViewsWithIds.put(R.id.venture_energy_TextView_consumption, 21);
        sViewsWithIds.put(R.id.venture_energy_TextView_initial_charge_title, 22);
        sViewsWithIds.put(R.id.venture_energy_LinearLayout_charge_bar_total, 23);
        sViewsWithIds.put(R.id.venture_energy_LinearLayout_charge_bar_initial, 24);
        sViewsWithIds.put(R.id.venture_energy_LinearLayout_charge_bar_remaining, 25);
        sViewsWithIds.put(R.id.venture_energy_CardView_map_container, 26);
        sViewsWithIds.put(R.id.venture_energy_ImageView_map_overlay, 27);
        sViewsWithIds.put(R.id.venture_energy_ImageView_fullscreen, 28);
        sViewsWithIds.put(R.id.venture_energy_ImageView_layers, 29);
        sViewsWithIds.put(R.id.venture_energy_MapLayerSelectionView_layers_type, 30);
    }

    public long dirtyFlags;

    public VentureEnergyBinding(DataBindingComponent component, View root) {
        // 31 slots cover index 0 through index 30, the highest slot in viewIdToIndex.
        this(component, root, ViewDataBinding.mapBindings(component, root, 31, includedLayouts, viewIdToIndex));
    }

    private VentureEnergyBinding(DataBindingComponent component, View root, Object[] views) {
        // VentureEquipmentBinding.bind runs only when slot 3 was found; otherwise equipmentCard is
        // null. Slot 2 becomes pieChartLayout. The mode includes are passed as slot 5 remaining
        // charge, slot 4 initial charge, slot 7 consumption, slot 6 charge title and slot 8 energy
        // title.
        super(component, root,
                views[3] != null ? VentureEquipmentBinding.bind((View) views[3]) : null,
                (ConstraintLayout) views[17],
                (ConstraintLayout) views[2], (ImageView) views[28], (ImageView) views[29],
                (ImageView) views[27], (CommonErrorBinding) views[9],
                (LinearLayoutCompat) views[24], (LinearLayoutCompat) views[25],
                (MapLayersSelectionView) views[30], (PieChart) views[13],
                (NestedScrollView) views[10], (TwoTextViewBindingBase) views[5],
                (TwoTextViewBindingBase) views[4], (TwoTextViewBindingBase) views[7],
                (TwoTextViewBindingBase) views[6], (TwoTextViewBindingBase) views[8],
                (AppCompatTextView) views[21], (AppCompatTextView) views[19],
                (View) views[16]);
        // Set to -1 here, then replaced with 0x40 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        // pieChartLayout is slot 2, so together with the two lines above this clears the tags of
        // slots 0, 1 and 2.
        this.pieChartLayout.setTag(null);

        // Link each included binding back to this one.
        if (this.commonErrorBinding != null) {
            // setContainedBinding records this binding as the child's container, so a rebind the
            // child requests goes through this parent.
            setContainedBinding(this.commonErrorBinding);
        }
        if (this.remainingChargeSection != null) {
            setContainedBinding(this.remainingChargeSection);
        }
        if (this.initialChargeSection != null) {
            setContainedBinding(this.initialChargeSection);
        }
        if (this.consumptionSection != null) {
            setContainedBinding(this.consumptionSection);
        }
        if (this.chargeTitleSection != null) {
            setContainedBinding(this.chargeTitleSection);
        }
        if (this.energyTitleSection != null) {
            setContainedBinding(this.energyTitleSection);
        }

        root.setTag(R.id.dataBinding, this);
        // Runs only after every child is linked, because it calls invalidateAll on each included
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This layout has no variables, so clearing the flag is the only work done for its own
            // views.
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn: initial charge, remaining charge, charge
        // title, consumption, energy title, then the common error include.
        executeBindingsOn(this.initialChargeSection);

        executeBindingsOn(this.remainingChargeSection);

        executeBindingsOn(this.chargeTitleSection);

        executeBindingsOn(this.consumptionSection);

        executeBindingsOn(this.energyTitleSection);

        executeBindingsOn(this.commonErrorBinding);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock; the children are then asked outside the lock,
            // one by one, and the first pending child ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.initialChargeSection.hasPendingBindings()) {
            return true;
        }
        if (this.remainingChargeSection.hasPendingBindings()) {
            return true;
        }
        if (this.chargeTitleSection.hasPendingBindings()) {
            return true;
        }
        if (this.consumptionSection.hasPendingBindings()) {
            return true;
        }
        if (this.energyTitleSection.hasPendingBindings()) {
            return true;
        }
        if (this.commonErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is 64, with bit 6 alone set; any non-zero value makes hasPendingBindings return
            // true.
            dirtyFlags = 0x40L;
        }
        // Invalidates each included binding too, so the next rebind refreshes the includes as well
        // as this page.
        this.initialChargeSection.invalidateAll();
        this.remainingChargeSection.invalidateAll();
        this.chargeTitleSection.invalidateAll();
        this.consumptionSection.invalidateAll();
        this.energyTitleSection.invalidateAll();
        this.commonErrorBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed here, so this reports no change.
        return false;
    }
}
