/*
 * Moves the pager one page forward without animation, wrapping to the first page.
 */
package com.torrodex.coach.sportstrackingdata.fragment

class PageAdvanceAction(val fragment: IntroFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val nextPosition = position + 1
        // For example, with 3 items, position 2 gives 3, which is not below 3, so page 0.
        val page = nextPosition.takeIf { it < fragment.viewPagerItems.size } ?: 0
        fragment.binding.viewPager.setCurrentItem(page, false)
    }
}
