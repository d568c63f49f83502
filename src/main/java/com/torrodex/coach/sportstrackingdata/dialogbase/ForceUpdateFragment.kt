/*
 * Shows an update screen that cannot be skipped, built from ForceUpdateData passed in the fragment
 * arguments. The title, up to three advice rows and the button label arrive as string resource
 * names and are resolved at runtime. The button opens this app's store page through the market
 * scheme, or through the web address when that fails.
 */
package com.torrodex.coach.sportstrackingdata.dialogbase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.torrodex.coach.sportstrackingdata.databinding.ForceUpdateBindingBase
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ride.data.preference.model.ForceUpdateData

class ForceUpdateFragment: DialogFragmentBase<ForceUpdateBindingBase>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // On API 33 and above the typed getSerializable overload is used, and older versions use
        // the deprecated cast. A missing argument throws on either path.
        val forceUpdateData = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("ARGS_FORCE_UPDATE_DATA", ForceUpdateData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("ARGS_FORCE_UPDATE_DATA") as ForceUpdateData
        })

        binding.titlteTextView.text = resolveString(forceUpdateData.title)
        // Only rows with a matching list entry are made visible. Entries after the third have no
        // branch and are dropped, so a four-entry list shows three rows.
        forceUpdateData.description.forEachIndexed {index, string ->
            when(index) {
                0 -> { //first advice
                    binding.forceUpdateAdviceOne.visibility = View.VISIBLE
                    binding.adviceOneTextView.text = resolveString(string)
                }
                1 -> { //second advice
                    binding.forceUpdateAdviceTwo.visibility = View.VISIBLE
                    binding.adviceTwoTextView.text = resolveString(string)
                }
                2 -> { //third advice
                    binding.forceUpdateAdviceThree.visibility = View.VISIBLE
                    binding.adviceThreeTextView.text = resolveString(string)
                }
            }
        }
        binding.buttonForceUpdate.text = resolveString(forceUpdateData.buttonTitle)
        binding.buttonForceUpdate.setOnSafeClickListener {
            val packageName = requireContext().packageName
            // With no app able to open the market scheme, startActivity throws
            // ActivityNotFoundException. The catch then opens the web page for the same package
            // id.
            try { //we try to go on market app
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
            } catch (exception: ActivityNotFoundException) { //or browse the web
                startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_force_update

    /**
     * Back sends the task to the background: the update cannot be skipped from this screen.
     */
    private fun setupViews() {
        registerBackCallback()
    }

    private fun resolveString(stringId: String): String {
        // The name is looked up as a string resource in this app's package. An unknown name yields
        // identifier 0, which makes getString throw.
        return getString(resources.getIdentifier(stringId, "string", requireContext().packageName))
    }
}
