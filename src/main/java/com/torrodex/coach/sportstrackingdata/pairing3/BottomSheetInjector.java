/*
 * Injection entry point with no target argument, used by bottom sheet fragments.
 */
package com.torrodex.coach.sportstrackingdata.pairing3;

public interface BottomSheetInjector {
    void inject();
}
