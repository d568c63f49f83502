/*
 * Shows the pairing instruction pages and moves the user from them into Bluetooth and location
 * permission requests. Four result launchers are registered as the activity is built, and each
 * hands its outcome to its own observer object, which receives this activity. A
 * START_PAIRING_ACTIVITY button builds the Bluetooth permission set for the running API level and
 * launches it. requestLocationPermissions and showUnauthorizedDialog are public and are not called
 * from within this class. onCreate reads the pairing and care configurations from the launching
 * intent, and the pairing configuration's texts override the refusal dialog's defaults.
 */
package com.torrodex.connectedlocker.pairing.ui.instructions

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.coach.sportstrackingdata.instructions.CareConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep.CLInstructionStepButton.ButtonAction
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.pairing6.BluetoothPermissionObserver
import com.torrodex.coach.sportstrackingdata.pairing6.FinishOnClickListener
import com.torrodex.coach.sportstrackingdata.pairing6.FinishOnDismissListener
import com.torrodex.coach.sportstrackingdata.pairing6.FinishOnResultObserver
import com.torrodex.coach.sportstrackingdata.pairing6.ResumeOnResultObserver
import com.torrodex.coach.sportstrackingdata.pairing6.ScanLaunchObserver
import com.torrodex.coach.sportstrackingdata.pairinginstructions.SettingsOnClickListener
import androidx.activity.result.ActivityResultLauncher
import com.torrodex.connectedlocker.common.ui.instructions.InstructionsActivity
import com.torrodex.ebike.R

class PairingInstructionsActivity : InstructionsActivity() {
    /**
     * Read from the ARGS_CONFIG extra in onCreate; it is null if the extra is missing or holds
     * another type, and then the refusal dialog falls back to its string resources.
     */
    var config: PairingConfiguration? = null
    /**
     * Set only when the args_care_config extra holds a CareConfiguration; otherwise it stays null.
     */
    var careConfig: CareConfiguration? = null

    /**
     * All four launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED; each observer is given this
     * activity.
     */
    val bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions(), BluetoothPermissionObserver(this))

    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions(), ScanLaunchObserver(this))

    val enableBluetoothLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), FinishOnResultObserver(this))

    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ResumeOnResultObserver(this))

    override fun onInstructionAction(action: ButtonAction) {
        when (action) {
            ButtonAction.NEXT_STEP -> {
                // Both buttons are hidden before the pager moves forward one page with a smooth
                // scroll.
                binding.primaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                binding.pagerInstructions.setCurrentItem(binding.pagerInstructions.currentItem + 1, true)
            }

            // Builds the permission array for the API level and passes it to
            // bluetoothPermissionLauncher, whose result goes to BluetoothPermissionObserver.
            ButtonAction.START_PAIRING_ACTIVITY -> ArrayList<String>()
                .also {
                    when {
                        // Below API 31 the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions apply;
                        // from API 31 on, scanning and connecting need the runtime BLUETOOTH_SCAN
                        // and BLUETOOTH_CONNECT grants.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                            it.add(Manifest.permission.BLUETOOTH_ADMIN)
                            it.add(Manifest.permission.BLUETOOTH)
                        }
                        else -> {
                            it.add(Manifest.permission.BLUETOOTH_SCAN)
                            it.add(Manifest.permission.BLUETOOTH_CONNECT)
                        }
                    }
                }
                .toTypedArray()
                .let(bluetoothPermissionLauncher::launch)

            else -> { // do nothing
            }
        }
    }

    /**
     * Chooses location grants by API level: API 28 gets coarse only, API 30 and API 31 get fine
     * and coarse, and API 32 or higher gets an empty array; the outcome goes to
     * ScanLaunchObserver.
     */
    fun requestLocationPermissions() {
        val locationPermissions = mutableListOf<String>()
        val apiCode = Build.VERSION.SDK_INT

        // fine location for API: 29 <= API < 32
        if (Build.VERSION_CODES.Q <= apiCode && apiCode < Build.VERSION_CODES.S_V2) {
            locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // coarse location for API <= 31
        if (apiCode <= Build.VERSION_CODES.S) {
            locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Launched even when the list is empty, so the observer is still reached on API 32 and
        // above.
        locationPermissionLauncher.launch(locationPermissions.toTypedArray())
    }

    fun showUnauthorizedDialog() {
        // The app's display label from the package manager fills the placeholder in the fallback
        // title and message.
        val app = applicationInfo.run { packageManager.getApplicationLabel(this) }.toString()

        // A non-null configured title or message takes precedence. Because pressing an AlertDialog
        // button also dismisses it, FinishOnDismissListener runs after Cancel or Settings, as well
        // as on back or an outside tap.
        AlertDialog.Builder(this@PairingInstructionsActivity)
            .setTitle(
                config?.permissionsRefusedTitle
                    ?: getString(R.string.clpairing_instructions_unauthorized_title, app)
            )
            .setMessage(
                config?.permissionsRefusedMessage
                    ?: getString(R.string.clpairing_instructions_unauthorized_message, app)
            )
            .setPositiveButton(getString(R.string.clpairing_instructions_buttons_settings), SettingsOnClickListener(this))
            .setNegativeButton(getString(R.string.clcommon_buttons_cancel), FinishOnClickListener(this))
            .setOnDismissListener(FinishOnDismissListener(this))
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val careIntent: Intent = intent
        // API 33 offers the typed getParcelableExtra; older levels use the untyped call with a
        // safe cast, so a value of another type becomes null instead of throwing.
        val care = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            careIntent.getParcelableExtra("args_care_config", CareConfiguration::class.java)
        } else {
            careIntent.getParcelableExtra<Parcelable>("args_care_config") as? CareConfiguration
        }
        // Assigned only when found, so careConfig otherwise keeps its previous value.
        care?.let { careConfig = it }

        config = intent?.let { configIntent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                configIntent.getParcelableExtra("ARGS_CONFIG", PairingConfiguration::class.java)
            } else {
                configIntent.getParcelableExtra<Parcelable>("ARGS_CONFIG") as? PairingConfiguration
            }
        }

        (instructionsConfig as PairingConfiguration?)?.let { pairingConfig ->
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(pairingConfig.screenOrientation)
            // Orientation and dark mode come from instructionsConfig, not from config, and are
            // applied only when it is non-null.
            ScreenOrientationUtils.forceDarkModeIf(this, pairingConfig.forceDarkMode)
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
