package com.torrodex.coach.sportstrackingdata.dialogbase;

/**
 * Injects the dependencies of a fragment built on {@link SheetFragmentBase}.
 */
public interface SheetComponent {

  /**
   * Called once per instance from onAttach after the fragment's own attach work.
   */
  void inject(SplashFragment fragment);
}
