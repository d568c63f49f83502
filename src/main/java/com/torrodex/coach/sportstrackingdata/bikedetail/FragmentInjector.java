/*
 * Declares the injection hook that a plain fragment's generated component implements.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

public interface FragmentInjector {
    void inject();
}
