/*
 * Shows one step of the trainer pairing tutorial: an animation, a title and a body text chosen
 * from the brand and display type of the bike selected in the activity-scoped pairing view model.
 * The step, START or PAIRING, is stored as an enum ordinal in the fragment arguments. The owning
 * PairingTutorialFragment is handed over directly in newInstance and receives the previous and
 * done navigation calls. A help button opens a bottom sheet for pairing problems. While the view
 * lives, the fragment also watches the view model's completion flow and, once it turns true,
 * clears the flag and sends the tutorial back to its first step.
 */
package com.torrodex.coach.sportstrackingdata.pairing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.bikes.TrainerModel
import com.torrodex.coach.sportstrackingdata.databinding.PairingInstructionBaseBinding
import com.torrodex.coach.sportstrackingdata.instructions.getBondingInstructions
import com.torrodex.coach.sportstrackingdata.instructions.getBondingInstructionsByModel
import com.torrodex.coach.sportstrackingdata.instructions.getStartInstructions
import com.torrodex.coach.sportstrackingdata.instructions.getStartInstructionsByModel
import com.torrodex.coach.sportstrackingdata.instructions.pairingBody
import com.torrodex.coach.sportstrackingdata.instructions.serialNumber
import com.torrodex.coach.sportstrackingdata.pairing3.PairingHelperBottomSheetFragment
import com.torrodex.coach.sportstrackingdata.pairing3.PairingTutorialFragment
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import kotlinx.coroutines.launch

/**
 * Instances need to come from Factory.newInstance, since both the step argument and the lateinit
 * parent are set only there; an instance built any other way throws on the first read of step or
 * the first access to parent.
 */
class PairingInstructionFragment : HiltFragment<PairingInstructionBaseBinding>() {

    /**
     * Step order is part of the stored data, because only the ordinal is kept; reordering or
     * inserting entries changes which step an existing argument maps to.
     */
    object Factory {
        enum class Step { START, PAIRING }
        fun newInstance(rootFragment: PairingTutorialFragment, currentStep: Step) =
            PairingInstructionFragment().apply {
                // For example, PAIRING is written as 1 and later read back through values()[1] in
                // the step getter.
                arguments = bundleOf(ARGS_INSTRUCTION_STEP to currentStep.ordinal)
                // parent is a plain field set on this instance only, not saved in the arguments
                // bundle like the step.
                parent = rootFragment
            }
    }

    companion object {
        /**
         * Single key shared by newInstance, which writes the ordinal, and the step getter, which
         * reads it.
         */
        private const val ARGS_INSTRUCTION_STEP = "ARGS_INSTRUCTION_STEP"
    }



    override val layoutId = R.layout.fragment_pairing_instruction_display

    /**
     * Recomputed from the arguments on every read; requireArguments throws if none were set, a
     * missing key gives getInt's default of 0 (START), and any index outside 0..1 throws.
     */
    private val step: Factory.Step
        get() {
            val stepIndex = requireArguments().getInt(ARGS_INSTRUCTION_STEP)
            val stepList = Factory.Step.values()
            return stepList[stepIndex]
        }

    /**
     * Scoped to the hosting activity, so the selected bike and the completion flags are the same
     * objects other fragments of that activity use.
     */
    private val viewModel: LegacyPairingViewModel by activityViewModels()
    lateinit var parent: PairingTutorialFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visuals are chosen by brand, then displayType, then step; a brand or display type not
        // listed here matches no branch and leaves the layout's default animation and texts
        // untouched. Each branch calls its instruction helper twice, once for pairingBody into
        // contentView and once for serialNumber into titleView.
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedBike = viewModel.getSelectedBike()
            // selectedBike may be null, and a null brand matches none of the cases below, so
            // nothing is set.
            when (selectedBike?.brand) {
                "VAN RYSEL" -> {
                    // Under this brand only ERGO920 is handled, with the gravel animations and the
                    // getStartInstructions/getBondingInstructions helpers rather than the ByModel
                    // helpers used by the other brands.
                    if (selectedBike?.displayType == "ERGO920") {
                        when (step) {
                            Factory.Step.START -> {
                                binding.animation.setAnimation(R.raw.ergo920_start_gravel)
                                binding.contentView.text =
                                    getStartInstructions(TrainerModel.ERGO920, requireContext()).pairingBody
                                binding.titleView.text =
                                    getStartInstructions(TrainerModel.ERGO920, requireContext()).serialNumber

                            }
                            Factory.Step.PAIRING -> {
                                binding.animation.setAnimation(R.raw.ergo920_pairing_gravel)
                                binding.contentView.text = getBondingInstructions(
                                    TrainerModel.ERGO920,
                                    requireContext(),
                                ).pairingBody
                                binding.titleView.text = getBondingInstructions(
                                    TrainerModel.ERGO920,
                                    requireContext(),
                                ).serialNumber
                            }
                        }
                    }
                }
                "Rockrider" -> {
                    // Rockrider handles three display types, EB100, ERGO920 and ERGO900, each
                    // through the ByModel helpers and its own animation pair.
                    when (selectedBike?.displayType) {
                        "EB100" -> {
                            when (step) {
                                Factory.Step.START -> {
                                    binding.animation.setAnimation(R.raw.eb100_start)
                                    binding.contentView.text = getStartInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getStartInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).serialNumber
                                }
                                Factory.Step.PAIRING -> {
                                    binding.animation.setAnimation(R.raw.eb100_pairing)
                                    binding.contentView.text = getBondingInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getBondingInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).serialNumber
                                }
                            }
                        }
                        "ERGO920" -> {
                            // Same model as the VAN RYSEL branch, but with the non-gravel
                            // animations and the ByModel text helpers.
                            when (step) {
                                Factory.Step.START -> {
                                    binding.animation.setAnimation(R.raw.ergo920_start)
                                    binding.contentView.text = getStartInstructionsByModel(
                                        TrainerModel.ERGO920,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getStartInstructionsByModel(
                                        TrainerModel.ERGO920,
                                        requireContext(),
                                    ).serialNumber
                                }
                                Factory.Step.PAIRING -> {
                                    binding.animation.setAnimation(R.raw.ergo920_pairing)
                                    binding.contentView.text = getBondingInstructionsByModel(
                                        TrainerModel.ERGO920,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getBondingInstructionsByModel(
                                        TrainerModel.ERGO920,
                                        requireContext(),
                                    ).serialNumber
                                }
                            }
                        }
                        "ERGO900" -> {
                            // ERGO900 is shown with the eb900 animation resources and the ERGO900
                            // trainer model texts.
                            when (step) {
                                Factory.Step.START -> {
                                    binding.animation.setAnimation(R.raw.eb900_start)
                                    binding.contentView.text = getStartInstructionsByModel(
                                        TrainerModel.ERGO900,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getStartInstructionsByModel(
                                        TrainerModel.ERGO900,
                                        requireContext(),
                                    ).serialNumber
                                }
                                Factory.Step.PAIRING -> {
                                    binding.animation.setAnimation(R.raw.eb900_pairing)
                                    binding.contentView.text = getBondingInstructionsByModel(
                                        TrainerModel.ERGO900,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getBondingInstructionsByModel(
                                        TrainerModel.ERGO900,
                                        requireContext(),
                                    ).serialNumber
                                }
                            }
                        }
                    }
                }
                "BTWIN", "Riverside" -> {
                    // BTWIN and Riverside share one branch that handles only EB100, using the same
                    // resources and texts as Rockrider's EB100.
                    when (selectedBike?.displayType) {
                        "EB100" -> {
                            when (step) {
                                Factory.Step.START -> {
                                    binding.animation.setAnimation(R.raw.eb100_start)
                                    binding.contentView.text = getStartInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getStartInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).serialNumber
                                }
                                Factory.Step.PAIRING -> {
                                    binding.animation.setAnimation(R.raw.eb100_pairing)
                                    binding.contentView.text = getBondingInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).pairingBody
                                    binding.titleView.text = getBondingInstructionsByModel(
                                        TrainerModel.EB100,
                                        requireContext(),
                                    ).serialNumber
                                }
                            }
                        }
                    }
                }
            }
        }
        // Listeners are set outside the bike lookup coroutine, so the buttons are wired whether or
        // not any branch above matched.
        binding.apply {
            // Previous passes false and Done passes true to the parent's navigateStep; both need
            // parent to have been set by newInstance.
            btnInstructionDevicePrevious.setOnSafeClickListener {
                parent.navigateStep(false)
            }
            btnInstructionDeviceDone.setOnSafeClickListener {
                parent.navigateStep(true)
            }
            btnInstructionDeviceAction.setOnSafeClickListener {
                // The sheet is shown on the hosting activity's fragment manager, which relies on
                // that activity being a BaseActivity; the cast throws otherwise.
                PairingHelperBottomSheetFragment.build(helperType = PairingHelperBottomSheetFragment.HelperType.PAIRING_PROBLEM)
                    .show((activity as BaseActivity).supportFragmentManager, "PairingHelperBottomSheetFragment")
            }
        }
        // Like the bike lookup, this collection is tied to the view's lifecycle, so a view created
        // again does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // Once pairing completes, reset the flag and bring the tutorial back to its first step
            viewModel.isCompleted.collect {
                // Only true values act, so an initial false or the false written back just below
                // is ignored by this collector.
                if (it) {
                    viewModel.isCompletedState.value = false
                    // currentIndex is set before addFragment, so the parent already holds index 0
                    // when it is added back to the activity.
                    parent.currentIndex = 0
                    (parent.activity as BaseActivity).addFragment(parent)
                }
            }
        }
    }


}
