package com.torrodex.coach.sportstrackingdata.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Parameter holder that starts from the optional provider's values, or an empty list when no
 * provider is given, and answers requests for SavedStateHandle from the creation extras.
 */
internal class ExtrasViewModelFactory(
    dependenciesProvider: (() -> ParametersHolder)?,
    private val extras: CreationExtras
) : ParametersHolder(
    dependenciesProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    override fun <T> elementAt(id: Int, clazz: KClass<*>): T {
        // Requests for SavedStateHandle are built from the extras on every call instead of being looked up among
        // the held values.
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.elementAt(id, clazz)
        }
    }

    /**
     * Same SavedStateHandle special case as resolveWithId, for lookups without an id.
     */
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            super.getOrNull(clazz)
        }
    }
}
