/*
 * Cap passing code 0 with no bitmap or width; toString is constant.
 */
package com.torrodex.coach.sportstrackingdata.model;

public final class ButtCap extends Cap {
  public ButtCap() {
    super(0, null, null);
  }

  @Override
  public final java.lang.String toString() {
    return "[ButtCap]";
  }
}
