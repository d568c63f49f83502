/*
 * Shows the Wi-Fi welcome layout and gives its two buttons separate click listeners. The configure
 * button gets WelcomeNextClickListener and the configure-later button gets
 * WelcomeFinishClickListener; each receives this activity and 0.
 */
package com.torrodex.connectedlocker.wifi.ui.activities

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.databinding.WifiWelcomeBinding
import com.torrodex.coach.sportstrackingdata.m.c
import com.torrodex.coach.sportstrackingdata.wifi2.WelcomeFinishClickListener
import com.torrodex.coach.sportstrackingdata.wifi2.WelcomeNextClickListener

class WifiWelcomeActivity : c() {
    lateinit var binding: WifiWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, which uses its root view.
        binding =WifiWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.configureButton.setOnClickListener(WelcomeNextClickListener(this, 0))
        binding.configureLaterButton.setOnClickListener(WelcomeFinishClickListener(this, 0))
    }
}
