package com.torrodex.coach.sportstrackingdata.settings;

/**
 * The component of a settings dialog is cast to this and injected once.
 */
public interface SettingsDialogInjector {
    /**
     * Injects members into the a settings dialog that owns this injector.
     */
    void inject();
}
