/*
 * Activity that reads an UpdateActivityConfiguration from its intent, builds the prompt from it,
 * and registers itself with UpdateBus as the UpdateListener whose callbacks drive the rest of the
 * screen. Each callback passes its view changes to runOnUiThread, which runs them at once on the
 * main thread and posts them there from any other thread. Start swaps the prompt for the progress
 * part, progress fills the bar and counters, and success, failure or idle finish the activity. The
 * bus subscription is held in updatesJob from onCreate until onDestroy cancels it. Whether back
 * leaves the screen depends on updateLaunched and the configuration's canBeDismissed flag.
 */
package com.torrodex.connectedlocker.ota.ui.update

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.errors.UpdateException
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.torrodex.coach.sportstrackingdata.listener.BackButtonListener
import com.torrodex.coach.sportstrackingdata.listener.UpdateButtonListener
import com.torrodex.coach.sportstrackingdata.uiconfig.UpdateActivityConfiguration
import com.torrodex.coach.sportstrackingdata.update.UpdateListener
import com.torrodex.coach.sportstrackingdata.updateui2.UpdatePromptBinding
import com.torrodex.connectedlocker.common.ota.UpdateBus
import kotlinx.coroutines.Job

/**
 * Update prompt: shows the recommendations and estimated time, starts the update on the continue
 * button (onLaunchCallback), then shows the progress published on UpdateBus. The success and
 * failure screens are opened by the update flow; this screen closes when the update ends.
 */
class UpdateActivity : AppCompatActivity(), UpdateListener {

    /**
     * These callbacks are held in the companion object, so one pair is shared by every instance of
     * this screen and stays set after it finishes; onDismissCallback is invoked only when back
     * actually leaves the screen, and skipped when null.
     */
    companion object {
        // Set by the caller: the user left the prompt, or asked to start the update.
        var onDismissCallback: (() -> Unit)? = null
        var onLaunchCallback: (() -> Unit)? = null
    }

    /** True once the user has started the update; the screen can no longer be dismissed. */
    var updateLaunched = false

    /**
     * Null when the intent carries no configuration extra, or one of another type. Every later use
     * then falls back to full-sensor orientation, unset prompt texts and no dismissal.
     */
    private var configuration: UpdateActivityConfiguration? = null
    private lateinit var binding: UpdatePromptBinding
    private var updatesJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelableExtra is used; older releases use the deprecated
        // untyped one, where the as? cast turns a value of another type into null.
        configuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_configuration", UpdateActivityConfiguration::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_configuration") as? UpdateActivityConfiguration
        }

        requestedOrientation = when (configuration?.orientation ?: ScreenOrientation.AUTO) {
            ScreenOrientation.AUTO -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        binding = UpdatePromptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configuration?.let { config ->
            binding.titleText.text = config.deviceName
            config.updateString?.let { binding.continueButton.setText(it) }
            binding.bodyText.text = config.confirmationText
            binding.beforeStartingText.text = config.timeInfo.timeInfoDescription
            // Rounds the estimate up to whole minutes: 61 s gives (61 + 59) / 60 = 2, 60 s gives
            // 119 / 60 = 1, and 0 s gives 0.
            val minutes = (config.timeInfo.timeInfoEstimationSeconds + 59) / 60
            binding.estimatedTimeText.text = "~ $minutes min"
            config.timeInfo.timeInfoInstruction.forEach { instruction ->
                binding.instructionsLayout.addView(TextView(this).apply { text = instruction })
            }
            // The percentage text shows only when timeInfoPercentage is true; null counts as
            // false.
            binding.progressPercentageText.isVisible = config.timeInfo.timeInfoPercentage == true
        }

        binding.updateProgressLayout.isVisible = false
        // The close bar shows only for a configuration that allows dismissal; without a
        // configuration it stays hidden.
        binding.topBar.rootLayout.isVisible = configuration?.canBeDismissed == true
        binding.topBar.backLayout.setOnClickListener(BackButtonListener(this))
        binding.continueButton.setOnClickListener(UpdateButtonListener(this))

        // Subscribes this activity to update events in lifecycleScope; the returned Job is kept so
        // onDestroy can cancel it.
        updatesJob = UpdateBus.listen(this, lifecycleScope)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once the update runs, leaving the screen would hide its progress, so back is ignored.
        if (updateLaunched || configuration?.canBeDismissed != true) {
            // Back is also ignored without a configuration, since a null canBeDismissed is not
            // true.
            return
        }
        onDismissCallback?.invoke()
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the UpdateBus subscription so later update events no longer reach this finished
        // activity.
        updatesJob?.cancel()
        updatesJob = null
    }

    /** Replaces the prompt with the progress part of the screen. */
    fun showStarting() {
        binding.continueButton.isVisible = false
        binding.instructionsLayout.isVisible = false
        binding.topBar.rootLayout.isVisible = false
        binding.updateProgressLayout.isVisible = true
        // The bar stays indeterminate until the first onUpdateProgress supplies a percentage.
        binding.progressBar.isIndeterminate = true
    }

    override fun onUpdateStarted() {
        runOnUiThread { showStarting() }
    }

    override fun onUpdateProgress(current: Int, total: Int, percent: Int) {
        runOnUiThread {
            // Leaving indeterminate mode makes the bar show percent; for current 3, total 10 and
            // percent 30 the texts read "30 %" and "3/10".
            binding.progressBar.isIndeterminate = false
            binding.progressBar.progress = percent
            binding.progressPercentageText.text = "$percent %"
            binding.progressStepsText.text = "$current/$total"
        }
    }

    override fun onUpdateFailed(e: UpdateException) {
        // Ends the screen on failure; the exception itself is not shown here.
        runOnUiThread { finish() }
    }

    /**
     * Verification and completion change nothing here; the screen stays on its progress until
     * success, failure or idle arrives.
     */
    override fun onFirmwareVerified(firmwareVersion: String) = Unit

    override fun onUpdateCompleted() = Unit

    override fun onUpdateIdle() {
        runOnUiThread { finish() }
    }

    override fun onUpdateSucceeded() {
        runOnUiThread { finish() }
    }
}
