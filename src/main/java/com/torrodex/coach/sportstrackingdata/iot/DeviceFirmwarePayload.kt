/*
 * Builds a payload that describes the app and the device's firmware. It takes the Android SDK
 * level, the app version from IotSdkInitializer, and the component table, Bluetooth name and
 * firmware revision from a device configuration. Every value is captured once, at construction.
 * equals and hashCode compare and mix all six fields in the same order. Two payloads can therefore
 * differ only through the captured values, since the SDK version string is the same literal for
 * every instance.
 */
package com.torrodex.coach.sportstrackingdata.iot

import android.os.Build
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.model2.DeviceComponent
import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.torrodex.connectedlocker.iot.dktiotcore.IotSdkInitializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceFirmwarePayload(
    deviceConfiguration: DeviceConfiguration
) : DefaultContainerProvider(), DktIoTPayload {

    /**
     * This uses the numeric API level of the running device; for example, API level 33 gives
     * "Android_33".
     */
    @SerializedName("app_os")
    @Expose
    private val appOs: String = "Android_${Build.VERSION.SDK_INT}"

    /**
     * The value is read from IotSdkInitializer when the payload is constructed. A later change
     * there does not update existing payloads.
     */
    @SerializedName("app_version")
    @Expose
    private val appVersion: String = IotSdkInitializer.appVersion

    /**
     * equals and hashCode compare this table through List equality. That depends on
     * DeviceComponent's own equals and hashCode, and it is also sensitive to element order.
     */
    @SerializedName("component_firmware_table")
    @Expose
    private val componentFirmwareTable: List<DeviceComponent> = deviceConfiguration.deviceComponents

    @SerializedName("device_bluetooth_name")
    @Expose
    private val deviceBluetoothName: String = deviceConfiguration.bluetoothName

    @SerializedName("firmware_version")
    @Expose
    private val firmwareVersion: String = deviceConfiguration.productFirmwareRevision

    /**
     * This is a fixed literal shared by all instances. It never makes two payloads unequal.
     */
    @SerializedName("csp_sdk_version")
    @Expose
    private val cspSdkVersion: String = "6.2.0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceFirmwarePayload) return false
        if (appOs != other.appOs) return false
        if (appVersion != other.appVersion) return false
        if (componentFirmwareTable != other.componentFirmwareTable) return false
        if (deviceBluetoothName != other.deviceBluetoothName) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (cspSdkVersion != other.cspSdkVersion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appOs.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + componentFirmwareTable.hashCode()
        result = result * 31 + deviceBluetoothName.hashCode()
        result = result * 31 + firmwareVersion.hashCode()
        result = result * 31 + cspSdkVersion.hashCode()
        return result
    }

    /**
     * The labels here (androidOs, components, bluetoothName, sdkVersion) differ from both the
     * property names and the JSON keys.
     */
    override fun toString(): String =
        "DktIoTDeviceFirmwarePayload(androidOs=$appOs, appVersion=$appVersion, " +
            "components=$componentFirmwareTable, bluetoothName=$deviceBluetoothName, " +
            "firmwareVersion=$firmwareVersion, sdkVersion=$cspSdkVersion)"
}
