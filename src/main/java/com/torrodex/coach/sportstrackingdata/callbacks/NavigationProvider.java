/*
 * Builds one service's component for Hilt, and ComponentBase returns it as the service component
 * builder. service() takes the service and rejects null. build() fails unless service() was
 * called, then passes the application component and the service to ServiceComponentImpl.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one service.
 */
public final class NavigationProvider implements ServiceComponentBuilder {

    public final RideAppComponent component;

    public Service service;

    public NavigationProvider(RideAppComponent component) {
        this.component = component;
    }

    @Override
    public NavigationProvider service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(component, service);
    }
}
