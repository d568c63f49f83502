package com.torrodex.coach.sportstrackingdata.configuration

import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import kotlinx.parcelize.Parcelize

/**
 * Configuration for the prompt page of the CLOTA UI.
 *
 * @param deviceName name of the device
 * @param resId id of the peripheral drawable
 * @param title main title of the page
 * @param secondaryConfiguration secondary configuration. @see [DktCLOTAUpdatePromptConfigurationSecondary]
 */
@Parcelize
class UpdatePromptConfiguration(
    val deviceName: String,
    val resId: Int?,
    val title: String,
    val secondaryConfiguration: DktCLOTAUpdatePromptConfigurationSecondary,
    val screenOrientation: ScreenOrientation,
    val forceDarkMode: Boolean,
) : Parcelable
