/*
 * Enumerates two revision kinds: firmware revision and software revision.
 */
package com.torrodex.coach.sportstrackingdata.model2

enum class RevisionType {
    FIRMWARE_REVISION, SOFTWARE_REVISION
}
