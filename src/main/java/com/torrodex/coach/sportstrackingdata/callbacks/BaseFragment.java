/*
 * Activity-retained component type that joins the retained component with the entry points for
 * building activity components and for the retained lifecycle.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

public abstract class BaseFragment implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
