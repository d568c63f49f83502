package com.torrodex.coach.sportstrackingdata.viewmodel2

import androidx.lifecycle.b0
import androidx.lifecycle.y
import com.torrodex.coach.sportstrackingdata.extras.CreationExtras
import com.torrodex.coach.sportstrackingdata.parameters.ParametersHolder
import kotlin.reflect.KClass

/**
 * Parameter holder that starts from the optional provider's values, or an empty list when no
 * provider is given, and answers requests for y from the creation extras.
 */
internal class ExtrasViewModelFactory(
    dependenciesProvider: (() -> ParametersHolder)?,
    private val extras: CreationExtras
) : ParametersHolder(
    dependenciesProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    override fun <T : Any> resolveWithId(id: Int, clazz: KClass<*>): T {
        // Requests for y are built from the extras on every call instead of being looked up among
        // the held values.
        return if (clazz == y::class) {
            b0.a(extras) as T
        } else {
            super.resolveWithId(id, clazz)
        }
    }

    /**
     * Same y special case as resolveWithId, for lookups without an id.
     */
    override fun <T : Any> resolve(clazz: KClass<*>): T {
        return if (clazz == y::class) {
            b0.a(extras) as T
        } else {
            super.resolve(clazz)
        }
    }
}
