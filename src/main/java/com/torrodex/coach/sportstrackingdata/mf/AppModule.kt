package com.torrodex.coach.sportstrackingdata.mf

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.he0.BeanDefinition
import com.torrodex.coach.sportstrackingdata.he0.DefinitionRegistration
import com.torrodex.coach.sportstrackingdata.he0.Kind
import com.torrodex.coach.sportstrackingdata.ke0.DefinitionWrapper
import com.torrodex.coach.sportstrackingdata.me0.InstanceRegistry
import com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder

internal class AppModule(private val context: Context) : Function1<InstanceRegistry, Unit> {
    override fun invoke(module: InstanceRegistry) {
        val value = DefinitionWrapper(
            BeanDefinition(
                RootScopeHolder.rootQualifier,
                BluetoothDeviceRxApi::class,
                null,
                { scope, params ->
                    SdkFactory.createSdk(context)
                },
                Kind.Factory,
                emptyList()
            )
        )
        // The factory goes into the key map before the registration wrapper is built, so lookup
        // works even if that step does more.
        module.registerFactory(value)
        DefinitionRegistration(module, value)
    }
}
