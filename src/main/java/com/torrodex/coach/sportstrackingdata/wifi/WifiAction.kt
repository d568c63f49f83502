/*
 * Defines the closed set of Wi-Fi actions: scanning and its failure kinds, setting a network and
 * enrollment progress, querying the current network, and forgetting it. Because the class is
 * sealed, a when over WifiAction can be exhaustive without an else branch.
 */
package com.torrodex.coach.sportstrackingdata.wifi

sealed class WifiAction {
    /**
     * Initial and Reset are plain classes, so two instances are never equal, unlike the singleton
     * data objects.
     */
    class Initial : WifiAction()
    class Reset : WifiAction()

    data object StartScan : WifiAction()
    data object WifiScanEnded : WifiAction()

    /**
     * Nesting lets a handler match any ScanFailure at once or one specific cause.
     */
    sealed class ScanFailure: WifiAction() {
        data object WifiDisabled : ScanFailure()
        data object DeviceDisconnected : ScanFailure()
        data object OtherScanError : ScanFailure()
    }

    class SetWifi(
        val network: WifiNetwork,
        passphrase: String?
    ) : WifiAction()

    data class SetWifiError(
        val error: Any? = null,
    ): WifiAction()

    data class EnrollmentProgress(
        val percent: Int = 0
    ) : WifiAction()

    data class SetNetworkResult(
        val success: Boolean = false
    ) : WifiAction()

    data object DeviceEnrolled : WifiAction()
    data object DeviceConnectedAndEnrolled : WifiAction()

    class SetNetworkCredentials(val ssid: String, password: String) : WifiAction()
    data object CurrentWifiRequest : WifiAction()
    data object CurrentWifiNotSet : WifiAction()
    data object CurrentWifiError : WifiAction()

    data object ForgetCurrentWifiNetwork : WifiAction()
    data class ForgetCurrentWifiNetworkResult(
        val success: Boolean = false
    ) : WifiAction()
}
