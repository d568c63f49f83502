package com.torrodex.coach.sportstrackingdata.details

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builder of the details screen's confirmation dialog: a title, a message, a button that only
 * closes the dialog and a confirming one. What the dialog shows is kept in [params] until
 * [create] builds it, so a new dialog comes from each create.
 */
open class DeviceDetailsBase(private val context: Context) {

    /** The builder's parameters; the setters write here and callers may write them directly. */
    val params = Params()

    /**
     * All values start null; a null button text leaves that button out of the dialog.
     */
    class Params {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var negativeText: CharSequence? = null
        var negativeListener: DialogInterface.OnClickListener? = null
        var positiveText: CharSequence? = null
        var positiveListener: DialogInterface.OnClickListener? = null
    }

    /**
     * Each setter returns this builder, so calls chain. There is no message setter, so message is
     * set through params.
     */
    fun setTitle(title: CharSequence?): DeviceDetailsBase = apply { params.title = title }

    /** Without a listener the button only closes the dialog. */
    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): DeviceDetailsBase =
        apply {
            params.negativeText = text
            params.negativeListener = listener
        }

    /**
     * The listener is a required argument here, but it may still be null; the button then only
     * closes the dialog.
     */
    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): DeviceDetailsBase =
        apply {
            params.positiveText = text
            params.positiveListener = listener
        }

    /** Builds the dialog from the parameters; a button without text is left out. */
    fun create(): AlertDialog {
        // Params are read when create runs, so later changes affect only dialogs created
        // afterwards.
        val builder = AlertDialog.Builder(context)
            .setTitle(params.title)
            .setMessage(params.message)
        // A listener set without text has no effect, as the button is never added.
        params.negativeText?.let { builder.setNegativeButton(it, params.negativeListener) }
        params.positiveText?.let { builder.setPositiveButton(it, params.positiveListener) }
        return builder.create()
    }
}
