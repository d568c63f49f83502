/*
 * Fills a Koin Module with the app's bindings by registering definitions directly through Koin's
 * internal API, which the two file annotations make reachable. Each definition pairs a lambda that
 * ignores the Koin scope and parameters and builds its value from the captured application Context
 * with a BeanDefinition under RootScopeHolder.rootQualifier. Singleton definitions go through
 * EventSourceFactory.create and are queued for eager creation only when the module is flagged
 * createdAtStart. The single Factory definition is instead wrapped in FactoryInstanceFactory and
 * indexed on the module directly.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.torrodex.coach.sportstrackingdata.koinmodules

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.pairingscan.ScanViewModel
import com.torrodex.coach.sportstrackingdata.pairing2.DeviceProvider
import com.torrodex.coach.sportstrackingdata.paireddevice.PairedDeviceDatabase
import com.torrodex.coach.sportstrackingdata.connector.BleConnector

/**
 * Acts as a (Module) -> Unit function; appContext is its only state, and every definition lambda
 * below captures it.
 */
class KoinModuleDefinition(private val appContext: Context): (org.koin.core.module.Module) -> kotlin.Unit {

	/**
	 * Registers six definitions in a fixed order, all under the same root qualifier, two of them
	 * for BluetoothDeviceRxApi.
	 */
	override fun invoke(module: org.koin.core.module.Module) {


		// Builds the view model with a connector taken straight from AppComponents rather than
		// resolved through the BleConnector definition registered further down.
		val scanViewModelDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ScanViewModel = { _, _ ->
			val bleConnector = AppComponents.provideBleConnector(appContext)
			ScanViewModel(appContext, bleConnector)
		}
        // Each Singleton block runs the same three steps in this order: create, call prepareForCreationAtStart only
        // when _createdAtStart is true, then pass the result to KoinDefinition.
        EventSourceFactory.create(
			org.koin.core.definition.BeanDefinition(
				com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
				ScanViewModel::class,
				null,
				scanViewModelDef,
				org.koin.core.definition.Kind.Singleton,
				emptyList()
			), module
		).also {
		// prepareForCreationAtStart queues the definition for eager creation when Koin starts, so
		// lazily declared modules skip it.
		if(module._createdAtStart) module.prepareForCreationAtStart(it)
        }.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}


		// Builds the SDK from the application context; the Singleton definition at the end
		// registers the same type with the same SdkFactory call.
		val bluetoothDeviceRxApiDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BluetoothDeviceRxApi = { _, _ ->
			SdkFactory.createSdk(appContext)
		}
        // Declared as Factory, so the lambda may run more than once. This block builds the
        // definition through FactoryInstanceFactory and always calls indexPrimaryType, unlike the blocks that use
        // EventSourceFactory.
        org.koin.core.instance.FactoryInstanceFactory(
			org.koin.core.definition.BeanDefinition(
			com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
			BluetoothDeviceRxApi::class,
			null,
			bluetoothDeviceRxApiDef,
			org.koin.core.definition.Kind.Factory,
			emptyList()
		)
        ).also {
			// indexPrimaryType records the factory in the module's mappings under
			// BluetoothDeviceRxApi and the root qualifier, so lookups by that type find it.
			module.indexPrimaryType(it)
		}.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}


		// Returns the very Context passed to the constructor, so resolving Context from Koin
		// yields the application context.
		val contextDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Context = { _, _ ->
			appContext
		}
        EventSourceFactory.create(
			org.koin.core.definition.BeanDefinition(
				com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
				Context::class,
				null,
				contextDef,
				org.koin.core.definition.Kind.Singleton,
				emptyList()
			), module
		).also {
		if(module._createdAtStart) module.prepareForCreationAtStart(it)
        }.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}


		// Returns a PairedDeviceDatabase registered as DeviceProvider; AndroidSqliteDriver opens
		// dktPairing.db and creates its tables from PairedDeviceDatabase.Schema when the file is
		// new.
		val sqlDriverDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DeviceProvider = { _, _ ->
				val driver = com.squareup.sqldelight.android.AndroidSqliteDriver(PairedDeviceDatabase.Schema, appContext, "dktPairing.db")
				PairedDeviceDatabase(driver)
		}
        EventSourceFactory.create(
			org.koin.core.definition.BeanDefinition(
				com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
				DeviceProvider::class,
				null,
				sqlDriverDef,
				org.koin.core.definition.Kind.Singleton,
				emptyList()
			), module
		).also {
		if(module._createdAtStart) module.prepareForCreationAtStart(it)
        }.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}


		// Exposes a connector from AppComponents for injection by type BleConnector; ScanViewModel
		// above does not resolve it from here.
		val bleConnectorChaptersDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BleConnector = { _, _ -> AppComponents.provideBleConnector(appContext) }
        EventSourceFactory.create(
			org.koin.core.definition.BeanDefinition(
				com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
				BleConnector::class,
				null,
				bleConnectorChaptersDef,
				org.koin.core.definition.Kind.Singleton,
				emptyList()
			), module
		).also {
		if(module._createdAtStart) module.prepareForCreationAtStart(it)
        }.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}


		// Registers BluetoothDeviceRxApi a second time under the same qualifier, now as a
		// Singleton rather than the Factory above.
		val sdkChaptersDef: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BluetoothDeviceRxApi = { _, _ -> SdkFactory.createSdk(appContext) }
        EventSourceFactory.create(
			org.koin.core.definition.BeanDefinition(
				com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier,
				BluetoothDeviceRxApi::class,
				null,
				sdkChaptersDef,
				org.koin.core.definition.Kind.Singleton,
				emptyList()
			), module
		).also {
		if(module._createdAtStart) module.prepareForCreationAtStart(it)
        }.also {
			org.koin.core.definition.KoinDefinition(module, it)
		}

	}
}
