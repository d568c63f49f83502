/*
 * Provider kinds keyed by their raw string; UNKNOWN has none.
 */
package com.torrodex.coach.sportstrackingdata.entities.user

enum class StdProviderType(val rawValue: String?) {
    DCM("DCM"),
    PRISMIC("PRISMIC"),
    UNKNOWN(null);
}
