package com.torrodex.coach.sportstrackingdata.callbacks;

import com.torrodex.coach.sportstrackingdata.config2.EmptyMarker;
import com.torrodex.coach.sportstrackingdata.throttle.ThrottleSupport;

/**
 * The module instances the application component is built with. A field left null is filled with
 * a default instance before the component is made.
 */
public final class AppModules {

    /**
     * These fields are public and mutable. Set one before the component is built to replace its
     * default module.
     */
    public EmptyMarker coreModule;

    public ThrottleSupport dataModule;
}
