package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the data binding mapper creates for the delete-equipment layout tag; the views are
 * looked up by {@link FragmentDeleteEquipmentBinding}, so fragments typed on that class receive it.
 */
public final class FragmentDeleteEquipmentBinding2 extends FragmentDeleteEquipmentBinding {

    /**
     * Adds no fields or lookups of its own. Every view and every missing-view failure comes from
     * FragmentDeleteEquipmentBinding.
     */
    public FragmentDeleteEquipmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
