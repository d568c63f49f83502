/*
 * Cap passing code 2 with no bitmap or width; toString is constant.
 */
package com.torrodex.coach.sportstrackingdata.model;

public final class RoundCap extends Cap {
  public RoundCap() {
    super(2, null, null);
  }

  @Override
  public final java.lang.String toString() {
    return "[RoundCap]";
  }
}
