/*
 * Supplies the module name by reading ScanSettings.moduleName on every call, so a later change to
 * that settings object shows up in the next result.
 */
package com.torrodex.coach.sportstrackingdata.codescanner;

import com.torrodex.coach.sportstrackingdata.logging.ScanSettings;
import com.torrodex.coach.sportstrackingdata.moduleinfo.ModuleNameSource;

public final class ModuleNameProvider implements ModuleNameSource {
    public final ScanSettings settings;

    public ModuleNameProvider(ScanSettings settings) {
        this.settings = settings;
    }

    @Override
    public final String getModuleName() {
        return settings.moduleName;
    }
}
