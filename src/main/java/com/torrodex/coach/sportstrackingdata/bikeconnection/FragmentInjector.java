/*
 * Contract through which a component injects the members of a DashboardEquipmentFragment.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection;

public interface FragmentInjector {
    void inject(DashboardEquipmentFragment fragment);
}
