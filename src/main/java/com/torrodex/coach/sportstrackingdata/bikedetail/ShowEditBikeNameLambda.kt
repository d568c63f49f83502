/*
 * A click handler, usable wherever a (View) -> Unit is expected. It opens the rename sheet on the
 * fragment's child fragment manager, pre-filled with the text currently in the fragment's bike
 * name input.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import android.os.Bundle
import android.view.View
import com.torrodex.coach.sportstrackingdata.venturename.EditVentureNameDialogFragment

class ShowEditBikeNameLambda(val fragment: BikeDetailFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val value = fragment.binding.bikeNameInput.text.toString()
        val editVenturePopup = EditBikeNameDialogFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString(EditBikeNameDialogFragment.ARGS_BIKE_NAME, value)
            }
        }
        editVenturePopup.show(
            fragment.childFragmentManager,
            EditVentureNameDialogFragment::class.java.simpleName,
        )
    }
}
