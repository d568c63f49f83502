/*
 * Shows three help pages in a pager, each a ViewPagerItem built from string, colour and drawable
 * resources the first time items is read. When onPageSelected receives a page index, it wires the
 * single shared action button to that page's task. Page 0 runs onActionCompleted, page 1 opens
 * DeleteEquipmentFragment, and page 2 opens the support page. A separate back button, set up in
 * onViewCreated, only dismisses.
 */
package com.torrodex.coach.sportstrackingdata.helppage2

import android.os.Bundle
import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.content.SystemServices
import com.torrodex.coach.sportstrackingdata.helppage.HelpPageFragment as BaseHelpPageFragment
import com.torrodex.coach.sportstrackingdata.databinding.HelpPageBindingBase
import com.torrodex.coach.sportstrackingdata.deleteequipment.DeleteEquipmentFragment
import com.torrodex.coach.sportstrackingdata.uiutils.openSupportPage
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem
import com.torrodex.ebike.R

class HelpPageFragment : BaseHelpPageFragment() {

    /**
     * Callback for the first page's button; if it is null, that button only dismisses. It is read
     * at click time, so setting it any time before the press is enough.
     */
    var onActionCompleted: (() -> Unit)? = null

    /**
     * Built lazily because requireContext throws until the fragment is attached to a context. The
     * order of the list decides which index onPageSelected links to each action.
     */
    private val helpItems: List<ViewPagerItem> by lazy {

        val context = requireContext()

        // Each entry goes through the private ViewPagerItem helper below, which maps these
        // parameter names onto the real constructor's names.
        listOf(

            ViewPagerItem(
                imageRes = R.drawable.ic_questioning,
                title = context.getString(R.string.help_page_title),
                subtitle = context.getString(R.string.help_page_subtitle),
                body = context.getString(R.string.help_page_connection_description),
                buttonLabel = context.getString(R.string.button_restart_connection),
                textColor = SystemServices.colorProvider.getColor(context, R.color.white),
                backgroundDrawable = R.drawable.bg_button_blue,
                highlighted = false,
            ),

            ViewPagerItem(
                imageRes = R.drawable.ic_questioning,
                title = context.getString(R.string.help_page_title),
                subtitle = context.getString(R.string.help_page_subtitle2),
                body = context.getString(R.string.help_page_connection_description2),
                buttonLabel = context.getString(R.string.button_delete_equipment),
                textColor = SystemServices.colorProvider.getColor(context, R.color.vtmn_cobalt500),
                backgroundDrawable = R.drawable.bg_button_blue_light,
                highlighted = false
            ),

            ViewPagerItem(
                imageRes = R.drawable.ic_questioning,
                title = context.getString(R.string.help_page_title),
                subtitle = context.getString(R.string.help_page_subtitle3),
                body = context.getString(R.string.help_page_connection_description3),
                buttonLabel = context.getString(R.string.button_faq),
                textColor = SystemServices.colorProvider.getColor(context, R.color.vtmn_black),
                backgroundDrawable = R.drawable.bg_button_yellow,
                highlighted = false
            )
        )
    }

    /**
     * Returns the same lazily built list on every read.
     */
    override val items: List<ViewPagerItem> get() = helpItems

    /**
     * Each selection sets a new click listener on the same button, so the action depends on the
     * page selected most recently. Indexes other than 0, 1 and 2 set no listener.
     */
    override fun onPageSelected(index: Int) {
        when (index) {
            0 -> {
                requireBinding<HelpPageBindingBase>().btnActionHelpPage.setOnSafeClickListener {
                    dismiss()
                    onActionCompleted?.invoke()
                }
            }
            1 -> {
                // The cast requires the host activity to be a BaseActivity; any other host makes
                // the click throw ClassCastException.
                requireBinding<HelpPageBindingBase>().btnActionHelpPage.setOnSafeClickListener {
                    dismiss()
                    (activity as BaseActivity).replaceFragment(DeleteEquipmentFragment())
                }
            }
            2 -> {
                // This page does not call dismiss, so the help pages stay open when the support
                // page is launched.
                requireBinding<HelpPageBindingBase>().btnActionHelpPage
                    .setOnSafeClickListener {
                        openSupportPage()
                    }
            }
        }
    }

    /**
     * A help page built from its parts: the per-page heading (subtitle) is shown big above the
     * body, and the button takes the label, text colour and background given.
     */
    @Suppress("FunctionName")
    private fun ViewPagerItem(
        imageRes: Int,
        title: String,
        subtitle: String,
        body: String,
        buttonLabel: String,
        textColor: Int,
        backgroundDrawable: Int,
        highlighted: Boolean,
    ) = ViewPagerItem(
        image = imageRes,
        title = title,
        bigTitle = subtitle,
        content = body,
        btnText = buttonLabel,
        btnTextColor = textColor,
        btnBackground = backgroundDrawable,
        hasSecondAction = highlighted,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back only dismisses and never invokes onActionCompleted.
        requireBinding<HelpPageBindingBase>().buttonHelpPageBack.setOnSafeClickListener {
            dismiss()
        }
    }
}
