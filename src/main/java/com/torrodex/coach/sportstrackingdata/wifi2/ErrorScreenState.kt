package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.component.Component

/**
 * Holds an error screen with its retry, cancel and optional close callbacks; onClose may be null
 * when the screen has no close handling.
 */
class ErrorScreenState(
    closeableScreen: ClosableScreenView,
    val onRetry: () -> Unit,
    val onCancel: () -> Unit,
    val onClose: ((Component) -> Unit)?
) {
    /**
     * Exposed as a plain Component so holders do not depend on the closable view type.
     */
    val screen: Component = closeableScreen
}
