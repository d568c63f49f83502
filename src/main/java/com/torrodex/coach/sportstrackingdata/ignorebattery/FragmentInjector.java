/*
 * Single method that the generated component is cast to in order to inject a fragment.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

public interface FragmentInjector {
    void injectFragment();
}
