/*
 * A menu sheet on BaseBottomSheet: onCreateView inflates and binds its layout, then onViewCreated
 * wires two click targets, with the header starting DeleteEquipmentActivity and the footer calling
 * openSupportPage. onCreateView must run first, because the listeners are attached through the
 * stored binding.
 */
package com.torrodex.coach.sportstrackingdata.deleteequipment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrodex.coach.sportstrackingdata.databinding.ConstraintContainersBinding
import com.torrodex.coach.sportstrackingdata.bikedetail.BaseBottomSheet as BaseMenuFragment
import com.torrodex.coach.sportstrackingdata.uiutils.openSupportPage
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DeleteEquipmentActivity

class EquipmentMenuFragment : BaseMenuFragment() {

  /**
   * Null until onCreateView runs; the null-safe calls below then skip attaching listeners rather
   * than throwing.
   */
  private var binding: ConstraintContainersBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view: View =
        inflater.inflate(R.layout.fragment_dashboard_equipment_menu, container, false)
    val binding = ConstraintContainersBinding.bind(view)
    this.binding = binding
    return view
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  )
  {
    super.onViewCreated(view, savedInstanceState)
    binding?.headerLayout?.setOnSafeClickListener {
      // requireActivity throws if the fragment is no longer attached when the click arrives.
      val intent = Intent(requireActivity(), DeleteEquipmentActivity::class.java)
      requireActivity().startActivity(intent)
    }

    binding?.footerLayout?.setOnSafeClickListener { openSupportPage()
    }
  }
}
