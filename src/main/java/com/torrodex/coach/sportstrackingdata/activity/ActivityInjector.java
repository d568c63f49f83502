/*
 * Single no-argument injection hook that InjectionListener calls through the activity's generated
 * component.
 */
package com.torrodex.coach.sportstrackingdata.activity;

public interface ActivityInjector {
    void inject();
}
