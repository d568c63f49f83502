package com.torrodex.coach.sportstrackingdata.settings;

/**
 * The component of a settings fragment is cast to this and injected once.
 */
public interface SettingsScreenInjector {
    /**
     * Injects members into the a settings fragment that owns this injector.
     */
    void inject();
}
