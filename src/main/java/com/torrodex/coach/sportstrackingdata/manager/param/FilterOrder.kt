package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Sort direction; param is the asc or desc text sent as the value.
 */
enum class FilterOrder(internal val param: String) {
    ASCENDING("asc"),
    DESCENDING("desc");
}
