/*
 * Injection entry point for the settings activity's component.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

public interface SettingsInjector {
  void inject();
}
