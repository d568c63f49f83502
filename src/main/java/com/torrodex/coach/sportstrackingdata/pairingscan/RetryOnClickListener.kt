package com.torrodex.coach.sportstrackingdata.pairingscan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity

/**
 * The scan screen's retry button: with Bluetooth off it asks the user to turn it on; otherwise the
 * list is emptied and the scan starts again with the configuration's name pattern, the spinner
 * showing until the first device is found or for 2 s, as on the first scan.
 */
class RetryOnClickListener(private val activity: PairingScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        // A missing adapter is treated like a disabled one.
        if (bluetoothManager?.adapter?.isEnabled != true) {
            // The answer arrives in BluetoothEnabledCallback, which only logs it; the user taps
            // retry again to scan.
            activity.enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        // Without a config there is no pattern to scan for, as on the first scan.
        val pattern = activity.config?.nameMatchingPattern ?: return

        // The new scan reports every matching device again, so the old rows go first.
        val previousCount = activity.scanAdapter.devices.size
        activity.scanAdapter.devices.clear()
        // The count is taken before clear, because the removed range needs the old size.
        activity.scanAdapter.notifyItemRangeRemoved(0, previousCount)

        // The collector (ScanCollectorCoroutine) hides the spinner again at the first device found.
        activity.scanStarted = false
        activity.binding.progressView.visibility = View.VISIBLE
        activity.viewModel.startScan(pattern)

        // Fallback: when no device arrives within 2000 ms, the spinner gives way to the results
        // list, which may still be empty.
        activity.binding.root.postDelayed({
            // Skipped when the collector already showed the results at a first device.
            if (!activity.scanStarted) {
                activity.scanStarted = true
                activity.binding.progressView.visibility = View.GONE
                activity.binding.resultsView.visibility = View.VISIBLE
            }
        }, 2000)
    }
}
