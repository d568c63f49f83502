package com.torrodex.coach.sportstrackingdata.orientation

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation

/**
 * Utils to help use screen orientation in an activity
 */
internal object ScreenOrientationUtils {
    /**
     * Forces dark mode through the activity's delegate if the condition is met
     */
    @JvmStatic
    fun BaseActivity.forceDarkModeIf(condition: Boolean) {
        // When the condition is false this does nothing and the activity keeps the app's night mode.
        if (condition) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    /**
     * Same as [forceDarkModeIf] for any AppCompat activity, called as
     * ScreenOrientationUtils.forceDarkModeIf(activity, forceDarkMode).
     */
    @JvmStatic
    fun forceDarkModeIf(activity: AppCompatActivity, condition: Boolean) {
        if (condition) {
            activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    /**
     * Convert the instruction [ScreenOrientation] into a [ActivityInfo] representation
     */
    @JvmStatic
    fun toActivityOrientation(screenOrientation: ScreenOrientation) = when (screenOrientation) {
        // AUTO maps to FULL_SENSOR, so all four rotations are allowed, reverse portrait and
        // reverse landscape included. The when is exhaustive over the enum, so adding a value will
        // not compile until it is mapped here.
        ScreenOrientation.AUTO -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
