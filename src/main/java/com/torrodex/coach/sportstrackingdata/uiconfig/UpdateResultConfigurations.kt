package com.torrodex.coach.sportstrackingdata.uiconfig

import com.torrodex.coach.sportstrackingdata.configuration.DktCLOTAUpdateErrorConfiguration
import com.torrodex.coach.sportstrackingdata.configuration.DktCLOTAUpdateSuccessConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation

/**
 * What the failure screen shows (extra "update_failure_activity_config" of UpdateFailureActivity),
 * under the names the update flow gives its fields: the image, the text, the title, the
 * orientation and the close setting.
 */
internal fun UpdateErrorConfiguration(
    buttonString: Int?,
    failureText: String,
    failureTitle: String,
    orientation: ScreenOrientation,
    canBeDismissed: Boolean,
) = DktCLOTAUpdateErrorConfiguration(buttonString, failureText, failureTitle, orientation, canBeDismissed)

/**
 * What the success screen shows (extra "args_success_configuration" of UpdateSuccessActivity),
 * under the names the update flow gives its fields.
 */
internal fun UpdateSuccessConfiguration(
    buttonString: Int?,
    successText: String,
    orientation: ScreenOrientation,
    canBeDismissed: Boolean,
) = DktCLOTAUpdateSuccessConfiguration(buttonString, successText, orientation, canBeDismissed)
