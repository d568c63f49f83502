package com.torrodex.coach.sportstrackingdata.koinmodules

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.pairingscan.ScanViewModel
import com.torrodex.coach.sportstrackingdata.pairing2.DeviceProvider
import com.torrodex.coach.sportstrackingdata.paireddevice.PairedDeviceDatabase
import com.torrodex.coach.sportstrackingdata.ble.BleConnector

class KoinModuleDefinition(private val appContext: Context): (com.torrodex.coach.sportstrackingdata.me0.a) -> kotlin.Unit {

	/**
	 * Every definition below ignores both lambda arguments and builds its value only from the
	 * captured appContext.
	 */
	override fun invoke(module: com.torrodex.coach.sportstrackingdata.me0.a) {


		// Gets its BleConnector straight from AppComponents rather than through the BleConnector
		// definition registered further down.
		val scanViewModelDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> ScanViewModel = { _, _ ->
			val bleConnector = AppComponents.provideBleConnector(appContext)
			ScanViewModel(appContext, bleConnector)
		}
        // Each Singleton block runs the same three steps in this order: create, call module.b only
        // when module.a is true, then pass the result to he0.c.
        EventSourceFactory.create(
			com.torrodex.coach.sportstrackingdata.he0.a(
				com.torrodex.coach.sportstrackingdata.pe0.c.c,
				ScanViewModel::class,
				null,
				scanViewModelDef,
				com.torrodex.coach.sportstrackingdata.he0.b.Singleton,
				emptyList()
			), module
		).also {
		if(module.a) module.b(it)
        }.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}


		val bluetoothDeviceRxApiDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> BluetoothDeviceRxApi = { _, _ ->
			SdkFactory.createSdk(appContext)
		}
        // Declared as Factory, so the lambda may run more than once. This block builds the
        // definition through ke0.a and always calls module.a, unlike the blocks that use
        // EventSourceFactory.
        com.torrodex.coach.sportstrackingdata.ke0.a(
			com.torrodex.coach.sportstrackingdata.he0.a(
			com.torrodex.coach.sportstrackingdata.pe0.c.c,
			BluetoothDeviceRxApi::class,
			null,
			bluetoothDeviceRxApiDef,
			com.torrodex.coach.sportstrackingdata.he0.b.Factory,
			emptyList()
		)
        ).also {
			module.a(it)
		}.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}


		// Registers the captured application context itself as a Singleton of type Context.
		val contextDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> Context = { _, _ ->
			appContext
		}
        EventSourceFactory.create(
			com.torrodex.coach.sportstrackingdata.he0.a(
				com.torrodex.coach.sportstrackingdata.pe0.c.c,
				Context::class,
				null,
				contextDef,
				com.torrodex.coach.sportstrackingdata.he0.b.Singleton,
				emptyList()
			), module
		).also {
		if(module.a) module.b(it)
        }.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}


		// Wraps the "dktPairing.db" file with PairedDeviceDatabase.Schema and exposes the result
		// under the DeviceProvider type. Renaming the file points the database at a different
		// file.
		val sqlDriverDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> DeviceProvider = { _, _ ->
				val driver = com.torrodex.coach.sportstrackingdata.k40.f(PairedDeviceDatabase.Schema, appContext, "dktPairing.db")
				PairedDeviceDatabase(driver)
		}
        EventSourceFactory.create(
			com.torrodex.coach.sportstrackingdata.he0.a(
				com.torrodex.coach.sportstrackingdata.pe0.c.c,
				DeviceProvider::class,
				null,
				sqlDriverDef,
				com.torrodex.coach.sportstrackingdata.he0.b.Singleton,
				emptyList()
			), module
		).also {
		if(module.a) module.b(it)
        }.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}


		val bleConnectorChaptersDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> BleConnector = { _, _ -> AppComponents.provideBleConnector(appContext) }
        EventSourceFactory.create(
			com.torrodex.coach.sportstrackingdata.he0.a(
				com.torrodex.coach.sportstrackingdata.pe0.c.c,
				BleConnector::class,
				null,
				bleConnectorChaptersDef,
				com.torrodex.coach.sportstrackingdata.he0.b.Singleton,
				emptyList()
			), module
		).also {
		if(module.a) module.b(it)
        }.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}


		// A second definition for BluetoothDeviceRxApi with the same null qualifier. The earlier
		// one is Factory and this one is Singleton, so both kinds are registered for one type.
		val sdkChaptersDef: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> BluetoothDeviceRxApi = { _, _ -> SdkFactory.createSdk(appContext) }
        EventSourceFactory.create(
			com.torrodex.coach.sportstrackingdata.he0.a(
				com.torrodex.coach.sportstrackingdata.pe0.c.c,
				BluetoothDeviceRxApi::class,
				null,
				sdkChaptersDef,
				com.torrodex.coach.sportstrackingdata.he0.b.Singleton,
				emptyList()
			), module
		).also {
		if(module.a) module.b(it)
        }.also {
			com.torrodex.coach.sportstrackingdata.he0.c(module, it)
		}

	}
}
