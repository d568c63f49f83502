package com.torrodex.coach.sportstrackingdata.layout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

/**
 * Keeps every child view passed in as a public final field, so callers reach them without lookups.
 * The root is what getRoot returns.
 */
public final class ButtonsPanelBinding implements ViewBinding {

    public final RelativeLayout root;

    public final TextView caloriesValue;

    public final TextView distanceValue;

    public final TextView statusLabel;

    public final VitaminPrimaryMediumButton requestButton;

    public final VitaminPrimaryMediumButton stopButton;

    public final TextView paceValue;

    public final TextView heartrateLabel;

    public final HorizontalScrollView statusScroll;

    public final TextView distanceUnit;

    public final TextView stepsLabel;

    public final TextView paceLabel;

    public final TextView stepsValue;

    public final HorizontalScrollView valuesScroll;

    public final TextView distanceLabel;

    /**
     * Each argument is stored in the field of the same name; the order here must match every
     * caller's argument order, since most share a type.
     */
    public ButtonsPanelBinding(
            RelativeLayout rootView,
            TextView caloriesValue,
            TextView distanceValue,
            TextView statusLabel,
            VitaminPrimaryMediumButton requestButton,
            VitaminPrimaryMediumButton stopButton,
            TextView paceValue,
            TextView heartrateLabel,
            HorizontalScrollView statusScroll,
            TextView distanceUnit,
            TextView stepsLabel,
            TextView paceLabel,
            TextView stepsValue,
            HorizontalScrollView valuesScroll,
            TextView distanceLabel) {
        this.root = rootView;
        this.caloriesValue = caloriesValue;
        this.distanceValue = distanceValue;
        this.statusLabel = statusLabel;
        this.requestButton = requestButton;
        this.stopButton = stopButton;
        this.paceValue = paceValue;
        this.heartrateLabel = heartrateLabel;
        this.statusScroll = statusScroll;
        this.distanceUnit = distanceUnit;
        this.stepsLabel = stepsLabel;
        this.paceLabel = paceLabel;
        this.stepsValue = stepsValue;
        this.valuesScroll = valuesScroll;
        this.distanceLabel = distanceLabel;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
