/*
 * Click handler that opens the system screen asking the user to exempt this app's package from
 * battery optimizations.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsFragment

class RequestIgnoreBatteryClickListener(
    val fragment: IgnoreBatteryOptimizationsFragment
) : View.OnClickListener {

    /**
     * The lint suppression covers the BatteryLife check on this request action.
     */
    @SuppressLint("BatteryLife")
    override fun onClick(view: View?) {
        fragment.run {
            // The label is needed because inside Intent.run, packageName and startActivity would
            // otherwise resolve against the Intent. requireActivity throws if the fragment is
            // detached.
            requireActivity().run intent@{
                Intent().run {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:${this@intent.packageName}")

                    this@intent.startActivity(this)
                }
            }
        }
    }
}
