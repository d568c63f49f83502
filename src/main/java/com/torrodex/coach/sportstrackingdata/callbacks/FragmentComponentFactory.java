/*
 * Builds one fragment's component. ActivityComponentImpl.fragmentComponentBuilder creates it with
 * the application, activity-retained and activity components, and fragment() has to supply the
 * fragment before build(). build() passes all four to FragmentComponentImpl, which later forwards
 * view model factory requests back to that activity component.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment.
 */
public final class FragmentComponentFactory implements FragmentComponentBuilder {

    public final RideAppComponent component;

    public final ModuleDependency retainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentFactory(RideAppComponent component, ModuleDependency retainedComponent,
            ActivityComponentImpl activityComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentFactory fragment(Fragment fragment) {
        // A null fragment throws here, at the setter, rather than later at build time.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Fails when fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(component, retainedComponent, activityComponent, fragment);
    }
}
