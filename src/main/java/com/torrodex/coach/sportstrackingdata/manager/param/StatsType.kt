/*
 * Maps each statistics period to the parameter string it sends.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

enum class StatsType(val paramString: String) {
    MONTHLY("MonthlySumup"),
    YEARLY("YearlySumup"),
    LIFELY("LifelySumup")
}
