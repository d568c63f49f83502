package com.torrodex.connectedlocker.pairing.ui.success

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding2.PairingSuccessBinding
import com.torrodex.coach.sportstrackingdata.pairingsuccess.PairingSuccessFinishListener
import com.torrodex.coach.sportstrackingdata.pairingsuccess.SwitchClickListener
import com.torrodex.ebike.R

/**
 * Shown once a device is paired (extra "ARGS_DEVICE_NAME"): start closes the screen, the tutorials
 * button asks for the tutorials; both publish where to go next on PairingBus.
 */
class PairingSuccessActivity : BaseActivity() {

    /**
     * Screens of this activity are placed straight into its content view.
     */
    override val containerId: Int = android.R.id.content
    private lateinit var binding: PairingSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PairingSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra shows the title with an empty name rather than failing.
        val deviceName = intent.getStringExtra("ARGS_DEVICE_NAME").orEmpty()
        binding.titleText.text = getString(R.string.clpairing_success_title, deviceName)
        binding.messageText.text = getString(R.string.pairing_success_description)

        binding.secondaryButton.setOnClickListener(SwitchClickListener(this, 0))
        binding.primaryButton.setOnClickListener(PairingSuccessFinishListener(this))
    }
}
