/*
 * Implemented by the activity's generated component; ActivityContextListener calls inject at most
 * once per activity instance.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

public interface ActivityInjector {
    void inject();
}
