/*
 * Holds one stored composable that renders a text button with the close icon and the "Close"
 * label, or skips to the group end when the change mask reports no changes and the composer is
 * skipping.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import com.torrodex.coach.sportstrackingdata.components.TextButton
import com.torrodex.coach.sportstrackingdata.icons.StringResources
import com.torrodex.coach.sportstrackingdata.lambdas.ComposableLambda
import androidx.compose.runtime.Composer

internal object CloseButtonComposables {

  val closeButtonContent: ComposableLambda =
    ComposableLambda(
      false,
      -757440978,
      object : Function2<Composer?, Int?, Unit> {
        override fun invoke(p1: Composer?, p2: Int?) {
          // Both arguments are forced non-null with !!, so a null composer or mask throws
          // NullPointerException.
          val composer = p1!!
          val changed = p2!!
          if ((changed and 11) != 2 || !composer.skipping) {
            TextButton.render(StringResources.closeIcon(), "Close", null, 0L, composer, 48, 12)
          } else {
            composer.skipToGroupEnd()
          }
        }
      },
    )
}
