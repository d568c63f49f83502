/*
 * Base for the energy summary page, holding twenty references supplied by the subclass. They are
 * the equipment card binding, the common error binding, five mode section bindings, the pie chart,
 * the map layer controls, the charge bars, text views and layouts. super reserves 6 local
 * observable field slots, equal to the common error include plus the five mode includes. The
 * getters at the end return fields under the names of their layout ids and add no logic.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.unsorted.views.MapLayersSelectionView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class VentureEnergySummaryBindingBase extends ViewDataBinding {

    /**
     * Null when the energy binding found no equipment card view in its slot 3.
     */
    public final VentureEquipmentBinding equipmentCard;

    public final ConstraintLayout chargeSummaryLayout;

    /**
     * The energy binding fills this from slot 2, the view that holds the five mode includes.
     */
    public final ConstraintLayout pieChartLayout;

    /**
     * Slots 28, 29 and 27 supply the fullscreen, layers and map overlay image views.
     */
    public final ImageView fullscreenIcon;

    public final ImageView layersIcon;

    public final ImageView mapOverlayIcon;

    /**
     * Child binding from slot 9; the energy binding links it as contained, and it is invalidated,
     * refreshed and checked together with the page.
     */
    public final CommonErrorBinding commonErrorBinding;

    /**
     * Slots 24 and 25 supply the initial and remaining charge bars.
     */
    public final LinearLayoutCompat chargeBarInitial;

    public final LinearLayoutCompat chargeBarRemaining;

    /**
     * Slot 30; slot 13 supplies the pie chart and slot 10 the scroll view.
     */
    public final MapLayersSelectionView layersSelector;

    public final PieChart pieChart;

    public final NestedScrollView scrollView;

    /**
     * The five sections come from slots 5, 4, 7, 6 and 8, in field order, and all are instances of
     * one mode include layout.
     */
    public final TwoTextViewBindingBase remainingChargeSection;

    public final TwoTextViewBindingBase initialChargeSection;

    public final TwoTextViewBindingBase consumptionSection;

    public final TwoTextViewBindingBase chargeTitleSection;

    public final TwoTextViewBindingBase energyTitleSection;

    /**
     * Slots 21 and 19 supply the consumption and remaining charge value texts.
     */
    public final AppCompatTextView consumptionText;

    public final AppCompatTextView remainingChargeText;

    /**
     * Slot 16; it is typed as a plain View, so any view class fits.
     */
    public final View separatorView;

    public VentureEnergySummaryBindingBase(Object component, View root, VentureEquipmentBinding equipmentCard,
                    ConstraintLayout chargeSummaryLayout,
                    ConstraintLayout pieChartLayout,
                    ImageView fullscreenIcon,
                    ImageView layersIcon,
                    ImageView mapOverlayIcon,
                    CommonErrorBinding commonErrorBinding,
                    LinearLayoutCompat chargeBarInitial,
                    LinearLayoutCompat chargeBarRemaining,
                    MapLayersSelectionView layersSelector,
                    PieChart pieChart,
                    NestedScrollView scrollView,
                    TwoTextViewBindingBase remainingChargeSection,
                    TwoTextViewBindingBase initialChargeSection,
                    TwoTextViewBindingBase consumptionSection,
                    TwoTextViewBindingBase chargeTitleSection,
                    TwoTextViewBindingBase energyTitleSection,
                    AppCompatTextView consumptionText,
                    AppCompatTextView remainingChargeText,
                    View separatorView
    ) {
        super(component, root, 6);
        this.equipmentCard = equipmentCard;
        this.chargeSummaryLayout = chargeSummaryLayout;
        this.pieChartLayout = pieChartLayout;
        this.fullscreenIcon = fullscreenIcon;
        this.layersIcon = layersIcon;
        this.mapOverlayIcon = mapOverlayIcon;
        this.commonErrorBinding = commonErrorBinding;
        this.chargeBarInitial = chargeBarInitial;
        this.chargeBarRemaining = chargeBarRemaining;
        this.layersSelector = layersSelector;
        this.pieChart = pieChart;
        this.scrollView = scrollView;
        this.remainingChargeSection = remainingChargeSection;
        this.initialChargeSection = initialChargeSection;
        this.consumptionSection = consumptionSection;
        this.chargeTitleSection = chargeTitleSection;
        this.energyTitleSection = energyTitleSection;
        this.consumptionText = consumptionText;
        this.remainingChargeText = remainingChargeText;
        this.separatorView = separatorView;
    }

    /** The views under the names of their layout ids, as the energy page reads them. */
    public CommonErrorBinding getVentureEnergyIncludeCommonError() {
        return commonErrorBinding;
    }

    public NestedScrollView getVentureEnergyScrollView() {
        return scrollView;
    }

    public ImageView getVentureEnergyImageViewFullscreen() {
        return fullscreenIcon;
    }

    public View getVentureEnergyViewSeparator() {
        return separatorView;
    }

    public ConstraintLayout getVentureEnergyConstraintLayoutChargeSummary() {
        return chargeSummaryLayout;
    }

    public MapLayersSelectionView getVentureEnergyMapLayerSelectionViewLayersType() {
        return layersSelector;
    }
}
