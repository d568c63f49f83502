package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.component.Component

/**
 * Holds an error screen with its retry, cancel and optional help callbacks; onHelp may be null
 * when the screen offers no help.
 */
class ErrorScreenState(
    closeableScreen: ClosableScreenView,
    val onRetry: () -> Unit,
    val onCancel: () -> Unit,
    val onHelp: ((Component) -> Unit)?
) {
    /**
     * Exposed as a plain Component so holders do not depend on the closable view type.
     */
    val screen: Component = closeableScreen
}
