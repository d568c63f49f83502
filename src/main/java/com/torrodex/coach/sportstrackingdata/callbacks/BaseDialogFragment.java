package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Because it is also a RideAppInjector, any implementation can inject RideApp too.
 */
public abstract class BaseDialogFragment implements RideAppInjector,
        com.torrodex.coach.sportstrackingdata.contexts.ContextChecker.Entry,
        com.torrodex.coach.sportstrackingdata.managers.ComponentBuilder.Host,
        com.torrodex.coach.sportstrackingdata.managers.ViewComponentBuilder.Host,
        com.torrodex.coach.sportstrackingdata.generated.ComponentMarker
{}
