package com.torrodex.coach.sportstrackingdata.moduleinfo;

/**
 * Gives the name of a module.
 */
public interface ModuleNameSource {
    /**
     * The module's name, as each implementation chooses to give it.
     */
    String getModuleName();
}
