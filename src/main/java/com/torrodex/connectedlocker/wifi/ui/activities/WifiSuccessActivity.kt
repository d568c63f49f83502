/*
 * Shows the Wi-Fi success layout and sets a click listener on the continue button. Three seconds
 * after creation, it schedules a task that is given this activity.
 */
package com.torrodex.connectedlocker.wifi.ui.activities

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.databinding.WifiSuccessBinding
import com.torrodex.coach.sportstrackingdata.m.c
import com.torrodex.coach.sportstrackingdata.wifi2.HideProgressTask
import com.torrodex.coach.sportstrackingdata.wifi2.WifiClickListener
import java.util.Timer

class WifiSuccessActivity : c() {
    lateinit var binding: WifiSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WifiSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.continueButton.setOnClickListener(WifiClickListener(this, 0))
        // Timer runs the task on its own background thread, not the UI thread. The delay is in
        // milliseconds, so 3000 is 3 s.
        Timer().schedule(HideProgressTask(this), 3000)
    }
}
