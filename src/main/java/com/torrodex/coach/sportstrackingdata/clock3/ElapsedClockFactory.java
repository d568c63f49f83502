/*
 * Factory whose get() returns a new ElapsedRealtimeClock on every call; Holder keeps one shared
 * factory instance, created when Holder is first used.
 */
package com.torrodex.coach.sportstrackingdata.clock3;

import com.torrodex.coach.sportstrackingdata.providers2.ScopedFactory;

public final class ElapsedClockFactory implements ScopedFactory {
  @Override
  public final Object get() {
    return new ElapsedRealtimeClock();
  }

  public static final class Holder {
    public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();
  }
}
