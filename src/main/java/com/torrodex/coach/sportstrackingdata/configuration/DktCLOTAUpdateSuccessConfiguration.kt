package com.torrodex.coach.sportstrackingdata.configuration

import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; the image resource id may be null.
 */
@Parcelize
data class DktCLOTAUpdateSuccessConfiguration(
    val productImageSuccessResId: Int?,
    val description: String,
    val screenOrientation: ScreenOrientation,
    val forceDarkMode: Boolean,
) : Parcelable {
    /** Names the update result screens read: the product image, the text shown, and whether dark mode is forced. */
    val iconResId: Int? get() = productImageSuccessResId
    val message: String get() = description
    val closeEnabled: Boolean get() = forceDarkMode
}
