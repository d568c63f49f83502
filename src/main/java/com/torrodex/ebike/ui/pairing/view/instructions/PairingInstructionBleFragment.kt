/*
 * Guides the user through the permissions and system switches needed before the Bluetooth LE step
 * of the pairing tutorial. onCreate registers launchers for the location screen, the Bluetooth
 * screen and the permission request, each answered by a listener class given this fragment. Every
 * onResume calls checkPermissions. Once shouldCheckPermissions is true, it checks Bluetooth
 * permissions on API 31 and up, or location permissions below that. Granted permissions lead to
 * requestLocationActivation or requestBluetoothActivation, which tint their icons green as each
 * step passes. Denied permissions show a snackbar leading to app settings.
 */
package com.torrodex.ebike.ui.pairing.view.instructions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torrodex.coach.sportstrackingdata.bluetooth4.LocationSettingsClickListener
import com.torrodex.coach.sportstrackingdata.bluetooth4.MessageToastClickListener
import com.torrodex.coach.sportstrackingdata.dialogs.BluetoothPairingDialogs
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.torrodex.coach.sportstrackingdata.databinding.PanelBindingBase
import com.torrodex.coach.sportstrackingdata.data.PermissionData
import com.torrodex.coach.sportstrackingdata.pairing.ActivityResultListener
import com.torrodex.coach.sportstrackingdata.pairing.FragmentCallback
import com.torrodex.coach.sportstrackingdata.pairing.HiltPairingFragment
import com.torrodex.coach.sportstrackingdata.pairing.OnDoneClickListener
import com.torrodex.coach.sportstrackingdata.pairing.OpenAppSettingsClickListener
import com.torrodex.coach.sportstrackingdata.pairing.PermissionsResultListener
import com.torrodex.coach.sportstrackingdata.pairing3.PairingTutorialFragment
import com.torrodex.coach.sportstrackingdata.permissions.PermissionState
import com.torrodex.coach.sportstrackingdata.permissions.getPermissionStates
import androidx.activity.result.ActivityResultLauncher
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Instruction Activation Bluetoth for Connection BLE
 */
class PairingInstructionBleFragment : HiltPairingFragment<PanelBindingBase>() {

    /**
     * The three launchers are lateinit and are only filled in onCreate. Any helper that launches
     * one before then throws.
     */
    lateinit var activateLocationResult: ActivityResultLauncher<Intent>
    lateinit var activateBluetoothResult: ActivityResultLauncher<Intent>
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    /**
     * The tutorial that shows this step; set by PairingTutorialFragment, read as parent by the
     * done button.
     */
    lateinit var pairingState: PairingTutorialFragment
    /**
     * Reading parent before pairingState is assigned throws UninitializedPropertyAccessException.
     */
    val parent: PairingTutorialFragment get() = pairingState

    /**
     * Holds the location dialog currently shown, so the next request can dismiss it before
     * building another.
     */
    private var dialog: AlertDialog? = null

    override val layoutId: Int = R.layout.fragment_pairing_instruction_ble

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launchers are registered against the host activity's registry rather than the
        // fragment's own. AndroidX requires registration before the lifecycle reaches STARTED, so
        // this has to happen in onCreate.
        requireActivity().let {
            activateLocationResult =
                registerForActivityResult(StartActivityForResult(),
                    it.activityResultRegistry,
                    ActivityResultListener(this)
                )
            activateBluetoothResult =
                registerForActivityResult(StartActivityForResult(),
                    it.activityResultRegistry,
                    FragmentCallback(this)
                )
            requestPermissions =
                registerForActivityResult(RequestMultiplePermissions(),
                    it.activityResultRegistry,
                    PermissionsResultListener(this)
                )
        }


    }


    /**
     * Runs the permission check on every resume, so coming back from app settings or the location
     * screen re-evaluates the state.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPairingInstructionBleDone.isEnabled = true;
        // The location rows are shown only below API 31. checkPermissions uses the same split to
        // choose location permissions over Bluetooth permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.pairingInstructionLocationIcon.visibility = View.VISIBLE
            binding.pairingInstructionLocationContent.visibility = View.VISIBLE
        }
        binding.btnPairingInstructionBleDone.setOnSafeClickListener(OnDoneClickListener(this))

    }

    /**
     * Hands ensureBluetoothEnabled the Bluetooth launcher, a freshly built authorization dialog
     * and a block. That block tints the Bluetooth icon green and enables the done button.
     */
    fun requestBluetoothActivation() {
        ensureBluetoothEnabled(
            activateBluetoothResult,
            BluetoothPairingDialogs.buildBluetoothAuthorizationDialog(requireContext())
        ) {
            binding.iconView.setColorFilter(
                resources.getColor(
                    R.color.green_progress,
                    null
                )
            )
            binding.btnPairingInstructionBleDone.isEnabled = true;
        }
    }

    /**
     * Checks only the GPS provider. If it is off, a dialog offers the location settings. Otherwise
     * grantedCase tints the location icon and chains straight into requestBluetoothActivation.
     */
    fun requestLocationActivation() {
        val launcher = activateLocationResult
        val data = PermissionData(
            title = getString(R.string.setup_location_system_autorization_android_title),
            msg = getString(R.string.setup_location_system_autorization_android_description),
            positive = getString(R.string.setup_location_system_autorization_android_button_activate),
            negative = getString(R.string.setup_bluetooth_system_autorization_android_button_cancel),
            errorMsg = getString(R.string.setup_location_system_autorization_android_title)
        )
        val grantedCase: () -> Unit = {
            binding.pairingInstructionLocationIcon.setColorFilter(resources.getColor(R.color.green_progress, null))
            this.requestBluetoothActivation()
        }
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager


        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Dismissing and clearing the old dialog first keeps repeated calls, for example one
            // per onResume, from stacking dialogs.
            dialog?.dismiss()
            dialog = null
            // If the fragment has no activity, dialog stays null and the safe call below skips
            // show.
            dialog = activity?.let {
                builder = AlertDialog.Builder(it)
                builder.apply {
                    setTitle(data.title)
                    setMessage(data.msg)
                    // The positive button gets the location launcher, and the negative button gets
                    // the fragment and the PermissionData with its texts.
                    setPositiveButton(data.positive, LocationSettingsClickListener(launcher))
                    setNegativeButton(data.negative, MessageToastClickListener(this@PairingInstructionBleFragment, data))
                }
                builder.create()
            }
            dialog?.show()
        } else {
            grantedCase()
        }


    }


    fun displayOpenSettingsSnackbar(@StringRes message: Int) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).apply {
            // LENGTH_INDEFINITE overrides the LENGTH_LONG passed to make. Together with the
            // behavior below, which blocks swipe dismissal, this keeps the bar up instead of
            // timing out or being swiped away.
            setDuration(Snackbar.LENGTH_INDEFINITE)
            setBehavior(object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean {
                    return false
                }
            })
            // Inside apply, this is the Snackbar, so the listener receives both the fragment and
            // the bar.
            setAction(R.string.common_settings, OpenAppSettingsClickListener(this@PairingInstructionBleFragment, this))
        }.show()

    }

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Starts false, and while it is false checkPermissions returns without doing anything.
     */
    var shouldCheckPermissions: Boolean = false

    fun checkPermissions() {
        if (shouldCheckPermissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val bluetoothPermissions = getPermissionStates(
                    requireActivity(),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                // If all are granted, the flow moves on to Bluetooth activation. If all are
                // denied, the user is pointed at app settings. Any mix, for example SCAN granted
                // but CONNECT denied, requests both permissions again.
                when {
                    bluetoothPermissions.all { it == PermissionState.GRANTED } ->
                        requestBluetoothActivation()
                    bluetoothPermissions.all { it == PermissionState.DENIED } ->
                        displayOpenSettingsSnackbar(R.string.pairing_instructions_bluetooth_activation_unauthorized_error)
                    else ->
                        requestPermissions.launch(
                            arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                        )
                }
            } else {
                val locationPermissions = getPermissionStates(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The same three-way choice applies for location. A full grant leads to
                // requestLocationActivation, which itself goes on to Bluetooth activation.
                when {
                    locationPermissions.all { it == PermissionState.GRANTED } ->
                        requestLocationActivation()
                    locationPermissions.all { it == PermissionState.DENIED } ->
                        displayOpenSettingsSnackbar(R.string.permissions_content_location)
                    else ->
                        requestPermissions.launch(
                            arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        )
                }

            }
        }

    }

}
