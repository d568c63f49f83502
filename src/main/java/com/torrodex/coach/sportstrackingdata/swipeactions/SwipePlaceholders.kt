/*
 * Supplies the empty default endAction used by SwipeActionsLayout.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

val placeholderAction: @Composable BoxScope.() -> Unit = {

}
