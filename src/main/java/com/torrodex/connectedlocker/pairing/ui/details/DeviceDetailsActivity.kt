/*
 * Shows one device and manages its connection: onCreate copies the launching intent's extras into
 * the view model and loads the stored device when the screen is not marked connected. It then
 * subscribes to an RxJava connection whose values are posted to the UI thread, and starts a
 * coroutine that watches the device's registry entry. Both the delete and disconnect buttons end
 * by finishing the screen. The connection subscription is kept in a field so onDestroy can dispose
 * it.
 */
package com.torrodex.connectedlocker.pairing.ui.details

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.databinding2.DeviceDetailsBinding
import com.torrodex.coach.sportstrackingdata.devicedetails.DeviceDetailsViewModel
import com.torrodex.coach.sportstrackingdata.devicedetails.SetTextRunnable
import com.torrodex.coach.sportstrackingdata.devicedetails.TaskRunnable
import com.torrodex.coach.sportstrackingdata.device.DeviceEvent
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.connectedlocker.common.pairing.PairingBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeviceDetailsActivity : AppCompatActivity() {

    lateinit var viewModel: DeviceDetailsViewModel
    lateinit var binding: DeviceDetailsBinding
    /**
     * Stays null when there is no device or when connect returns null.
     */
    private var connectDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[DeviceDetailsViewModel::class.java]

        binding = DeviceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings or false, so a launch without them still reaches the
        // lookup below, using an empty MAC address.
        viewModel.macAddress = intent.getStringExtra("ARGS_MACADDRESS").orEmpty()
        viewModel.deviceName = intent.getStringExtra("ARGS_DEVICE_NAME").orEmpty()
        viewModel.bonding = intent.getBooleanExtra("ARGS_BONDING", false)
        viewModel.connected = intent.getBooleanExtra("ARGS_VIRTUAL", false)

        // The text must match a ScreenOrientation constant name exactly, because valueOf throws
        // otherwise; a missing extra keeps the default orientation.
        intent.getStringExtra("ARGS_SCREEN_ORIENTATION")?.let {
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(ScreenOrientation.valueOf(it))
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = viewModel.deviceName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the lookup returns null, device keeps its earlier value, and that value decides
        // whether the connection block below runs.
        if(!viewModel.connected) {
            viewModel.repository.getDevice(viewModel.macAddress)?.let {
                viewModel.device = it
            }
        }

        binding.deleteDeviceButton.setOnClickListener {
            // Success only finishes, while an error finishes with result code 115, so the caller
            // can tell the two outcomes apart.
            viewModel.deleteDevice().subscribe({ finish() }, {
                setResult(115)
                finish()
            })
        }

        binding.disconnectDeviceButton.setOnClickListener {
            lifecycleScope.launch {
                collectConnectionState()
            }
        }

        // Each emitted value is set as text on the UI thread, and an error is logged and shows the
        // not-connected label.
        viewModel.device?.let { device ->
            connectDisposable = viewModel.connector.connect(device)?.subscribe({
                        runOnUiThread(
                            SetTextRunnable(this, it)
                        )
                    }) {
                        Log.d("DeviceDetailActivity", "onCreate: " + it)
                        binding.tvNotConnected.visibility = View.VISIBLE
                    }
        }

        // collectLatest drops unfinished handling of an older registry value when a newer one
        // arrives, and lifecycleScope cancels the coroutine with the activity.
        lifecycleScope.launch {
            DeviceRegistry.observeDevice(viewModel.macAddress)
                .collectLatest { deviceInfo ->
                    runOnUiThread(TaskRunnable(0, this@DeviceDetailsActivity, deviceInfo))
                }
        }
    }

    private suspend fun collectConnectionState() {
        // The predicate always returns true, so this stops at the first state of any value,
        // publishing the bus event before finishing.
        viewModel.connectionState().first {
            PairingBus.publish(DeviceEvent.Disconnected)
            finish()
            true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        connectDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT = 0
    }

    /** Closes the screen after a failed connect or delete, with result code 115 for the caller. */
    class FinishOnErrorConsumer(private val activity: DeviceDetailsActivity) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            activity.setResult(115)
            activity.finish()
        }
    }

    /**
     * The coroutine started once a delete is confirmed: it collects the connection state as the
     * disconnect button does. The second argument is the continuation slot of a compiled suspend
     * lambda and is not needed: launch supplies the coroutine's own continuation.
     */
    class DeviceStateCollector(
        private val activity: DeviceDetailsActivity,
        @Suppress("unused") private val completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.collectConnectionState()
        }
    }
}
