package com.torrodex.coach.sportstrackingdata.common

import android.widget.TextView
import com.torrodex.coach.sportstrackingdata.permissions.UiText

/**
 * Shows the UI text, resolved against this view's context.
 */
internal fun TextView.bindText(uiText: UiText?) {
    // A null uiText clears the view's text rather than leaving the old one.
    text = uiText?.resolve(context)
}
