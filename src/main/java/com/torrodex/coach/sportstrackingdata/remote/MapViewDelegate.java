package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IInterface;

/**
 * Binder interface for the remote map view.
 */
public interface MapViewDelegate extends IInterface {
}
