/*
 * Contract for an update screen. It shows or hides progress, shows images, messages and errors,
 * and dismisses itself.
 */
package com.torrodex.coach.sportstrackingdata.ota3

import androidx.annotation.DrawableRes
import com.torrodex.coach.sportstrackingdata.errors.UpdateException

interface OtaView {

    fun showProgress()

    fun hideProgress()

    /**
     * All three arguments must be drawable resource ids.
     */
    fun showImages(@DrawableRes loadingResId: Int, @DrawableRes successResId: Int, @DrawableRes failureResId: Int)

    fun showMessage(text: String)

    fun showCommand(command: UpdateException)

    fun showError()

    fun dismiss()
}
