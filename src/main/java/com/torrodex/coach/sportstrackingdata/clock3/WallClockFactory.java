/*
 * Factory whose get() builds a new WallClock on each call; Holder keeps one shared factory
 * instance.
 */
package com.torrodex.coach.sportstrackingdata.clock3;

import com.torrodex.coach.sportstrackingdata.providers2.ScopedFactory;

public final class WallClockFactory implements ScopedFactory {
  @Override
  public final Object get() {
    return new WallClock();
  }

  public static final class Holder {
    public static final WallClockFactory INSTANCE = new WallClockFactory();
  }
}
