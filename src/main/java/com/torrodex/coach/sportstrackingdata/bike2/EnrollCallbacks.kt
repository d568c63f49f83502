package com.torrodex.coach.sportstrackingdata.bike2

import android.content.Context

/**
 * Called once the enrollment attempt is over, to let the pairing screen go on.
 */
typealias DismissCallback = () -> Unit

/**
 * Called with the context when the enrolled bike needs a firmware update.
 */
typealias ContextCallback = (Context) -> Unit
