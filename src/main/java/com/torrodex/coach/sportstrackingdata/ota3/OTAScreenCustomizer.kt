package com.torrodex.coach.sportstrackingdata.ota3

import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys; the three image IDs are nullable, so missing keys leave them
 * null.
 */
data class OTAScreenCustomizer(
    @SerializedName("force_dark_mode")
    val forceDarkMode: Boolean,
    @SerializedName("screen_orientation")
    val screenOrientation: ScreenOrientation,
    @SerializedName("product_image_loading")
    val productImageLoadingResId: Int?,
    @SerializedName("product_image_success")
    val productImageSuccessResId: Int?,
    @SerializedName("product_image_failure")
    val productImageFailureResId: Int?,
    @SerializedName("show_helper")
    val showHelper: Boolean
) {
    /** The names the update flow reads: the images of the update, success and failure screens. */
    val updateStringRes: Int? get() = productImageLoadingResId
    val successStringRes: Int? get() = productImageSuccessResId
    val failureStringRes: Int? get() = productImageFailureResId
    val orientation: ScreenOrientation get() = screenOrientation
    val showProgress: Boolean get() = showHelper

    /** The result screens take this flag as their close setting. */
    fun isCancellable(): Boolean = forceDarkMode
}
