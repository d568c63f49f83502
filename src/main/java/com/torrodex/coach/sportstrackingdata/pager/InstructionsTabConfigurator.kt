package com.torrodex.coach.sportstrackingdata.pager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The step indicator's tabs are dots (drawn by the tab background), so a tab gets no text; its
 * content description tells the step's number.
 */
class InstructionsTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions start at 0 and steps at 1: position 0 reads as step 1.
        tab.contentDescription = (position + 1).toString()
    }
}
