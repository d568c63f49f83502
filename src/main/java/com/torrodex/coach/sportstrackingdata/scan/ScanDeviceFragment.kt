/*
 * Runs the device-scan screen: three included sub-layouts start with only the device list shown,
 * each gets a spinning loader, and buttons and list rows forward clicks to handler objects built
 * around this fragment. Scanning runs as ScanLoop on the activity-scoped view model's scope,
 * stored in bleJob, while LifecycleScanCollector runs in the fragment's lifecycleScope. Because
 * those view-model jobs outlive the fragment, onDestroy cancels them. A paused flag set in onPause
 * makes the next onStart show ScanErrorHelpDialog.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.DeviceScanBaseBinding
import com.torrodex.coach.sportstrackingdata.pairing5.ScanLoop
import com.torrodex.coach.sportstrackingdata.scanhelp.ScanErrorHelpDialog
import com.torrodex.coach.sportstrackingdata.uiutils.createRotateAnimation
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel
import kotlinx.coroutines.launch

class ScanDeviceFragment : BindingFragment<DeviceScanBaseBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var deviceAdapter: DeviceAdapter

    var bluetoothDevice: BluetoothDevice? = null

    override val layoutId: Int
        get() = R.layout.fragment_scan_device

    val viewModel: ScanDeviceViewModel by activityViewModels()

    private var paused = false

    /**
     * bleJob and scanJob run in viewModelScope of a view model shared with the activity, so they
     * keep running after this fragment goes unless they are cancelled here.
     */
    override fun onDestroy() {
        viewModel.bleJob?.cancel()
        viewModel.scanJob?.cancel()
        super.onDestroy()
    }

    /**
     * The first onStart after creation sees false and shows no dialog; only a start that follows a
     * pause does.
     */
    override fun onPause() {
        paused = true
        super.onPause()
    }

    // Coming back after a pause offers the scan help page
    override fun onStart() {
        super.onStart()
        if (!paused) return
        paused = false
        showHelpDialog()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Each loader gets its own rotate animation instance.
        binding.deviceListBinding.loaderImage.also {
            it.startAnimation(createRotateAnimation())
        }
        binding.connectLoaderBinding.loaderImage.also {
            it.startAnimation(createRotateAnimation())
        }
        binding.deviceHomeBinding.loaderImage.also {
            it.startAnimation(createRotateAnimation())
        }
        binding.connectLoaderBinding.scanDeviceListTitle.also {
            it.text = getString(R.string.pairing_scan_list_device_detected)
        }

        binding.deviceListBinding.btnScanDeviceCancel.also {
            it.setOnSafeClickListener(CancelClickAction(this))
        }
        binding.connectLoaderBinding.scanDeviceListRetry.also {
            it.setOnSafeClickListener(ExitClickAction(this))
        }
        binding.connectLoaderBinding.scanDeviceListHelp.also {
            it.setOnSafeClickListener(RetryClickAction(this))
        }

        // deviceAdapter is lateinit and must be built here before the recycler is given it below.
        deviceAdapter = DeviceAdapter(
            onDeviceClick = DeviceSelectedHandler(this)
        )

        binding.deviceHomeBinding.btnConnectDeviceRetry.also {
            it.setOnSafeClickListener(ReconnectHandler(this))
        }

        binding.connectLoaderBinding.scanDeviceListRecycler.also {
            it.adapter = deviceAdapter
        }
        // The collector runs until lifecycleScope is cancelled when the fragment is destroyed.
        lifecycleScope.launch { LifecycleScanCollector(this@ScanDeviceFragment)(this) }
        startScan()
    }

    /**
     * Starts on the scan home view; the device list and the connection views show up as the scan
     * and the connection progress.
     */
    private fun initViews() {
        binding.deviceListBinding.root.visibility = View.VISIBLE
        binding.connectLoaderBinding.root.visibility = View.GONE
        binding.deviceHomeBinding.root.visibility = View.GONE
    }

    fun startScan() {
        val viewModel = viewModel

        // Cancelling the previous job first means repeated calls replace the running ScanLoop
        // instead of adding a second one.
        viewModel.bleJob?.cancel()
        viewModel.bleJob = viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            ScanLoop(viewModel).run()
        }
    }

    fun showHelpDialog() {
        val helpPageScanFragment = ScanErrorHelpDialog()
        // Fails if the fragment is detached or hosted by an activity that is not a BaseActivity.
        helpPageScanFragment.show((activity as BaseActivity).supportFragmentManager, "HelpPageScanFragment")
    }

}
