/*
 * Binds the settings screen's layout views into one binding object and shows or hides two
 * user-only cards depending on whether a user preference is set. The secondary constructor has the
 * data-binding library collect the layout's views into a 41-slot array, with sViewsWithIds telling
 * it which slot each view id goes to. The primary constructor then hands chosen slots to
 * DataBindingBase. setUser and invalidateAll mark dirty bits and request a rebind. executeBindings
 * later consumes those bits under the same lock and applies the visibility.
 */
package com.torrodex.coach.sportstrackingdata.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torrodex.ebike.R
import com.torrodex.ride.data.preference.model.UserPreference

/**
 * The slot numbers cast here must match sViewsWithIds or the layout. A mismatch makes the cast
 * fail at construction.
 */
class SettingsFragmentBinding private constructor(
        _composition: DataBindingComponent?,
        _root: View,
        bindings: Array<Any?>
) : DataBindingBase(
        _composition,
        _root,
        bindings[19] as CardView,
        bindings[25] as CardView,
        bindings[36] as CardView,
        bindings[1] as CardView,
        bindings[18] as SwitchCompat,
        bindings[27] as CardView,
        bindings[12] as CardView,
        bindings[33] as CardView,
        bindings[2] as CardView,
        bindings[6] as CardView,
        bindings[9] as AppCompatTextView,
        bindings[30] as CardView,
        bindings[3] as AppCompatImageView
) {

    // Bit 0: user changed, bit 1: full rebind requested.
    var mDirtyFlags: Long = -1L

    /**
     * Creates an instance of SettingsFragmentBinding.
     *
     * @param _bindingComponent The binding component.
     * @param root The root view for binding.
     */
    constructor(_bindingComponent: DataBindingComponent?, root: View) :
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 41, null, sViewsWithIds))

    /**
     * The three tags are cleared so the views no longer carry their layout tags. The binding is
     * stored on the root under R.id.dataBinding so it can be found from the view. invalidateAll
     * replaces the initial -1 flags with only bit 1, so the first executeBindings always applies
     * visibility.
     */
    init {
        userOnlyCard.tag = null
        (bindings[0] as LinearLayout).tag = null
        secondUserOnlyCard.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The value is stored before the flag is set. A rebind that reads the flag will therefore also
     * see the new value.
     */
    override fun setUser(variableSourceToDecipher: UserPreference?) {
        str_getenergydata1 = variableSourceToDecipher

        // Bits are ORed in, so a pending full rebind (bit 1) is kept, not lost.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        requestRebind()
    }

    /**
     * A non-zero value means either bit is set. No work has been consumed since the last change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 1 alone is enough, because executeBindings treats
            // any of the low two bits as a full change.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        // Flags are read and reset in one locked step. A setUser that lands during the rest of the
        // method sets a fresh bit and gets another rebind.
        val boxedDirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }

        val str_getenergydata1: UserPreference? = this.str_getenergydata1
        // Only bits 0 and 1 matter. For example, flags 1 after setUser gives 1, and flags 0 gives
        // 0, which leaves both cards untouched.
        val changedFlags = boxedDirtyFlags and 3L
        val boxedUserIsNotNull = changedFlags != 0L && str_getenergydata1 != null

        // Both cards always share one visibility. A non-null user makes both VISIBLE, and a null
        // user makes both GONE.
        if (changedFlags != 0L) {
            if (boxedUserIsNotNull) {
                userOnlyCard.visibility = View.VISIBLE
            } else {
                userOnlyCard.visibility = View.GONE
            }
            if (boxedUserIsNotNull) {
                secondUserOnlyCard.visibility = View.VISIBLE
            } else {
                secondUserOnlyCard.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are not in
         * this table.
         */
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.toolbarBack, 3)
            this.put(R.id.toolbarLogo, 4)
            this.put(R.id.profile_title_layout, 5)
            this.put(R.id.profile_item_layout, 6)
            this.put(R.id.profile_item, 7)
            this.put(R.id.iv_profile, 8)
            this.put(R.id.profile_name, 9)
            this.put(R.id.profile_description, 10)
            this.put(R.id.profile_information_enter, 11)
            this.put(R.id.log_out_item_layout, 12)
            this.put(R.id.iv_logout, 13)
            this.put(R.id.fragment_settings_TextView_section_application, 14)
            this.put(R.id.fragment_settings_CardView_auto_pause, 15)
            this.put(R.id.fragment_settings_TextView_auto_pause_title, 16)
            this.put(R.id.fragment_settings_TextView_auto_pause_description, 17)
            this.put(R.id.fragment_settings_SwitchCompat_auto_pause, 18)
            this.put(R.id.connectivity_item_layout, 19)
            this.put(R.id.connectivity_item, 20)
            this.put(R.id.connectivity_name, 21)
            this.put(R.id.connectivity_description, 22)
            this.put(R.id.connectivity_information_enter, 23)
            this.put(R.id.help_title_layout, 24)
            this.put(R.id.contact_us_item_layout, 25)
            this.put(R.id.information_title_layout, 26)
            this.put(R.id.legal_information_item_layout, 27)
            this.put(R.id.iv_information, 28)
            this.put(R.id.legal_information_enter, 29)
            this.put(R.id.terms_of_use_item_layout, 30)
            this.put(R.id.iv_file, 31)
            this.put(R.id.terms_of_use_enter, 32)
            this.put(R.id.personal_data_policy_item_layout, 33)
            this.put(R.id.iv_lock, 34)
            this.put(R.id.personal_data_policy_enter, 35)
            this.put(R.id.cookies_management_item_layout, 36)
            this.put(R.id.iv_shield, 37)
            this.put(R.id.cookies_management_enter, 38)
            this.put(R.id.iv_database, 39)
            this.put(R.id.iv_trash, 40)
        }
    }
}
