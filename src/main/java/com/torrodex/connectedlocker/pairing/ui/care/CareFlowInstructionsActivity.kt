/*
 * Shows care troubleshooting steps followed by retry and support buttons, built from two
 * parcelable configurations in the intent. The care configuration supplies the steps and the
 * pairing configuration supplies orientation and dark mode; either may be absent. onCreate builds
 * the step list, feeds it and the buttons to one recycler, sets up a toolbar with a close icon,
 * and only then attaches the layout and records the start time.
 */
package com.torrodex.connectedlocker.pairing.ui.care

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.care.CareButtonsAdapter
import com.torrodex.coach.sportstrackingdata.care.CareStepsAdapter
import com.torrodex.coach.sportstrackingdata.care.CloseOnClickListener
import com.torrodex.coach.sportstrackingdata.care.OpenUrlAction
import com.torrodex.coach.sportstrackingdata.care.RetryAction
import com.torrodex.coach.sportstrackingdata.care.SupportAction
import com.torrodex.coach.sportstrackingdata.carebinding.CareInstructionsBinding
import com.torrodex.coach.sportstrackingdata.instructions.CareConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.CareStep
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.ebike.R

class CareFlowInstructionsActivity : BaseActivity() {

    override val containerId: Int = android.R.id.content

    var careConfig: CareConfiguration? = null
    private var flowConfig: PairingConfiguration? = null

    lateinit var binding: CareInstructionsBinding
    var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CareInstructionsBinding.inflate(layoutInflater)

        // Same version split as for the pairing extra below; only a non-null result is assigned,
        // so careConfig stays null when the extra is missing or of another type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("args_care_config", CareConfiguration::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("args_care_config") as? CareConfiguration
        }?.also { careConfig = it }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("args_config", PairingConfiguration::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("args_config") as? PairingConfiguration
        }?.also { flowConfig = it }

        flowConfig?.run {
            requestedOrientation = ScreenOrientationUtils.toActivityOrientation(screenOrientation)
            // Dark mode is forced when the flow's configuration asks for it, as on the other screens.
            ScreenOrientationUtils.forceDarkModeIf(this@CareFlowInstructionsActivity, isForceDarkMode())
        }

        // toMutableList copies the steps so the append below leaves the configuration's list
        // untouched; with no care configuration the list starts empty and ends up holding only the
        // app version step.
        val allSteps: MutableList<CareStep> = careConfig?.careSteps
            ?.toMutableList()
            ?: mutableListOf()

        // The app version step is always shown last
        allSteps.add(
            CareStep(
                text = getString(R.string.clpairing_care_appVersion_text),
                sectionTitle = getString(R.string.clpairing_care_appVersion_button)
            )
        )

        val stepsAdapter =
            CareStepsAdapter(careSteps = allSteps, onUrlClicked = OpenUrlAction(this))
        val buttonsAdapter =
            CareButtonsAdapter(onFirstButtonClicked = RetryAction(this), onSecondButtonClicked = SupportAction(this))
        with(binding.stepsRecycler) {
            // With nested scrolling off, the recycler does not hand its scroll to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            // ConcatAdapter shows the steps first and the buttons after them, in one scrolling
            // list.
            adapter = ConcatAdapter(stepsAdapter, buttonsAdapter)
            layoutManager = LinearLayoutManager(this@CareFlowInstructionsActivity)
        }

        with(binding.toolbar) {
            setSupportActionBar(this)
            // Home-as-up creates the navigation button; setting the icon afterwards swaps the up
            // arrow for the close icon, and the empty title keeps the activity label out of the
            // bar.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this@CareFlowInstructionsActivity.title = ""
            setNavigationIcon(R.drawable.ic_vtmn_close)
            setNavigationOnClickListener(CloseOnClickListener(this@CareFlowInstructionsActivity))
        }

        setContentView(binding.root)
        // Wall-clock milliseconds, taken once the content view is set.
        startTime = System.currentTimeMillis()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
