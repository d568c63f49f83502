/*
 * Shows the equipment deletion screen as a single fragment placed straight into the layout's
 * container, with no back stack entry.
 */
package com.torrodex.ebike.unsorted.activities.dashboard

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.databinding.ActivityDeleteEquipmentBinding
import com.torrodex.coach.sportstrackingdata.dashboard2.InjectableDeleteEquipmentActivity
import com.torrodex.coach.sportstrackingdata.deleteequipment.DeleteEquipmentFragment
import com.torrodex.ebike.R

class DeleteEquipmentActivity : InjectableDeleteEquipmentActivity() {

    override val containerId: Int = R.id.layout_delete_equipment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeleteEquipmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on first creation; after recreation the fragment manager already holds the restored
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.layout_delete_equipment, DeleteEquipmentFragment())
                commit()
            }
        }
    }
}
