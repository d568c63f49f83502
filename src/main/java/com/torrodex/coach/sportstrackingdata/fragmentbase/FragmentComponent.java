package com.torrodex.coach.sportstrackingdata.fragmentbase;

/**
 * Injects the dependencies of a fragment built on {@link BaseFragment}.
 */
public interface FragmentComponent {

  /**
   * Called once per instance from onAttach after the fragment's own attach work.
   */
  void inject(VentureStatsFragment fragment);
}
