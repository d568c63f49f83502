/*
 * Registers in a Koin module an unnamed factory definition for BluetoothDeviceRxApi, scoped by
 * RootScopeHolder.rootQualifier. The definition calls SdkFactory.createSdk with the captured
 * context.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.mf

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder

internal class AppModule(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Kind.Factory makes Koin run the lambda on every resolution, so each request gets a new
        // SDK instance. The null qualifier leaves the definition told apart by type alone.
        val value = FactoryInstanceFactory(
            BeanDefinition(
                RootScopeHolder.rootQualifier,
                BluetoothDeviceRxApi::class,
                null,
                { _ ->
                    SdkFactory.createSdk(context)
                },
                Kind.Factory,
                emptyList()
            )
        )
        // Indexing by primary type is what lets lookups by BluetoothDeviceRxApi find this factory.
        module.indexPrimaryType(value)
        KoinDefinition(module, value)
    }
}
