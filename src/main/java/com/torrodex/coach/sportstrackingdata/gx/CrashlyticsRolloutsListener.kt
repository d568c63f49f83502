/*
 * Converts each entry of a rollouts state into a b with a shortened third field and hands the list
 * to userMetadata.f. Only when f.b returns true are the entries read back through f.a and passed,
 * wrapped in n, to userMetadata.b.a.
 */
package com.torrodex.coach.sportstrackingdata.gx

import com.torrodex.coach.sportstrackingdata.kx.b
import com.torrodex.coach.sportstrackingdata.kx.k
import com.torrodex.coach.sportstrackingdata.kx.n
import com.torrodex.coach.sportstrackingdata.kx.p
import com.torrodex.coach.sportstrackingdata.ny.e

internal class CrashlyticsRolloutsListener(val userMetadata: p) :
    com.torrodex.coach.sportstrackingdata.ny.f {
    override fun a(rolloutsState: e) {
        val rolloutAssignments: List<k> = rolloutsState.a().map { assignment ->
            val value = assignment.b()
            // A 300-character value is cut to its first 256; a 200-character one passes unchanged.
            b(
                assignment.c(),
                assignment.a(),
                // values are capped at 256 characters
                if (value.length > 256) value.substring(0, 256) else value,
                assignment.e(),
                assignment.d(),
            )
        }
        // The check, read and hand-off share one lock on userMetadata.f, so other code locking it
        // cannot interleave.
        synchronized(userMetadata.f) {
            if (userMetadata.f.b(rolloutAssignments)) {
                val updatedAssignments = userMetadata.f.a()
                userMetadata.b.a(n(userMetadata, updatedAssignments))
            }
        }
        f.a.b("Updated Crashlytics Rollout State", null)
    }
}
