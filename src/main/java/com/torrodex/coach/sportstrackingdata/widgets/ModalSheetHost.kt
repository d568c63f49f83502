package com.torrodex.coach.sportstrackingdata.widgets

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torrodex.coach.sportstrackingdata.components.composeIn

/**
 * Shows the current message of item, called in the lowered form: Material3's SnackbarHost with
 * the default mask saying which of the modifier (2) and the message body (4) stand for their
 * defaults (no modifier, the Material3 Snackbar).
 */
object ModalSheetHost {
    /**
     * Only bits 2 and 4 of default are read here.
     */
    fun render(
        item: HostItem,
        modifier: Modifier?,
        snackbar: (@Composable (SnackbarData) -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composeIn(composer) {
            // A null argument also falls back, so null behaves as if its mask bit were set. For
            // example, default = 6 ignores both arguments.
            SnackbarHost(
                hostState = item,
                modifier = if ((default and 2) != 0 || modifier == null) Modifier else modifier,
                snackbar = if ((default and 4) != 0 || snackbar == null) { data -> Snackbar(data) } else snackbar,
            )
        }
    }
}
