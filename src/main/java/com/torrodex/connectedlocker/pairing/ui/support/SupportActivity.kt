package com.torrodex.connectedlocker.pairing.ui.support

import android.os.Bundle
import androidx.core.content.IntentCompat
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding2.SupportActivityBinding
import com.torrodex.coach.sportstrackingdata.instructions.CLCareConfiguration
import com.torrodex.coach.sportstrackingdata.support2.CloseClickListener
import com.torrodex.coach.sportstrackingdata.support2.SupportClickHandler
import com.torrodex.ebike.R

/**
 * The support screen reached from the care steps: its helpdesk button files a support request
 * carrying the care configuration the screen was opened with ("args_care_config").
 */
class SupportActivity : BaseActivity() {

    override val containerId: Int = android.R.id.content

    /**
     * Public and lateinit: reading it before onCreate throws.
     */
    lateinit var binding: SupportActivityBinding

    /** The care configuration the screen was opened with, or null when none was passed. */
    var fragmentContract: CLCareConfiguration? = null

    /** When the screen was shown; the helpdesk button measures the time spent from it. */
    var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupportActivityBinding.inflate(layoutInflater)

        // IntentCompat picks the typed or untyped lookup by API level. The result is null when the
        // extra is absent or of another type.
        fragmentContract = IntentCompat.getParcelableExtra(intent, "args_care_config", CLCareConfiguration::class.java)

        // The close icon replaces the default up arrow, and its click goes to CloseClickListener.
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_vtmn_close)
            setNavigationOnClickListener(CloseClickListener(this@SupportActivity))
        }
        binding.helpdeskButton.setOnClickListener(SupportClickHandler(this, 0))

        // The binding is inflated earlier so the toolbar and button are set up before the content
        // is shown.
        setContentView(binding.root)
        // Recorded once the content is set.
        startTime = System.currentTimeMillis()
    }
}
