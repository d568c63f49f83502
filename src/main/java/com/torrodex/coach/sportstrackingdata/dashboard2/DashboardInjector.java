/*
 * Injection entry point that the dashboard context listener casts the activity component to.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

public interface DashboardInjector {
  void inject();
}
