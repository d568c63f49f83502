/*
 * Builder for the view-model component. The caller sets a SavedStateHandle and a
 * ViewModelLifecycle, then build() checks both and creates a ViewModelFactoryMap from the
 * application component, the module dependency and the handle.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentHolder implements ViewModelComponentBuilder {

    public final RideAppComponent component;
    public final ModuleDependency provider;

    public SavedStateHandle owner;

    public ComponentHolder(RideAppComponent component, ModuleDependency provider) {
        this.component = component;
        this.provider = provider;
    }

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ComponentHolder savedStateHandle(SavedStateHandle handle) {
        // Rejects null at once; returning this lets the two setters be chained before build().
        this.owner = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ComponentHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Builds the view model component for one view model, with the saved state handle it was
     * given.
     */
    @Override
    public ViewModelComponent build() {
        // Both setters must have been called first, or build fails; of the two values, only the
        // handle is passed on to the new component.
        Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelFactoryMap(component, provider, owner);
    }
}
