/*
 * Service-level component type joining the ServiceHost injector with the generated-component
 * marker.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

public abstract class BaseWidget implements com.torrodex.coach.sportstrackingdata.service.ServiceHost,
        dagger.hilt.internal.GeneratedComponent {}
