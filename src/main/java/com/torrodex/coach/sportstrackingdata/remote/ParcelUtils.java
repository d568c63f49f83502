package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writers for the arguments of remote binder calls.
 */
public final class ParcelUtils {

  /**
   * Read before a parcel is unpacked only so this class is loaded and initialised first; its value
   * carries no meaning.
   */
  public static int LOAD_MARKER;

  private ParcelUtils() {}

  /**
   * Writes 0 for null, else 1 followed by the value itself.
   */
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    // The leading 0 or 1 tells the reader whether a value follows.
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      // Flags 0: the value is written with no write flags.
      value.writeToParcel(parcel, 0);
    }
  }

  /**
   * Writes the binder of the interface, or a null binder for null.
   */
  public static void writeStrongInterface(Parcel parcel, IInterface value) {
    // A null interface becomes a null binder instead of failing on asBinder.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
