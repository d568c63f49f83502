/*
 * Declares the one injection hook that an activity's generated component implements.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

public interface ActivityInjector {
    void inject();
}
