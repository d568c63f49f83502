package com.torrodex.coach.sportstrackingdata.presenter;

/**
 * Base of the presenters; a presenter starts its work when it is attached.
 */
public abstract class PresenterBase {

  /**
   * Starts the presenter's work; subclasses begin it here when attached.
   */
  public abstract void attach();
}
