/*
 * Scans for nearby devices with the pairing configuration's name pattern and lists the results for
 * the user to choose from. onCreate reads the pairing and care configurations from the intent and
 * applies orientation and dark mode. It then inflates the layout, builds a ScanViewModel on the
 * app's BLE connector, and wires the list, the buttons and the click callbacks, each of which
 * receives this activity. ScanCollectorCoroutine runs in lifecycleScope, and the scan itself
 * starts only when a name pattern is configured.
 */
package com.torrodex.connectedlocker.pairing.ui.scan

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.torrodex.coach.sportstrackingdata.databinding2.ScanActivityBinding
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.coach.sportstrackingdata.instructions.CareConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.pairingscan.BluetoothEnabledCallback
import com.torrodex.coach.sportstrackingdata.pairingscan.CancelOnClickListener
import com.torrodex.coach.sportstrackingdata.pairingscan.DeviceClickCallback
import com.torrodex.coach.sportstrackingdata.pairingscan.RetryOnClickListener
import com.torrodex.coach.sportstrackingdata.pairingscan.ScanCollectorCoroutine
import com.torrodex.coach.sportstrackingdata.pairingscan.ScanResultAdapter
import com.torrodex.coach.sportstrackingdata.pairingscan.ScanViewModel
import androidx.activity.result.ActivityResultLauncher
import com.torrodex.ebike.R
import kotlinx.coroutines.launch

class PairingScanActivity : BaseActivity() {
    /**
     * Points at the platform's root content view.
     */
    override val containerId: Int = android.R.id.content
    /**
     * These lateinit fields are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanAdapter: ScanResultAdapter
    lateinit var viewModel: ScanViewModel
    lateinit var binding: ScanActivityBinding
    var config: PairingConfiguration? = null
    var careConfig: CareConfiguration? = null
    var scanStarted = false

    /**
     * Registered at construction, as registerForActivityResult requires; unlike the other
     * callbacks, BluetoothEnabledCallback gets no reference to this activity.
     */
    val enableBluetoothLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), BluetoothEnabledCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        config = intent?.let { configIntent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                configIntent.getParcelableExtra("ARGS_CONFIG", PairingConfiguration::class.java)
            } else {
                configIntent.getParcelableExtra<Parcelable>("ARGS_CONFIG") as? PairingConfiguration
            }
        }
        // Orientation and dark mode are applied before the layout is inflated and set.
        config?.let { config ->
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(config.screenOrientation)
            ScreenOrientationUtils.forceDarkModeIf(this, config.forceDarkMode)
        }

        val careIntent: Intent = intent
        val care = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            careIntent.getParcelableExtra("args_care_config", CareConfiguration::class.java)
        } else {
            careIntent.getParcelableExtra<Parcelable>("args_care_config") as? CareConfiguration
        }
        // careConfig is assigned only when the extra holds a CareConfiguration.
        care?.let { careConfig = it }

        binding = ScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built directly rather than through a ViewModelProvider, so every onCreate creates a new
        // instance.
        viewModel = ScanViewModel(application, AppComponents.provideBleConnector(applicationContext))

        binding.progressBar.isIndeterminate = true

        // With no config, productName is passed to the format as null.
        binding.descriptionView.text = String.format(
            getString(R.string.clpairing_searchDevice_activityDescription),
            config?.productName
        )

        // The product image is set only when the configuration names a drawable resource.
        config?.productImageResId?.let {
            binding.productImage.setImageDrawable(ContextCompat.getDrawable(this, it))
        }

        binding.cancelButton.setOnClickListener(CancelOnClickListener(this))
        binding.retryButton.setOnClickListener(RetryOnClickListener(this))

        // The icon resource is null when config is absent; taps on a device go to
        // DeviceClickCallback with this activity.
        scanAdapter = ScanResultAdapter(config?.productIconResId, DeviceClickCallback(this))
        binding.devicesList.apply {
            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(this@PairingScanActivity, R.drawable.item_decoration)?.let {
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        .apply { setDrawable(it) }
                )
            }
            isNestedScrollingEnabled = false
            adapter = scanAdapter
            layoutManager = LinearLayoutManager(this@PairingScanActivity, LinearLayoutManager.VERTICAL, false)
        }

        // lifecycleScope cancels the collector when the activity is destroyed; it is launched
        // before the scan is started.
        lifecycleScope.launch {
            ScanCollectorCoroutine(this@PairingScanActivity).run()
        }

        // Without a config or a name pattern, onCreate returns here and no scan starts, though the
        // screen and the collector are already set up.
        val pattern = config?.nameMatchingPattern ?: return
        viewModel.startScan(pattern)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val NO_VALUE = 0
    }
}
