package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.permissions.ActionCallback

/**
 * Runs the action of a display state's callback.
 */
internal operator fun ActionCallback.invoke() = runAction()
