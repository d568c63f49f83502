/*
 * Callback that first marks the bottom sheet hidden through the shared holder and then runs the
 * dismiss action, so the action already sees the sheet hidden.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder

class DismissAndInvoke(private val visibilityHolder: SheetStateHolder,
                       private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        visibilityHolder.showBottomSheet.value = false
        onDismiss()
    }
}
