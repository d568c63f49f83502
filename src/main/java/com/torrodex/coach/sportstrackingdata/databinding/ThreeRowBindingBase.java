package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared fields for a three-row layout, each row having a button, a divider and a label.
 */
public abstract class ThreeRowBindingBase extends ViewDataBinding {

    /**
     * Zero value for dirty flags, meaning nothing is pending.
     */
    public static final int NO_FLAGS;

    public final ImageButton firstButton;

    public final View firstDivider;

    public final TextView firstLabel;

    public final ImageButton secondButton;

    public final View secondDivider;

    public final TextView secondLabel;

    public final ImageButton thirdButton;

    public final View thirdDivider;

    public final TextView thirdLabel;

    static {
        NO_FLAGS = 0;
    }

    public ThreeRowBindingBase(Object component, View root, ImageButton firstButton, View firstDivider, TextView firstLabel, ImageButton secondButton, View secondDivider, TextView secondLabel, ImageButton thirdButton, View thirdDivider, TextView thirdLabel) {
        // The 0 is the number of observable fields watched; none are watched here.
        super(component, root, 0);
        this.firstButton = firstButton;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondButton = secondButton;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
    }

}
