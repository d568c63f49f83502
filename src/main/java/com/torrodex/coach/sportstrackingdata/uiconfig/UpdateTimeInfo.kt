package com.torrodex.coach.sportstrackingdata.uiconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The description, estimated duration and recommendations shown before an update starts;
 * timeInfoPercentage says whether the progress percentage is shown.
 */
@Parcelize
data class UpdateTimeInfo(
    val timeInfoDescription: String,
    val timeInfoEstimationSeconds: Int,
    val timeInfoInstruction: List<String>,
    val timeInfoPercentage: Boolean?,
) : Parcelable
