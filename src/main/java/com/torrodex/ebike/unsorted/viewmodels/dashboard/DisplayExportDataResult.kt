/*
 * Outcome states for a personal data export: Idle, or Completed with whether it succeeded.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

sealed class DisplayExportDataResult {
    object Idle : DisplayExportDataResult()
    data class Completed(val success: Boolean) : DisplayExportDataResult() {
        override fun toString(): String = "DisplayExportDataResult(success=$success)"
    }
}
