/*
 * The one-shot actions the live display posts: close the screen, or show a text message.
 */
package com.torrodex.ebike.ui.livedisplay

sealed class LiveDisplayAction {
    object FinishAction : LiveDisplayAction()
    data class Toast(val message: String) : LiveDisplayAction()
}
