/*
 * Finishes a pairing from the scan screen. It publishes a device-selected event on PairingBus and
 * opens PairingSuccessActivity with the scan activity's config and a device name. It then reports
 * RESULT_OK and closes the scan screen.
 */
package com.torrodex.coach.sportstrackingdata.pairingscan

import android.app.Activity
import android.content.Intent
import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.coach.sportstrackingdata.instructions.BluetoothDeviceInfo
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity

class OnDevicePairedAction(private val activity: PairingScanActivity, val device: DeviceIdentity) :
    Function2<DeviceIdentity, String, Unit> {
    override fun invoke(pairedDevice: DeviceIdentity, serialNumber: String) {
        // When pairedDevice is not a BluetoothDeviceInfo, the event carries a null Bluetooth
        // device but still has the serial number.
        PairingBus.publish(
            DeviceEvent.DeviceSelectedEvent((pairedDevice as? BluetoothDeviceInfo)?.bluetoothDevice, serialNumber)
        )
        activity.startActivity(Intent(activity, PairingSuccessActivity::class.java).apply {
            putExtra("ARGS_CONFIG", activity.config)
            // The name comes from the constructor's device, not from pairedDevice, and a null name
            // is sent as an empty string.
            putExtra("ARGS_DEVICE_NAME", device.name ?: "")
        })
        // setResult must come before finish for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

}
