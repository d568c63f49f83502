/*
 * TabLayoutMediator strategy that leaves every tab unconfigured.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no per-position configuration.
    }
}
