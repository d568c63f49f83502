package com.torrodex.coach.sportstrackingdata.helppage

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Used only when there is more than one page; the mediator then adds one tab per page as a
 * position marker.
 */
internal class HelpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
	// The tabs need no text or icon of their own.
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
	}
}
