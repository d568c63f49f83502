/*
 * Click handler that shows the equipment menu fragment on the host activity's support fragment
 * manager.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.coach.sportstrackingdata.deleteequipment.EquipmentMenuFragment

class EquipmentMenuClickListener(private val fragment: DashboardEquipmentFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws if the host is not an AppCompatActivity, and the fragment manager stores
        // the shown fragment under this tag.
        EquipmentMenuFragment().show(
            (fragment.activity as AppCompatActivity).supportFragmentManager,
            "DashboardEquipmentMenuFragment"
        )
    }
}
