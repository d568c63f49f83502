/*
 * Supplies the two pages of the venture details pager: position 0 is the stats page and any other
 * position is the energy page. It uses the host fragment's child manager and lifecycle, so the
 * pages live under that fragment.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails

import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.fragmentbase.VentureStatsFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrodex.coach.sportstrackingdata.venture3.VentureEnergyFragment

class VentureDetailsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) VentureStatsFragment() else VentureEnergyFragment()
}
