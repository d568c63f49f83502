package com.torrodex.coach.sportstrackingdata.rc

import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot

/**
 * Provides the SDK context and the context map stored for the RUM feature.
 */
interface RumContextProvider {
    /**
     * Stores the given map as the RUM feature context.
     *
     * @param map the context map.
     */
    fun setContextMap(map: Map<String, Any?>)

    /**
     * @return a copy of the RUM feature context, or an empty map when none is stored.
     */
    fun getContextMap(): Map<String, Any?>

    /**
     * @return a snapshot of the current context including time, network, device and consent information.
     */
    fun getContext(): ContextSnapshot
}
