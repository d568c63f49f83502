/*
 * Color helpers built on AndroidX ColorUtils and Material attribute resolution. They check
 * luminance, scale alpha, composite colors and turn theme attributes into color ints. Both
 * attribute resolvers prefer a color resource id and fall back to the attribute's raw data. A
 * Crashlytics lookup through the default FirebaseApp is included.
 */
package com.torrodex.coach.sportstrackingdata.firmwareupgrade

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp

object ColorUtils {

    // 64-byte key
    @JvmField
    val scrambledData: ByteArray = ByteArray(64)

    /**
     * Fully transparent is never treated as light, whatever calculateLuminance returns; other colors count as
     * light when that value is above 0.5.
     */
    @JvmStatic
    fun isLight(color: Int) =
        color != Color.TRANSPARENT && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5

    @JvmStatic
    fun overlayColor(background: Int, overlay: Int, alpha: Float): Int {
        // The overlay's own alpha is scaled rather than replaced, then composited over the
        // background. For example, overlay alpha 200 with alpha 0.5 gives round(100.0) = 100.
        val alphaColor = androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, Math.round(alpha * Color.alpha(overlay)))
        return androidx.core.graphics.ColorUtils.compositeColors(alphaColor, background)
    }

    @JvmStatic
    @ColorInt
    fun withAlpha(how: Int, alpha: Int): Int {
        // Scales the color's existing alpha with integer math, truncating. For example, alpha 128
        // on a color with alpha 100 gives 128*100/255 = 50.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(how, alpha * Color.alpha(how) / 255)
    }

    @JvmStatic
    fun resolveColorAttr(attr: Int, context: Context, @ColorInt defaultValue: Int): Int {
        val outValue = com.google.android.material.resources.MaterialAttributes.resolve(context, attr)
        // A null resolution yields defaultValue. A nonzero resourceId means the attribute points
        // at a color resource, which ContextCompat looks up. Otherwise the data field already
        // holds the color int.
        return outValue?.let {
            if (it.resourceId != 0) {
                androidx.core.content.ContextCompat.getColor(context, it.resourceId)
            } else {
                it.data
            }
        } ?: defaultValue
    }

    @JvmStatic
    fun resolveViewColor(attr: Int, view: View): Int {
        // Unlike resolveColorAttr there is no default: an unresolved attribute throws, and the
        // view's canonical class name goes into the error.
        val typedValue = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view::class.java.canonicalName)
        return if (typedValue.resourceId != 0) {
            androidx.core.content.ContextCompat.getColor(view.context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics {
        // FirebaseApp.getInstance() needs the default app to be initialized first. A missing
        // Crashlytics component becomes a NullPointerException with a fixed message.
        return FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    }
}
