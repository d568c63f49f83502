package com.torrodex.coach.sportstrackingdata.scanhelp;

/**
 * Listed by the fragment component for the scan help dialog.
 */
public interface ScanHelpInjector {
    /**
     * The component must implement this for the dialog's injected fields to be set.
     */
    void injectScanHelp(ScanErrorHelpDialog target);
}
