package com.torrodex.coach.sportstrackingdata.scan;

/**
 * scan.BindingFragment casts its component to this type, so the component must implement it.
 */
public interface ScanInjector {
    /**
     * Called at most once per fragment instance, from whichever onAttach runs first.
     */
    void injectScan(ScanDeviceFragment target);
}
