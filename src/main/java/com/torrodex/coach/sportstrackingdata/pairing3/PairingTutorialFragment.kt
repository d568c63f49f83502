/*
 * Three-page pairing tutorial. It builds a BLE instruction page and the START and PAIRING
 * instruction pages, each given this fragment as its pairing state. The page at currentIndex is
 * shown in the host's scrollable content area. navigateStep(true) moves forward and past the last
 * page replaces the tutorial with the device scan screen; the back button calls
 * navigateStep(false).
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.scan.ScanDeviceFragment
import com.torrodex.coach.sportstrackingdata.databinding.PairingTutorialBaseBinding
import com.torrodex.coach.sportstrackingdata.pairing.PairingInstructionFragment
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment

class PairingTutorialFragment :
    TutorialBaseFragment<PairingTutorialBaseBinding>() {

    override val layoutId = R.layout.fragment_pairing_tutorial

    private lateinit var childFragmentList: List<Fragment>
    /**
     * Kept between 0 and size minus one by navigateStep; it outlives view recreation, while
     * childFragmentList is rebuilt with new page instances.
     */
    var currentIndex = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val instructionFragmentBle = PairingInstructionBleFragment().apply {
            pairingState = this@PairingTutorialFragment

        }
        val instructionFragmentStart = PairingInstructionFragment.Factory.newInstance(
            this@PairingTutorialFragment,
            PairingInstructionFragment.Factory.Step.START
        )
        val instructionFragmentPairing = PairingInstructionFragment.Factory.newInstance(
            this@PairingTutorialFragment,
            PairingInstructionFragment.Factory.Step.PAIRING
        )
        childFragmentList = listOf(
            instructionFragmentBle,
            instructionFragmentStart,
            instructionFragmentPairing
        )

        binding.pairingTutorialBack.setOnSafeClickListener {
            navigateStep(false)
        }
        showCurrentFragment()

    }

    fun navigateStep(next: Boolean) {
        if (next) {
            // Example: with three pages and currentIndex 2, 3 < 3 fails, so the scan screen
            // replaces the tutorial instead of indexing past the list.
            if (currentIndex + 1 < childFragmentList.size) {
                currentIndex++
                showCurrentFragment()
            } else {
                (activity as BaseActivity).replaceFragment(ScanDeviceFragment())
                // Last fragment reached
            }
        } else {
            // From index 0 this does nothing, so Back on the first page keeps the tutorial
            // showing.
            if (currentIndex - 1 >= 0) {
                currentIndex--
                showCurrentFragment()
            }
        }
    }


    /**
     * Needs childFragmentList set first, which onViewCreated does before its first call; the host
     * must be a BaseActivity or the cast throws.
     */
    private fun showCurrentFragment() {
        (activity as BaseActivity).replaceInScrollableFragment(
            R.id.pairingTutorialContent, childFragmentList[currentIndex]
        )
    }


}
