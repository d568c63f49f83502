package com.torrodex.coach.sportstrackingdata.scanhelp

import com.torrodex.coach.sportstrackingdata.helppage.HelpPageFragment
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem

/**
 * Help page base for the scan screens: the pages are the slides of getSlides(), and each time a
 * slide is selected setupActions(position) wires the buttons for it.
 */
internal abstract class ScanHelpBaseDialog : HelpPageFragment() {

    /**
     * Called again on every read of items, because the list is not cached here.
     */
    abstract fun getSlides(): List<ViewPagerItem>

    abstract fun setupActions(position: Int)

    override val items: List<ViewPagerItem>
        get() = getSlides()

    /**
     * Rewires the buttons on every page change. The position indexes the list from getSlides().
     */
    override fun onPageSelected(position: Int) = setupActions(position)
}
