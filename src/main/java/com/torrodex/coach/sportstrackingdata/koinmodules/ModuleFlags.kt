/*
 * Holds one mutable, process-wide switch, allowOverride, which starts as false.
 */
package com.torrodex.coach.sportstrackingdata.koinmodules

object ModuleFlags {
    @JvmField
    var allowOverride = false
}
