/*
 * A callable that hides the sheet by clearing showBottomSheet, then runs onDismiss.
 */
package com.torrodex.coach.sportstrackingdata.bottomsheet

class DismissSheetAction(
  val state: SheetStateHolder,
  val onDismiss: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    state.showBottomSheet.value = false
    onDismiss()
  }
}
