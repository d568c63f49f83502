package com.torrodex.coach.sportstrackingdata.zt

import com.torrodex.coach.sportstrackingdata.services.ServiceProvider

/**
 * services.ServiceProvider under its short name: an implementation gives its value in zza(),
 * and provide() hands that value on.
 */
interface l2 : ServiceProvider<Any> {
    /**
     * Called on every provide(); nothing here caches the value.
     */
    fun zza(): Any

    override fun provide(): Any = zza()
}
