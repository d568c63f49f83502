package com.torrodex.coach.sportstrackingdata.model;

/**
 * A {@link Cap} that draws the image of a bitmap, scaled relative to a reference width.
 */
public final class CustomCap extends Cap {

  public final BitmapDescriptor bitmapDescriptor;
  public final float refWidth;

  /**
   * Cap type 3; both arguments are checked, so a null bitmap or a width of zero or less throws
   * before any field is set.
   */
  public CustomCap(final BitmapDescriptor bitmapDescriptor, final float refWidth) {
    // Arguments are validated before the superclass constructor runs
    super(3, checkBitmapDescriptor(bitmapDescriptor), checkRefWidth(refWidth));
    this.bitmapDescriptor = bitmapDescriptor;
    this.refWidth = refWidth;
  }

  private static BitmapDescriptor checkBitmapDescriptor(final BitmapDescriptor bitmapDescriptor) {
    if (bitmapDescriptor == null) {
      throw new NullPointerException("bitmapDescriptor must not be null");
    }
    return bitmapDescriptor;
  }

  /**
   * Returns a boxed Float so the value can go to the superclass's nullable width argument.
   */
  private static Float checkRefWidth(final float refWidth) {
    if (refWidth <= 0.0F) {
      throw new IllegalArgumentException("refWidth must be positive");
    }
    return refWidth;
  }

  @Override
  public final String toString() {
    return "[CustomCap: bitmapDescriptor=" + bitmapDescriptor + " refWidth=" + refWidth + "]";
  }
}
