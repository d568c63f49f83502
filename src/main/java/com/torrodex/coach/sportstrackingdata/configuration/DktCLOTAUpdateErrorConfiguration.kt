package com.torrodex.coach.sportstrackingdata.configuration

import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; every field added here must itself be parcelable.
 */
@Parcelize
data class DktCLOTAUpdateErrorConfiguration(
    val productImageErrorResId: Int?,
    val description: String,
    val progressTitle: String,
    val screenOrientation: ScreenOrientation,
    val forceDarkMode: Boolean,
) : Parcelable {
    /** Names the update result screens read: the product image, the text shown, and whether dark mode is forced. */
    val iconResId: Int? get() = productImageErrorResId
    val message: String get() = description
    val closeEnabled: Boolean get() = forceDarkMode
}
