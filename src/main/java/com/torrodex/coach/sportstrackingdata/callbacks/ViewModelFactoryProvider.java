/*
 * Builds the activity-retained component for Hilt, and ComponentBase returns it as the retained
 * component builder. The application component comes in through the constructor, and
 * savedStateHandleHolder() has to supply the holder. build() then creates a ModuleDependency from
 * both.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component, which outlives configuration changes and hands out the
 * view model factories of one activity.
 */
public final class ViewModelFactoryProvider implements ActivityRetainedComponentBuilder {

    public final RideAppComponent component;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ViewModelFactoryProvider(RideAppComponent component) {
        this.component = component;
    }

    @Override
    public ViewModelFactoryProvider savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws if no holder was set. A null holder has already thrown in the setter, so reaching
        // here means the setter was skipped.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ModuleDependency(component, savedStateHandleHolder);
    }
}
