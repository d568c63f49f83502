/*
 * Creates view models by asking a Koin scope for the configured kClass. It passes parameters built
 * from the optional provider plus the creation extras.
 */
package com.torrodex.coach.sportstrackingdata.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.torrodex.coach.sportstrackingdata.viewmodel2.ExtrasViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * [ViewModelProvider.Factory] used to create [ViewModel] instances.
 * It uses a Koin [Scope] instance to resolve the dependencies of the [ViewModel].
 */
class KoinViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val parametersDefinition: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is ignored, and the instance of kClass is returned cast to T. If the
     * two differ, the unchecked cast fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // One holder is built per create call, and the lambda returns that same holder.
        // parametersDefinition goes to Koin as the qualifier.
        val parameters = ExtrasViewModelFactory(parametersProvider, extras)
        return scope.get(kClass, parametersDefinition, { parameters }) as T
    }
}
