/*
 * Adapts a plain composable to a ColumnScope content slot. It ignores the scope and calls the
 * composable with a zero mask unless the composer can skip.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class SheetContentWrapper(val content: (Composer, Int) -> Unit) :
  Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
    val composer = p2
    val changed: Int = p3
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      content(composer, 0)
    }
  }
}
