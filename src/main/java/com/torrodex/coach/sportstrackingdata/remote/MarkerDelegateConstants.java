package com.torrodex.coach.sportstrackingdata.remote;

/**
 * Constants of the remote marker delegate.
 */
public final class MarkerDelegateConstants {

  /**
   * Read before a marker binder is unpacked only so this class is loaded and initialised first; its
   * value carries no meaning.
   */
  public static int LOAD_MARKER;

  /**
   * Private, so the class only holds constants and is never instantiated.
   */
  private MarkerDelegateConstants() {}
}
