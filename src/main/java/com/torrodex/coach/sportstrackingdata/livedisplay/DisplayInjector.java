package com.torrodex.coach.sportstrackingdata.livedisplay;

/**
 * Component view that performs the injection of the tour live display activity.
 */
public interface DisplayInjector {
    /**
     * LiveDisplayBaseActivity calls this at most once per instance, when its context becomes
     * available.
     */
    void inject();
}
