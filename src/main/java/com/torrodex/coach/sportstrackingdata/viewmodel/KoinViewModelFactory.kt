package com.torrodex.coach.sportstrackingdata.viewmodel

import androidx.lifecycle.i0
import com.torrodex.coach.sportstrackingdata.viewmodel2.ExtrasViewModelFactory
import com.torrodex.coach.sportstrackingdata.creationextras.CreationExtras
import com.torrodex.coach.sportstrackingdata.parameters.ParametersHolder
import com.torrodex.coach.sportstrackingdata.qualifier.KoinQualifier
import com.torrodex.coach.sportstrackingdata.logging2.Scope
import com.torrodex.coach.sportstrackingdata.viewmodelcore.ViewModel
import kotlin.reflect.KClass

/**
 * [i0.b] used to create [ViewModel] instances.
 * It uses a Koin [Scope] instance to resolve the dependencies of the [ViewModel].
 */
class KoinViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val parametersDefinition: KoinQualifier?,
    private val parametersProvider: (() -> ParametersHolder)?
) : i0.b {
    /**
     * The cast is unchecked: the instance resolved for kClass is returned as T, so a modelClass
     * that differs from kClass fails only at the use site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> a(modelClass: Class<T>, extras: CreationExtras): T {
        // Parameters are built per creation call, so each view model sees its own creation extras.
        val parameters = ExtrasViewModelFactory(parametersProvider, extras)
        return scope.a({ parameters }, kClass, parametersDefinition) as T
    }
}
