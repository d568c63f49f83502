/*
 * Moves the pager to the next page without animation. From the last of three pages (index 2), it
 * wraps back to 0.
 */
package com.torrodex.coach.sportstrackingdata.helppage

internal class WrappingPageAdvancer(private val fragment: HelpPageFragment) : (Int) -> Unit {

	override fun invoke(position: Int) {
		val nextIdx = position + 1
		val nextPositionWrapped = if (nextIdx >= fragment.items.size) 0 else nextIdx
		fragment.viewPager.setCurrentItem(nextPositionWrapped, false)
	}

}
