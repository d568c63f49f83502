package com.torrodex.coach.sportstrackingdata.service;

import com.torrodex.ebike.ui.service.localventure.VentureForegroundService;

/**
 * The component of a service is cast to this to inject the foreground venture service.
 */
public interface ServiceHost {
    /**
     * The only injection target is the foreground venture service.
     */
    void inject(VentureForegroundService service);
}
