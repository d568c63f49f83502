/*
 * Shows the success screen after an update from a parcelable configuration in the intent, with a
 * continue button that finishes it. The icon, message, orientation and dark mode all come from
 * that configuration, and the companion callback fires whenever the activity is destroyed.
 */
package com.torrodex.connectedlocker.ota.ui.updatesuccess

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.configuration.DktCLOTAUpdateSuccessConfiguration as UpdateSuccessConfig
import androidx.appcompat.content.res.AppCompatResources
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.coach.sportstrackingdata.updateui2.UpdateSuccessBinding

class UpdateSuccessActivity : BaseActivity() {

    private var config: UpdateSuccessConfig? = null
    override val containerId: Int = android.R.id.content
    private lateinit var binding: UpdateSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Android 13 the typed lookup is used; older versions use the untyped call with a
        // safe cast, so an extra of another type gives null instead of a crash.
        config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "args_success_configuration", UpdateSuccessConfig::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("args_success_configuration") as? UpdateSuccessConfig
        }

        config?.run {
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(screenOrientation)
            ScreenOrientationUtils.forceDarkModeIf(this@UpdateSuccessActivity, closeEnabled)
        }

        binding = UpdateSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        config?.iconResId?.also {
            binding.illustration.setImageDrawable(AppCompatResources.getDrawable(this, it))
        }

        binding.continueButton.setOnClickListener { finish() }

        binding.topBar.backIcon.isVisible = false

        binding.bodyText.text = config?.message
    }

    /**
     * Runs on every destruction of any instance, whether it came from the continue button, system
     * back or the system itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    companion object {
        var onDestroyCallback: (() -> Unit)? = null
    }
}
