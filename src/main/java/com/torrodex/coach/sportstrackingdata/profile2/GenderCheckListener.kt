/*
 * On each selection change, restores the activity's helper text. It then tints the chosen gender
 * button with checkedTint and the other with uncheckedTint.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.content.res.ColorStateList
import android.widget.RadioGroup
import com.torrodex.coach.sportstrackingdata.layout.ProfileFormBinding
import com.torrodex.ebike.R
import com.torrodex.login.ui.SDKCompleteProfileActivity

class GenderCheckListener(private val binding: ProfileFormBinding, private val activity: SDKCompleteProfileActivity, private val checkedTint: Int, private val uncheckedTint: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reset helper text
        binding.helperTextView.text = activity.helperText

        // Update colors
        if (checkedId == R.id.male_radio_btn) {
            // Both buttons are retinted so the previous choice loses its highlight. Any other
            // checkedId, such as -1 when the selection is cleared, leaves the tints as they were.
            binding.maleRadioButton.buttonTintList = ColorStateList.valueOf(checkedTint)
            binding.femaleRadioButton.buttonTintList = ColorStateList.valueOf(uncheckedTint)
        } else if (checkedId == R.id.female_radio_btn) {
            binding.femaleRadioButton.buttonTintList = ColorStateList.valueOf(checkedTint)
            binding.maleRadioButton.buttonTintList = ColorStateList.valueOf(uncheckedTint)
        }
    }
}
