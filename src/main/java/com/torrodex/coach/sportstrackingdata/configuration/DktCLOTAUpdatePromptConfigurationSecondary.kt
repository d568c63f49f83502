package com.torrodex.coach.sportstrackingdata.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Secondary configuration for the prompt page of the CLOTA UI
 *
 * @property description description of the peripheral
 * @property estimatedTimeS estimated time (in seconds) before the update is processed
 * @property instructions peripheral specific instructions
 * @property showHelper whether or not a helper should be displayed
 */
@Parcelize
data class DktCLOTAUpdatePromptConfigurationSecondary(
    val description: String,
    val estimatedTimeS: Int,
    val instructions: ArrayList<String>,
    val showHelper: Boolean?,
) : Parcelable
