package com.torrodex.coach.sportstrackingdata.uiconfig

import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import kotlinx.parcelize.Parcelize

/**
 * What the update screen shows before and while a firmware update runs (extra
 * "extra_configuration" of UpdateActivity).
 */
@Parcelize
data class UpdateActivityConfiguration(
    val deviceName: String,
    val updateString: Int?,
    val confirmationText: String,
    val timeInfo: UpdateTimeInfo,
    val canBeDismissed: Boolean,
    val orientation: ScreenOrientation,
) : Parcelable
