/*
 * Gives four views of an API row striped backgrounds, built from label line counts and sizes that
 * are only meaningful once layout has happened. Each of the four drawables gets one stripe per
 * line of its source label.
 */
package com.torrodex.coach.sportstrackingdata.apilog

import android.view.View
import com.torrodex.coach.sportstrackingdata.apilog.EventAdapter.ApiViewHolder

internal class StripeBackgroundListener(private val holder: ApiViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself on its first call, so the stripes are built once per
        // registration and not again on later relayouts.
        v.removeOnLayoutChangeListener(this)

        with(holder.binding) {
            statusLabel.background = StripeDrawable(
                context = root.context,
                stripeCount = statusLabel.lineCount,
                height = statusLabel.height,
                width = statusLabel.width,
            )

            // The detail scroll takes its stripe count and height from the status label so its
            // bands line up with that label's lines; its width comes from the hint label.
            detailScroll.background = StripeDrawable(
                context = root.context,
                stripeCount = statusLabel.lineCount,
                height = statusLabel.height,
                width = hintLabel.width,
            )

            caloriesLabel.background = StripeDrawable(
                context = root.context,
                stripeCount = caloriesLabel.lineCount,
                height = caloriesLabel.height,
                width = caloriesLabel.width,
            )

            // The summary scroll is striped in the same way, matching the calories label's lines,
            // with its width taken from the heart rate label.
            summaryScroll.background = StripeDrawable(
                context = root.context,
                stripeCount = caloriesLabel.lineCount,
                height = caloriesLabel.height,
                width = heartRateLabel.width,
            )
        }
    }
}
