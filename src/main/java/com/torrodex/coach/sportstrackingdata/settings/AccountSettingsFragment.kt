package com.torrodex.coach.sportstrackingdata.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.databinding.SettingsFragmentBinding
import com.torrodex.coach.sportstrackingdata.permissions.Event.EventBindings.observeEvents
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DisplayExportDataResult
import com.torrodex.ebike.unsorted.viewmodels.dashboard.ExportDisplayDataAction
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Account and application settings, hosted by SettingsActivity: profile completion and logout,
 * the auto-pause toggle, support, legal documents, consent preferences, the hub link and the
 * personal data export. Each entry delegates to its listener in this package.
 */
class AccountSettingsFragment : Fragment() {

    /**
     * Shared with the hosting activity, so the export keeps running if this view is recreated.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Activity-scoped like settingsViewModel, so the user state outlives a recreated view.
     */
    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Opens the profile completion; when it returns, the profile is read again so the name and
     * the user-only cards follow the change.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs in the view's lifecycle scope, so the refresh is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                bindUser(authViewModel.fetchProfile())
            }
        }

    private lateinit var binding: SettingsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        binding = SettingsFragmentBinding(DataBindingUtil.getDefaultComponent(), root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Goes through the back dispatcher, so registered back callbacks still get the press.
        binding.toolbarBack.setOnSafeClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Account
        binding.profileItemLayout.setOnSafeClickListener(CompleteProfileLambda(this))
        binding.logOutItemLayout.setOnSafeClickListener(ResetProfileLambda(this))

        // Application
        binding.connectivityItemLayout.setOnClickListener(HubClickListener(this))

        // Help
        binding.contactUsItemLayout.setOnSafeClickListener(ShowSettingsDialogLambda(this))

        // Legal and privacy
        binding.legalInformationItemLayout.setOnClickListener(LegalInfoClickListener(this))
        // These entries use plain click listeners, without the safe-click guard that the account
        // entries use.
        binding.termsOfUseItemLayout.setOnClickListener(TermsOfUseClickListener(this))
        binding.personalDataPolicyItemLayout.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.cookiesManagementItemLayout.setOnClickListener(ViewLifecycleClickListener(this))
        binding.secondUserOnlyCard.setOnClickListener(SettingsActionClickListener(this))

        // The stored value is shown first; the listener is attached once, after the first value,
        // so showing it does not write it back.
        settingsViewModel.pollingTimer.observe(viewLifecycleOwner) { autoPauseEnabled ->
            binding.autoPauseSwitch.setOnCheckedChangeListener(null)
            // No listener is attached at this point, so setting isChecked does not trigger
            // PushToggleListener.
            binding.autoPauseSwitch.isChecked = autoPauseEnabled
            // A new PushToggleListener is attached after every value, replacing the previous one.
            binding.autoPauseSwitch.setOnCheckedChangeListener(PushToggleListener(this))
        }

        settingsViewModel.uiState.observeEvents(viewLifecycleOwner) { event ->
            when (event) {
                // Idle is posted by the export entry: the export request starts now.
                DisplayExportDataResult.Idle -> settingsViewModel.viewModelScope.launch {
                    // Launched in the view model's scope rather than the view's, so leaving the
                    // screen does not cancel the export.
                    ExportDisplayDataAction(settingsViewModel).run()
                }

                is DisplayExportDataResult.Completed -> Toast.makeText(
                    requireContext(),
                    if (event.success) R.string.settings_export_user_data_success else R.string.settings_export_user_data_fail,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Cancelled with the view. repeatOnLifecycle restarts collecting each time the view is
        // started again.
        viewLifecycleOwner.lifecycleScope.launch {
            // The stored profile first: this screen's view model starts without a user. Then each
            // user it applies (null once logged out).
            bindUser(authViewModel.fetchProfile())
            // Seeded with the current value, so collecting does not rebind the user it starts
            // with.
            var shown = authViewModel.observeUserPreference.value
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                authViewModel.observeUserPreference.collect {
                    // Because shown outlives each restart of collecting, a value repeated after
                    // the view returns to STARTED is skipped too.
                    if (it != shown) {
                        shown = it
                        bindUser(it)
                    }
                }
            }
        }
    }

    /**
     * A null user hides the user-only cards (profile, logout and data export).
     */
    private fun bindUser(user: com.torrodex.ride.data.preference.model.UserPreference?) {
        binding.setUser(user)
        // A null user gives empty text, and the name is trimmed: for example, first name "A" with
        // an empty last name gives "A".
        binding.profileName.text = user?.let { "${it.firstName} ${it.lastName}".trim() } ?: ""
    }
}
