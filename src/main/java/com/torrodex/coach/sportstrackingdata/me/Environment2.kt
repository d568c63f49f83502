/*
 * Six environment constants, declared in order from TEST to EXPERIMENTAL.
 */
package com.torrodex.coach.sportstrackingdata.me

enum class Environment2 {
    TEST,
    DEV,
    INTEGRATION,
    PREPROD,
    PROD,
    EXPERIMENTAL;
}
