/*
 * Builds one activity's component for Hilt. The application and activity-retained components come
 * in through the constructor, and activity() supplies the activity. build() then hands all three
 * to ActivityComponentImpl. activity() has to be called before build().
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity.
 */
public final class ActivityComponentFactory implements ActivityComponentBuilder {

    public final RideAppComponent component;

    public final ModuleDependency retainedComponent;

    public Activity activity;

    public ActivityComponentFactory(RideAppComponent component, ModuleDependency retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentFactory activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws if activity() was never called, so no component is made without its activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(component, retainedComponent, activity);
    }
}
