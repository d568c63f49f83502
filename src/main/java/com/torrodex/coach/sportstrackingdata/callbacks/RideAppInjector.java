/*
 * Contract through which the application component injects a RideApp.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import com.torrodex.ebike.ui.RideApp;

public interface RideAppInjector {
    void inject(RideApp rideApp);
}
