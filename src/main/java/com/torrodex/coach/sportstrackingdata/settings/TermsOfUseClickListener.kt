package com.torrodex.coach.sportstrackingdata.settings

import android.view.View
import android.content.ContextWrapper
import com.torrodex.ebike.R
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo

/**
 * Opens the terms of use document in [PdfViewerActivity].
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class TermsOfUseClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * A null context passes the nullable cast unchanged, while a non-null context that is not a
     * ContextWrapper makes the cast throw.
     */
    override fun onClick(view: View?) {
        // The title comes from resources, so it follows the device locale while the document
        // address is fixed.
        fragment.startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                fragment.context as ContextWrapper?,
                "https://storage.googleapis.com/rgpd-document/termofuse.pdf",
                fragment.getString(R.string.settings_terms_of_use), saveTo.ASK_EVERYTIME
            )
        )
    }
}
