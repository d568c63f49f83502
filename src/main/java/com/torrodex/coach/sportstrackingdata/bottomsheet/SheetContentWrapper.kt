package com.torrodex.coach.sportstrackingdata.bottomsheet

import com.torrodex.coach.sportstrackingdata.layout.ColumnScope
import com.torrodex.coach.sportstrackingdata.runtime.Composer

class SheetContentWrapper(val content: (Composer, Int) -> Unit) :
  Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
    val composer = p2
    val changed: Int = p3
    // The column scope is never read, so only the changed flags in the mask decide the skip.
    if ((changed and 0x51) == 0x10 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else {
      // The wrapped content gets a zero mask and decides for itself what changed.
      content(composer, 0)
    }
  }
}
