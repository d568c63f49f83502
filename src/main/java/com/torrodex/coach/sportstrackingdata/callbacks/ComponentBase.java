package com.torrodex.coach.sportstrackingdata.callbacks;

import com.torrodex.coach.sportstrackingdata.workerconfig.WorkerConfig;

import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The application component's base. It answers Hilt's entry points from the three methods the
 * component implements: activity-retained components come from the view model factory provider,
 * service components from the navigation provider, and the getContext fix flags from the worker
 * config.
 */
public abstract class ComponentBase extends BaseDialogFragment {

    public abstract ViewModelFactoryProvider viewModelFactoryProvider();

    public abstract WorkerConfig workerConfig();

    public abstract NavigationProvider navigationProvider();

    /**
     * These entry points are final, so subclasses supply only the three providers and cannot
     * reroute them.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return viewModelFactoryProvider();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return navigationProvider();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // The set from the worker config is passed on unchanged for Hilt to read.
        return workerConfig().getDisableFragmentGetContextFix();
    }
}
