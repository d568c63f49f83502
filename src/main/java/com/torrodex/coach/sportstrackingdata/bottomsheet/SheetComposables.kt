/*
 * Holds five stored composables, each built from a singleton body and paired with a fixed key. The
 * toolbar, header and footer bodies draw nothing on either path. The body content hands its item
 * to ModalSheetHost, and the icon content draws the handle resource inside its own replaceable
 * group. SheetLayout passes iconContent to SheetScaffold.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import com.torrodex.coach.sportstrackingdata.components.PainterHost
import com.torrodex.coach.sportstrackingdata.lambdas.ComposableLambda
import androidx.compose.runtime.Composer
import com.torrodex.coach.sportstrackingdata.ui2.ResourceIds
import com.torrodex.coach.sportstrackingdata.widgets.HostItem
import com.torrodex.coach.sportstrackingdata.widgets.ModalSheetHost

internal object SheetComposables {

  val toolbarContent: ComposableLambda = ComposableLambda(false, 835941732, SheetPlainContent)

  val headerContent: ComposableLambda = ComposableLambda(false, 2144709204, SheetPlaceholderContent)

  val bodyContent: ComposableLambda = ComposableLambda(false, 970540519, SheetBodyContent)

  val footerContent: ComposableLambda = ComposableLambda(false, -1327818636, SheetFallbackContent)

  val iconContent: ComposableLambda = ComposableLambda(false, -1306317714, SheetIconContent)

  // Each body is skipped when the change mask reports no changes and the composer may skip.
  object SheetPlainContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      val composer = p1
      val changed = p2
      // Nothing is emitted on either path: the early return and the skip both leave the group
      // empty.
      if ((changed and 11) != 2 || !composer.skipping) return
      composer.skipToGroupEnd()
    }
  }

  object SheetPlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      val composer = p1
      val changed = p2
      if ((changed and 11) != 2 || !composer.skipping) return
      composer.skipToGroupEnd()
    }
  }

  object SheetBodyContent : Function3<HostItem, Composer, Int, Unit> {
    override fun invoke(p1: HostItem, p2: Composer, p3: Int) {
      val item = p1
      val composer = p2
      var changed = p3
      // If the caller's mask holds no bits for item, the composer is asked, and 4 (changed) or 2
      // (unchanged) is merged in.
      if ((changed and 14) == 0) {
        changed = changed or if (composer.changed(item)) 4 else 2
      }
      // Example: p3 = 16 with an unchanged item gives 18, and 18 and 91 is 18, so a skipping
      // composer skips. p3 = 0 gives 2, which never matches, so the host renders.
      if ((changed and 91) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // Only the item's bits of the mask are forwarded.
        ModalSheetHost.render(item, null, null, composer, changed and 14, 6)
      }
    }
  }

  object SheetFallbackContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      val composer = p1
      val changed = p2
      if ((changed and 11) != 2 || !composer.skipping) return
      composer.skipToGroupEnd()
    }
  }

  object SheetIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      val composer = p1
      val changed = p2
      if ((changed and 11) != 2 || !composer.skipping) {
        // The start and end calls must stay paired, or the composer's group structure no longer
        // matches across recompositions.
        composer.startReplaceableGroup(-1971658024)
        PainterHost.draw(ResourceIds.handle, composer)
        composer.endReplaceableGroup()
      } else {
        composer.skipToGroupEnd()
      }
    }
  }
}
