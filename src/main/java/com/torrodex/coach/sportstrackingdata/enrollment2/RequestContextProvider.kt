package com.torrodex.coach.sportstrackingdata.enrollment2

import kotlin.jvm.functions.Function0

/**
 * Resolves RequestContextHolder from the component, with no qualifier and no parameters.
 */
public class RequestContextProvider(
    val component: com.torrodex.coach.sportstrackingdata.fe0.a
) : Function0<RequestContextHolder> {
    val qualifier: com.torrodex.coach.sportstrackingdata.oe0.a? = null
    val parameters: Function0<*>? = null

    override fun invoke(): RequestContextHolder {
        // The b-type component supplies its own root; any other uses h().a.b.
        val root = if (component is com.torrodex.coach.sportstrackingdata.fe0.b) {
            component.a()
        } else {
            component.h().a.b
        }
        return root.a(parameters, RequestContextHolder::class, qualifier)
    }
}
