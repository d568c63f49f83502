package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Groups the fragment host and builder entry points with the component marker.
 */
public abstract class BaseFragment implements com.torrodex.coach.sportstrackingdata.hosts.FragmentHost,
        com.torrodex.coach.sportstrackingdata.managers.ActivityScopeManager.BuilderEntryPoint, com.torrodex.coach.sportstrackingdata.managers.ComponentBuilder.ComponentEntryPoint,
        com.torrodex.coach.sportstrackingdata.generated.ComponentMarker
{
}
