/*
 * Application-level component type that combines RideAppInjector with the context-fix flag entry
 * point and the builder entry points for activity-retained and service components.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

public abstract class BaseDialogFragment implements RideAppInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{}
