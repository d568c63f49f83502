package com.torrodex.coach.sportstrackingdata.callbacks;

import androidx.lifecycle.SavedStateHandle;

import com.torrodex.coach.sportstrackingdata.builders.OwnerHolder;

/**
 * Pairs a component with its module dependency. The owner starts null because the constructor
 * never sets it.
 */
public final class ComponentHolder implements OwnerHolder {

    public final RideAppComponent component;
    public final ModuleDependency provider;

    public SavedStateHandle owner;

    public ComponentHolder(RideAppComponent component, ModuleDependency provider) {
        this.component = component;
        this.provider = provider;
    }
}
