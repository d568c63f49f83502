package com.torrodex.coach.sportstrackingdata.dialogbase;

/**
 * Injects the dependencies of a fragment built on {@link DialogFragmentBase}.
 */
public interface DialogComponent {

  /**
   * Called once per instance from onAttach after the fragment's own attach work.
   */
  void inject(ForceUpdateFragment fragment);
}
