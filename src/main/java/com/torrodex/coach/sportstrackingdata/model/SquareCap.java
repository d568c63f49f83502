/*
 * Cap passing code 1 with no bitmap or width; toString is constant.
 */
package com.torrodex.coach.sportstrackingdata.model;

public final class SquareCap extends Cap {
  public SquareCap() {
    super(1, null, null);
  }

  @Override
  public final java.lang.String toString() {
    return "[SquareCap]";
  }
}
