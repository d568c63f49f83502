package com.torrodex.coach.sportstrackingdata.enrollment2

import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import kotlin.jvm.functions.Function0

/**
 * Resolves JwtSubjectReader from the component, with no qualifier and no parameters.
 */
class DeviceStoreProvider(
    val component: com.torrodex.coach.sportstrackingdata.fe0.a
) : Function0<JwtSubjectReader> {
    val qualifier: com.torrodex.coach.sportstrackingdata.oe0.a? = null
    val parameters: Function0<*>? = null

    override fun invoke(): JwtSubjectReader {
        // The b-type component supplies its own root; any other uses h().a.b.
        val root = if (component is com.torrodex.coach.sportstrackingdata.fe0.b) {
            component.a()
        } else {
            component.h().a.b
        }
        return root.a(parameters, JwtSubjectReader::class, qualifier)
    }
}
