/*
 * On each page selection, sets the fragment's primary button label from that item and shows the
 * second-action button with its text only when the item has one, otherwise hiding it. It then
 * forwards the position to the fragment's own handler.
 */
package com.torrodex.coach.sportstrackingdata.helppage

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torrodex.coach.sportstrackingdata.logging.Logger

internal class HelpPageChangeCallback(private val fragment: HelpPageFragment) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		Logger.i("onPageSelected $position")
		//update navigation
		fragment.binding.let { binding ->
			binding.primaryButton.text = fragment.items[position].btnText
			val hasSpecific = fragment.items[position].hasSecondAction
			if (hasSpecific) {
				binding.btnSecondActionHelpPage.text = fragment.items[position].btnSecondText
				binding.btnSecondActionHelpPage.visibility = View.VISIBLE
			} else {
				binding.btnSecondActionHelpPage.visibility = View.GONE
			}
		}
		fragment.onPageSelected(position)
	}

}
