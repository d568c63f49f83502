/*
 * Displays instruction steps as swipeable pages, with a step indicator and a toolbar that has an
 * up button. onCreate reads the step configuration from the launching intent and wires the pager
 * adapter, the page callback and the tab mediator. It sets the content view only after all of
 * that. Subclasses handle step buttons by overriding onInstructionAction, because the adapter
 * receives this activity as its listener.
 */
package com.torrodex.connectedlocker.common.ui.instructions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torrodex.coach.sportstrackingdata.pager.InstructionActionListener
import com.torrodex.coach.sportstrackingdata.pager.InstructionsPageCallback
import com.torrodex.coach.sportstrackingdata.pager.InstructionsPagerAdapter
import com.torrodex.coach.sportstrackingdata.pager.InstructionsTabConfigurator
import com.torrodex.coach.sportstrackingdata.orientation.ScreenOrientationUtils
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfigSource
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.insets.EdgeToEdge
import com.torrodex.coach.sportstrackingdata.databinding.ActivityInstructionsBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shows instruction steps in a pager with a step indicator.
 */
open class InstructionsActivity : BaseActivity(), InstructionActionListener {
    private lateinit var viewPager: ViewPager2
    lateinit var binding: ActivityInstructionsBinding
    /**
     * This must be set before onCreate reads the steps. If the intent extra is missing or of
     * another type, it stays unset and that read throws.
     */
    lateinit var instructionsConfig: PairingConfigSource
    override val containerId: Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(
                    "args_instructions_config",
                    PairingConfigSource::class.java,
                )
            } else {
                // Before Android 13 the extra is read untyped and cast. A value of another type
                // gives null and leaves instructionsConfig unchanged.
                getParcelableExtra<Parcelable>("args_instructions_config") as? PairingConfigSource
            }
        }?.let { instructionsConfig = it }

        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The same extra is read again as a PairingConfiguration, so dark mode is forced only
            // when the passed object is also of that type.
            intent?.getParcelableExtra("args_instructions_config", PairingConfiguration::class.java)
        } else {
            intent?.getParcelableExtra<Parcelable>("args_instructions_config") as? PairingConfiguration
        })?.let { pairingConfig ->
            ScreenOrientationUtils.forceDarkModeIf(this, pairingConfig.isForceDarkMode())
        }

        binding = ActivityInstructionsBinding.inflate(layoutInflater)
        EdgeToEdge.enableEdgeToEdge(binding.root)

        val toolbar = binding.toolbar
        // A missing title becomes an empty string instead of null.
        val instructionTitle = intent.getStringExtra("args_instruction_title").orEmpty()

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = instructionTitle

        val steps = instructionsConfig.toStepsConfig().steps

        viewPager = binding.pagerInstructions
        val adapter = InstructionsPagerAdapter(this, steps, this)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(InstructionsPageCallback(this))

        val tabLayout = binding.instructionsStep
        // Creates one tab per adapter page and keeps the selected tab matched to the current page.
        TabLayoutMediator(tabLayout, viewPager, InstructionsTabConfigurator()).attach()

        // Hide indicators if only one item
        tabLayout.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE

        setContentView(binding.root)
    }

    final override fun onSupportNavigateUp(): Boolean {
        // Finishes before delegating, so up closes this screen whatever the base class returns.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Receives step button actions through the listener passed to the adapter. Subclasses override
     * it to respond.
     */
    override fun onInstructionAction(action: InstructionStep.CLInstructionStepButton.ButtonAction) {
        // Optional override; no-op by default.
    }

    companion object {
        const val defaultIndex = 0
    }
}
