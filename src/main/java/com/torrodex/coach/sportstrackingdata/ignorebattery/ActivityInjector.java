/*
 * Single method that the generated component is cast to in order to inject an activity.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

public interface ActivityInjector {
    void injectActivity();
}
