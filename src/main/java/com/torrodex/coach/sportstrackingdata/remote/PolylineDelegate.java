package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IInterface;

/**
 * Binder interface for one remote polyline.
 */
public interface PolylineDelegate extends IInterface {
}
