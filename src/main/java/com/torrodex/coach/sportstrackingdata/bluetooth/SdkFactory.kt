/*
 * Builds a DeviceInfoClient by chaining a BLE connector from AppComponents into a legacy
 * transaction manager, which TransactionManagerImpl wraps together with a config payload codec,
 * then hands that manager and a command cache to a BleDeviceInfoReader.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import android.content.Context
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.deviceinfo.BleDeviceInfoReader
import com.torrodex.coach.sportstrackingdata.deviceinfo2.BytesUtil
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.ble2.BleTransactionManager
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import com.torrodex.coach.sportstrackingdata.payload.ConfigPayloadCodec

object SdkFactory {
    /**
     * Lets Java callers invoke SdkFactory.createSdk directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun createSdk(context: Context): DeviceInfoClient {
        val payloadCodec = ConfigPayloadCodec()
        val connector: BleConnector = AppComponents.provideConnector(context)
        val legacyManager = BleTransactionManager(connector)
        // The legacy manager must exist first because this manager takes it as a constructor
        // argument.
        val txManager = TransactionManagerImpl(legacyManager, payloadCodec)
        val commandCache = CommandCache(BytesUtil.decode(byteArrayOf(), BytesUtil.KEY))
        val reader = BleDeviceInfoReader(txManager, commandCache)
        return DeviceInfoClient(reader)
    }
}
