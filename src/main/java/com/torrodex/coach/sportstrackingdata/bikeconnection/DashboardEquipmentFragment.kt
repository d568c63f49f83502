/*
 * Drives the dashboard's equipment card: it binds the equipment view model's LiveData and event
 * stream to observer objects, and wires each card button to a listener object built with this
 * fragment. Loading coroutines run in the view model's scope; they are restarted on every resume
 * and cancelled on pause. The flags below are internal, so those same-module helpers can read and
 * set them. startDktUpdate pulls the active device and pending update from the registry, picks
 * localized instructions and hands everything to UpdateFlowController.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.databinding.EquipmentCardBaseBinding
import com.torrodex.coach.sportstrackingdata.dashboard.ApplyEquipmentState
import com.torrodex.coach.sportstrackingdata.dashboard.DashboardObserveCoroutine
import com.torrodex.coach.sportstrackingdata.dashboard.FetchTrainingValueCoroutine
import com.torrodex.coach.sportstrackingdata.device2.DeviceEnroller
import com.torrodex.coach.sportstrackingdata.dialogs.BluetoothPairingDialogs
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as OtaHolder
import com.torrodex.coach.sportstrackingdata.pairing.LoadSelectedBike
import com.torrodex.coach.sportstrackingdata.pairing.RefreshPairingState
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.coach.sportstrackingdata.settings.DashboardFragment
import com.torrodex.coach.sportstrackingdata.uiutils.createRotateAnimation
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.updateui.UpdateFlowController
import com.torrodex.coach.sportstrackingdata.bikeconnection.UpdateStateListener as UpdateListener
import com.torrodex.coach.sportstrackingdata.errors.DeviceNotEnrolledException
import com.torrodex.coach.sportstrackingdata.errors.NoUpdateException
import com.torrodex.coach.sportstrackingdata.instructions.NoInstructionException
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class DashboardEquipmentFragment : BaseBindingFragment<EquipmentCardBaseBinding>() {

    private val layoutResId: Int = R.layout.fragment_dashboard_equipment
    /**
     * When set, rootFragment returns this instead of casting the parent fragment.
     */
    internal var pairingSession: DashboardFragment? = null
    internal var isConnected = false

    /**
     * Assigned only in onCreate, so calling activateBluetooth before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activateBluetoothResult: ActivityResultLauncher<Intent>
    /**
     * Activity-scoped, so every fragment of the same activity shares this instance.
     */
    internal val pairingViewModel:PairingCompletionViewModel by activityViewModels()

    val legacyPairingViewModel:LegacyPairingViewModel by activityViewModels()

    /**
     * Set at the very start of startDktUpdate, before any check can throw, so it stays true even
     * when the update never opens.
     */
    internal var updateStarted = false

    /** Set when the connected snackbar should show at the next successful connection. */
    internal var pendingConnectedSnackbar = false

    /** The connection-state collector that the last pairing verification started. */
    internal var connectionStateJob: Job? = null

    /** The dashboard this equipment card belongs to. */
    internal val rootFragment: DashboardFragment
        get() = pairingSession ?: requireParentFragment() as DashboardFragment

    /** The phone's Bluetooth adapter, or null when the device has none. */
    internal val bluetoothAdapter: android.bluetooth.BluetoothAdapter?
        get() = androidx.core.content.ContextCompat.getSystemService(requireContext(), android.bluetooth.BluetoothManager::class.java)?.adapter
    private  var isResumed = false

    /**
     * Fragment-scoped, unlike the two pairing view models above.
     */
    val equipmentViewModel: DashboardEquipmentViewModel by viewModels()

    override val layoutId: Int get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with the activity's registry; registration must happen before the fragment
        // reaches STARTED, which is why it sits in onCreate.
        activateBluetoothResult = registerForActivityResult(
            StartActivityForResult(),
            requireActivity().activityResultRegistry,
            ActivateBluetoothCallback(this)
        )

    }

    override fun onPause() {
        // viewModelScope outlives a pause, so without these cancels both collectors would keep
        // running while the card is off screen.
        equipmentViewModel.loadJob?.cancel()
        equipmentViewModel.refreshJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        equipmentViewModel.startConnectivityObserver()
        // Not kept in a Job, so onPause does not cancel this fetch.
        equipmentViewModel.viewModelScope.launch(equipmentViewModel.ioDispatcher) { FetchTrainingValueCoroutine(equipmentViewModel)(this) }
        equipmentViewModel.loadBikeName()
        // Cancelling first guarantees only one DashboardObserveCoroutine collects at a time after
        // repeated resumes.
        equipmentViewModel.loadJob?.cancel()
        equipmentViewModel.loadJob = equipmentViewModel.viewModelScope.launch(equipmentViewModel.ioDispatcher) {
            DashboardObserveCoroutine(equipmentViewModel)(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the observers detach when the view is destroyed, not just
        // the fragment.
        equipmentViewModel.connectionState.observe(viewLifecycleOwner, ConnectionStateHandler(this))
        equipmentViewModel.bikeNameState.observe(viewLifecycleOwner, TitleUpdater(this))
        equipmentViewModel.sensorValueObservable.observe(viewLifecycleOwner, StatusCodeHandler(this))
        Event.observeEvents(equipmentViewModel.statusEventsObservable, viewLifecycleOwner, BondedDeviceChecker(this))
        // Starts with an unknown level, rendered as a dash until a value arrives.
        setBatteryText(null)
        // Runs in the activity-scoped view model's scope, so it is not cancelled with this view.
        legacyPairingViewModel.viewModelScope.launch{ FetchBikeImageJob(this@DashboardEquipmentFragment).run() }

        binding.equipmentCardMenu.setOnSafeClickListener(EquipmentMenuClickListener(this))
        binding.connectScanningProgressIcon.startAnimation(createRotateAnimation())
        binding.btnConnectDevice.setOnSafeClickListener(ViewClickAction(this))
        binding.btnUpdateAvailable.setOnSafeClickListener(SubmitClickListener(this))
        binding.pairDevice.setOnSafeClickListener(ActionClickListener(this))
        binding.btnRegisterDevice.setOnSafeClickListener(BikeRegistrationClickListener(this))
        legacyPairingViewModel.viewModelScope.launch{LoadSelectedBike(legacyPairingViewModel)}

        // Collects until the fragment's lifecycle is destroyed, showing a toast on each true
        // emission.
        lifecycleScope.launch {
            legacyPairingViewModel.isSaving.collect { isSaving ->
                if (isSaving) {
                    Toast.makeText(
                        requireContext(),
                        R.string.common_unkown_error_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    companion object {
        /** The card's state before any connection result (ClickHandler reads it). */
        const val INITIAL_STATE = 0

        /** Opens pairing from the given card, as the instance method does. */
        fun openPairingActivity(fragment: DashboardEquipmentFragment) = fragment.openPairingActivity()
    }

     fun openPairingActivity()
    {
        // Does nothing when the fragment is detached; finishing the current activity keeps the
        // user from returning to it with Back.
        activity?.let {
            it.startActivity(Intent(activity, PairingActivity::class.java))
            it.finish()
        }
    }

     fun startDktUpdate() {
        updateStarted = true
        val updateContext = requireContext()
        // Any missing device, non-enrolling provider or missing update throws straight to the
        // caller.
        val activeDevice = OtaHolder.device ?: throw DeviceNotEnrolledException()
        val deviceProvider = activeDevice.deviceProvider
        val enrolledDevice = (deviceProvider) as? DeviceEnroller ?: throw DeviceNotEnrolledException()
        val update = OtaHolder.update ?: throw NoUpdateException()
        val locale = Locale.getDefault()
        val localeTag = locale.toLanguageTag()
        val fullLocale = localeTag ?: locale.toLanguageTag().lowercase(Locale.ROOT)
        // For a default locale of fr-FR, fullLocale is "fr-FR" and newLocale is "fr".
        val newLocale = localeTag?.substring(0, 2) ?: locale.language
        // Prefer the full locale, then the language only, then the default instruction
        val instruction = update.instructions.firstOrNull { it.locale == fullLocale }
            ?: update.instructions.firstOrNull { it.locale.substring(0, 2) == newLocale }
            ?: update.instructions.firstOrNull { it.isDefault }
            ?: throw NoInstructionException()
        // The listener receives update-flow callbacks for this fragment.
        UpdateFlowController(updateContext, UpdateListener(this), enrolledDevice, update, instruction, null).showUpdateScreen()
    }

     fun setBatteryText(batteryPercentage: Int?) {
        // With 80 this renders "<battery label> : 80 <unit>"; with null it renders "<battery
        // label> :  - <unit>".
        binding.batteryText.text = getString(R.string.dashboard_batterie_text) + " : " + (batteryPercentage?.toString() ?:" -" )+" " + resources.getString(R.string.ride_live_performances_percentage_unit)
    }

     /**
      * Shows the equipment card in its off state, leaving only the connect button visible.
      */
     fun showDisconnectedState()
    {
        binding.noEquipmentCardItem.visibility=View.GONE
        binding.equipmentCardItem.visibility=View.VISIBLE
        binding.connexionStateText.text=getString(R.string.connexion_state_off_text)
        binding.connexionStateIcon.setImageResource(R.drawable.ic_dot_state_off)
        binding.btnConnectDevice.visibility = View.VISIBLE
        binding.btnUpdateAvailable.visibility = View.GONE
        binding.btnRegisterDevice.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the progress area's space, so the layout does not shift
        // when scanning starts.
        binding.connectScanningProgress.visibility = View.INVISIBLE
        setBatteryText(null)
    }

    fun activateBluetooth()
    {
        // The lambda refreshes both the legacy pairing state and the equipment state, each in its
        // own view model's scope.
        requestBluetoothActivation(activateBluetoothResult, BluetoothPairingDialogs.buildBluetoothAuthorizationDialog(requireContext()), {
            legacyPairingViewModel.viewModelScope.launch { RefreshPairingState(legacyPairingViewModel) }
            equipmentViewModel.viewModelScope.launch(equipmentViewModel.ioDispatcher) { ApplyEquipmentState(equipmentViewModel) }
        })
    }
}
