/*
 * Injection entry point for the delete-equipment activity's component.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

public interface DeleteEquipmentInjector {
  void inject();
}
