package com.torrodex.coach.sportstrackingdata.bluetooth

/**
 * The conversion an [ObjectStringMapper] applies to each value.
 */
internal typealias ObjectStringFunction = (Any) -> Any
