/*
 * Runs a Bluetooth scan limited to ConnectivityRepository.scanNames and answers each result with a
 * success holding the owner's foundDevices collection, or with one ScanDeviceError when the scan
 * flow fails.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth2

import com.torrodex.coach.sportstrackingdata.connection.ScanDeviceResult
import com.torrodex.coach.sportstrackingdata.filter.ScanResultFilter
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilterMode
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanNameFilter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class DeviceScanner(private val owner: ConnectivityRepository) {

    suspend operator fun invoke(collector: FlowCollector<ScanDeviceResult>) {
        owner.bleConnector.scan(
            scanFilter = ScanNameFilter(
                mode = ScanFilterMode.NameList(ConnectivityRepository.scanNames)
            ),
            resultFilter = ScanResultFilter()
        ).catch { throwable ->
            owner.logger.report(throwable)
            collector.emit(ScanDeviceResult.ScanDeviceError)
        }.collect { scanDevice ->
            val isExisting = scanDevice in owner.foundDevices
            val foundDevices = owner.foundDevices
            if (!isExisting) foundDevices += scanDevice
            collector.emit(ScanDeviceResult.ScanDeviceSuccess(foundDevices))
        }
    }
}
