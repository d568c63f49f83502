/*
 * A no-argument callable that finishes the given SDKCompleteProfileActivity.
 */
package com.torrodex.login.ui

class FinishActivityAction(private val activity: SDKCompleteProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
