/*
 * Draws the page content. While showBottomSheet is true, it also adds a full-width modal sheet
 * with 24 dp top corners, the sheet colour, a scrimBase scrim at alpha 0.32, the handle icon and
 * trailingContent as its body. Dismissing goes through a remembered DismissSheetAction, which
 * clears the flag so the next recomposition drops the sheet, and then notifies onDismiss.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import com.torrodex.coach.sportstrackingdata.components.SheetScaffold
import com.torrodex.coach.sportstrackingdata.graphics.Color3
import com.torrodex.coach.sportstrackingdata.lambdas.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetLayout(
  val content: (Composer, Int) -> Unit,
  val state: SheetStateHolder,
  val onDismiss: () -> Unit,
  val trailingContent: (Composer, Int) -> Unit,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    val composer = p1
    val changed: Int = p2
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Content is drawn on every pass that is not skipped, whether or not the sheet shows.
      content(composer, 0)
      if (state.showBottomSheet.value) {
        // Reuse the dismiss action while the state and the callback stay the same.
        composer.startReplaceableGroup(-267923159)
        val invalid = composer.changed(state) or composer.changedInstance(onDismiss)
        var dismissAction = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first pass always builds the action.
        if (invalid || dismissAction === Composer.Empty) {
          dismissAction = DismissSheetAction(state, onDismiss)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismissRequest = dismissAction as () -> Unit
        // Closing the group here keeps the remembered action in its own group, apart from the
        // scaffold's content.
        composer.endReplaceableGroup()
        SheetScaffold.show(
          onDismissRequest,
          Modifier.fillMaxWidth(),
          state.sheetState,
          0.0f,
          RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
          Color3.sheetColor,
          Color3.sheetColor,
          0.0f,
          Color3.withAlpha(Color3.scrimBase, 0.32f),
          SheetComposables.iconContent,
          null,
          null,
          ComposableLambdas.composableLambda(composer, 145579822, SheetContentWrapper(trailingContent)),
          composer,
          907739184,
          384,
          3208,
        )
      }
    }
  }
}
