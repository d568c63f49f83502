/*
 * Shows the failure screen after an update, built from a parcelable configuration in the intent,
 * and reports the user's choice through callbacks held in the companion object. onCreate reads the
 * configuration, applies its orientation and dark-mode flag, then inflates the layout and wires
 * the buttons, so the callbacks must be assigned before the screen starts. Retry and close both
 * finish the screen, while the support button leaves it open.
 */
package com.torrodex.connectedlocker.ota.ui.updatefailure

import android.annotation.SuppressLint
import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.configuration.DktCLOTAUpdateErrorConfiguration as UpdateFailureConfig
import androidx.appcompat.content.res.AppCompatResources
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.coach.sportstrackingdata.updateui2.ErrorDialogBinding
import com.torrodex.ebike.R

class UpdateFailureActivity : BaseActivity() {

    /**
     * Being static, these callbacks are shared by every instance and stay set after the screen
     * finishes.
     */
    companion object {
        // Set by the caller and invoked on the matching user action
        var onBackPressedCallback: (() -> Unit)? = null
        var retryCallback: (() -> Unit)? = null
        var contactSupportCallback: (() -> Unit)? = null
    }

    private var config: UpdateFailureConfig? = null
    override val containerId: Int = android.R.id.content
    private lateinit var binding: ErrorDialogBinding

    /**
     * super is not called, so system back only finishes this screen and then fires the back
     * callback.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finish()
        onBackPressedCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra leaves config null: orientation, dark mode and icon keep their defaults
        // and the message text ends up empty.
        val config: UpdateFailureConfig? = intent?.getParcelableExtra("update_failure_activity_config")
        this.config = config
        config?.run {
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(screenOrientation)
            ScreenOrientationUtils.forceDarkModeIf(this@UpdateFailureActivity, closeEnabled)
        }

        binding = ErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        config?.iconResId?.also {
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(this, it))
        }

        binding.primaryButton.setOnClickListener {
            retryCallback?.invoke()
            finish()
        }

        binding.secondaryButton.setOnClickListener {
            contactSupportCallback?.invoke()
        }

        binding.topBar.apply {
            backText.text = getString(R.string.clcommon_buttons_close)
            backLayout.setOnClickListener {
                onBackPressedCallback?.invoke()
                finish()
            }
        }

        binding.labelText.text = getString(R.string.cl_ota_update_error_title)
        binding.messageText.text = this.config?.message
    }
}
