package com.torrodex.coach.sportstrackingdata.settings

import android.view.View
import android.content.ContextWrapper
import com.torrodex.ebike.R
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo

/**
 * Opens the legal information document in [PdfViewerActivity].
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class LegalInfoClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * A null context passes the nullable cast unchanged, while a non-null context that is not a
     * ContextWrapper makes the cast throw.
     */
    override fun onClick(view: View?) {
        // The document is fetched from a fixed remote address, so opening it needs network access.
        fragment.startActivity(
            PdfViewerActivity.launchPdfFromUrl(
                fragment.context as ContextWrapper?,
                "https://storage.googleapis.com/rgpd-document/legalinfo.pdf",
                fragment.getString(R.string.settings_legal_information), saveTo.ASK_EVERYTIME
            )
        )
    }
}
