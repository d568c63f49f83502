/*
 * Shows a four-page help dialog after a failed device scan, on top of ScanHelpBaseDialog, which
 * takes its pages from getSlides and asks setupActions to wire the buttons for a given page. It
 * shares the activity-scoped ScanDeviceViewModel, so stopping or restarting here changes the scan
 * the host screen runs. The navigatingAway flag links the button handlers to onDismiss: the
 * restart and support actions set it before dismissing, so closing the dialog does not stop the
 * scan. Any other close, such as the back button, stops scanning.
 */
package com.torrodex.coach.sportstrackingdata.scanhelp

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem
import com.torrodex.coach.sportstrackingdata.kj.ContactSupportFragment
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.ScanDeviceViewModel
import kotlinx.coroutines.launch

internal class ScanErrorHelpDialog : ScanHelpBaseDialog() {

    /**
     * activityViewModels returns the activity's instance, not a new one for this dialog, so scan
     * calls reach the pairing screen's scan.
     */
    private val viewModel: ScanDeviceViewModel by activityViewModels()

    /**
     * Once true it stays true for this instance; every handler that sets it calls dismiss right
     * after.
     */
    private var navigatingAway: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every kind of close, so this is where a plain close ends the scan.
        // viewModelScope outlives the dialog, so the launched call is not cancelled when the
        // fragment goes away.
        if (!navigatingAway) viewModel.viewModelScope.launch {
            viewModel.stopScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonHelpPageBack.setOnSafeClickListener { dismiss() }
    }

    /**
     * The property's default getter would be named getSlides on the JVM and clash with the
     * override below, so it is renamed.
     */
    @get:JvmName("slideList")
    private val slides: List<ViewPagerItem> by lazy {
        // The lazy block calls requireContext, so the first read must happen while the fragment is
        // attached.
        requireContext().run {
            // Only this page sets hasSecondaryBtn, so only position 0 wires
            // btnSecondActionHelpPage.
            val slide1 = ViewPagerItem(
                icon = R.drawable.ic_questioning,
                title = getString(R.string.pairing_scan_error_management_slide_1_title),
                main = getString(R.string.pairing_scan_error_management_slide_1_description),
                primaryBtnText = getString(R.string.common_settings),
                primaryBtnTextColor = ContextCompat.getColor(this, R.color.white),
                primaryBtnBackground = R.drawable.bg_button_blue,
                hasSecondaryBtn = true,
                secondaryBtnText = getString(R.string.try_again),
                secondaryBtnTextColor = ContextCompat.getColor(this, R.color.vtmn_cobalt500),
                secondaryBtnBackground = R.drawable.bg_button_ghost_bordered
            )

            val slide2 = ViewPagerItem(
                icon = R.drawable.ic_questioning,
                title = getString(R.string.pairing_scan_error_management_slide_2_title),
                main = getString(R.string.pairing_scan_error_management_slide_2_description),
                primaryBtnText = getString(R.string.try_again),
                primaryBtnTextColor = ContextCompat.getColor(this, R.color.white),
                primaryBtnBackground = R.drawable.bg_button_blue,
                hasSecondaryBtn = false
            )

            val slide3 = ViewPagerItem(
                icon = R.drawable.ic_questioning,
                title = getString(R.string.pairing_scan_error_management_slide_3_title),
                main = getString(R.string.pairing_scan_error_management_slide_3_description),
                primaryBtnText = getString(R.string.pairing_scan_error_management_slide_3_play_store),
                primaryBtnTextColor = ContextCompat.getColor(this, R.color.white),
                primaryBtnBackground = R.drawable.bg_button_blue,
                hasSecondaryBtn = false
            )

            val slide4 = ViewPagerItem(
                icon = R.drawable.ic_questioning,
                title = getString(R.string.pairing_scan_error_management_slide_4_title),
                main = getString(R.string.pairing_scan_error_management_slide_4_description),
                primaryBtnText = getString(R.string.help_page_btn_contact_text),
                primaryBtnTextColor = ContextCompat.getColor(this, R.color.vtmn_black),
                primaryBtnBackground = R.drawable.bg_button_yellow,
                hasSecondaryBtn = false
            )

            // List order is the contract with setupActions: index 0 to 3 here matches the when
            // branches 0 to 3 there.
            listOf(slide1, slide2, slide3, slide4)
        }
    }

    override fun getSlides(): List<ViewPagerItem> = slides

    override fun setupActions(position: Int) {
        // Positions outside 0 to 3 match no branch, so no listener is set for them.
        when (position) {
            // slide 1
            0 -> {
                binding.btnActionHelpPage.setOnSafeClickListener {
                    // settings action
                    val intent = Intent().apply {
                        // The dialog is not dismissed here, so the scan keeps running while the
                        // user is in Bluetooth settings.
                        action = Settings.ACTION_BLUETOOTH_SETTINGS
                    }
                    (activity as BaseActivity).startActivity(intent)
                }

                binding.btnSecondActionHelpPage.setOnSafeClickListener {
                    // restart scanning and go back action
                    navigatingAway = true
                    // The flag is set before dismiss, so onDismiss skips stopScanning and does not
                    // undo this restart.
                    viewModel.viewModelScope.launch {
                        viewModel.restartScanning()
                    }
                    dismiss()
                }
            }
            // slide 2
            1 -> binding.btnActionHelpPage.setOnSafeClickListener {
                navigatingAway = true
                // This does the same as the secondary button on page 1: restart, then close
                // without stopping.
                viewModel.viewModelScope.launch {
                    viewModel.restartScanning()
                }
                dismiss()
            }

            // slide 3
            2 -> binding.btnActionHelpPage.setOnSafeClickListener {
                // link to market
                val appPackageName = requireContext().packageName
                // First tries the store app's market scheme. If no app handles it,
                // ActivityNotFoundException triggers the web URL for the same package. Neither
                // path dismisses the dialog.
                try {
                    (activity as BaseActivity).startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    (activity as BaseActivity).startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

            // slide 4
            3 -> binding.btnActionHelpPage.setOnSafeClickListener {
                // go to support fragment
                (activity as BaseActivity).replaceFragment(ContactSupportFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("ARGS_IS_FROM_SETTINGS", false)
                    }
                })
                // The flag is set before dismiss, so onDismiss does not stop the scan when moving
                // to the support screen.
                navigatingAway = true
                dismiss()
            }
        }
    }
}
