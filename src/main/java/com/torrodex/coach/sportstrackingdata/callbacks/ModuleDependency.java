package com.torrodex.coach.sportstrackingdata.callbacks;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The activity-retained component. It lives as long as the activity's retained view model store,
 * builds the activity components and the view model components of that activity.
 */
public final class ModuleDependency extends BaseFragment {

    public final RideAppComponent component;

    public final SavedStateHandleHolder savedStateHandleHolder;

    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ModuleDependency(RideAppComponent component, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
        // One lifecycle per retained component; Hilt clears it when the retained store is cleared.
        this.lifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each activity built from here gets a new factory bound to this retained component. An
        // activity recreated after a configuration change therefore reaches the same retained
        // state.
        return new ActivityComponentFactory(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck makes this return one lifecycle instance for the whole life of this retained
        // component.
        return lifecycleProvider.get();
    }
}
