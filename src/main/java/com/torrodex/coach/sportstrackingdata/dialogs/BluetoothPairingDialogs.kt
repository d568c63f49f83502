/*
 * Builds the localized text for two pairing screens from string resources of the given Context.
 * One is the Bluetooth system permission prompt, returned as PermissionData. The other is a help
 * sheet, returned as HelperContent, whose wording depends on the HelperType. Both functions only
 * read resources and build fresh objects, so they keep no state and can be called in any order.
 */
package com.torrodex.coach.sportstrackingdata.dialogs

import android.content.Context
import com.torrodex.coach.sportstrackingdata.data.PermissionData
import com.torrodex.coach.sportstrackingdata.pairing3.PairingHelperBottomSheetFragment.HelperType
import com.torrodex.coach.sportstrackingdata.onboarding.HelperContent
import com.torrodex.ebike.R

object BluetoothPairingDialogs {
    /**
     * The PermissionData arguments are positional: title, description, activate label and cancel
     * label, with the title string passed again in fifth place.
     */
    fun buildBluetoothAuthorizationDialog(context: Context): PermissionData = PermissionData(
        context.getString(R.string.setup_bluetooth_system_autorization_android_title),
        context.getString(R.string.setup_bluetooth_system_autorization_android_description),
        context.getString(R.string.setup_bluetooth_system_autorization_android_button_activate),
        context.getString(R.string.setup_bluetooth_system_autorization_android_button_cancel),
        context.getString(R.string.setup_bluetooth_system_autorization_android_title)
    )

    /**
     * The when covers both HelperType constants, so adding a constant makes this expression fail
     * to compile until a branch is added.
     */
    fun buildPairingHelp(context: Context, type: HelperType): HelperContent =
        when (type) {
            HelperType.PAIRING_PROBLEM -> {
                HelperContent(
                    dialogTitle = context.getString(R.string.help),
                    dialogDescription = context.getString(R.string.pairing_instructions_help_description),
                    validationButton = context.getString(R.string.pairing_instructions_help_caption),
                    closeButtonTitle = context.getString(R.string.pairing_back_to_list)
                )
            }
            // The general list help has no validation caption and passes an empty string for it,
            // but it keeps the same title and close label as the problem branch.
            HelperType.PAIRING_HELP -> {
                HelperContent(
                    dialogTitle = context.getString(R.string.help),
                    dialogDescription = context.getString(R.string.pairing_bike_list_information_description),
                    validationButton = "",
                    closeButtonTitle = context.getString(R.string.pairing_back_to_list)
                )
            }
        }
}

/**
 * Helper sheet content by role: the title, the description, the optional second paragraph (the
 * validation caption) and the close button label.
 */
private fun HelperContent(
    dialogTitle: String,
    dialogDescription: String,
    validationButton: String,
    closeButtonTitle: String
): HelperContent = HelperContent(dialogTitle, dialogDescription, validationButton, closeButtonTitle)
