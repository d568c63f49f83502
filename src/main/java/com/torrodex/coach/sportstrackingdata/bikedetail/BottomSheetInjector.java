/*
 * Declares the injection hook that a bottom-sheet fragment's component implements.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

public interface BottomSheetInjector {
    void inject();
}
