package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Exposes the view model graph host alongside the shared component marker.
 */
public abstract class ViewModelFactoryBase implements com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelGraph.Host,
        com.torrodex.coach.sportstrackingdata.generated.ComponentMarker {
}
