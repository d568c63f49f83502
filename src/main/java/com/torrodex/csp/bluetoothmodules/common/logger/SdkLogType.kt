/*
 * Lists log severity levels, ordered from most verbose to errors.
 */
package com.torrodex.csp.bluetoothmodules.common.logger

enum class SdkLogType {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
