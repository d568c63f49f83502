/*
 * Lists the popup's actions: submitting a name, renaming, or saving.
 */
package com.torrodex.ebike.ui.bikedetail.viewmodel

sealed class EditBikeNameAction {
    class Submit(val name: String?) : EditBikeNameAction()
    class Rename(val newName: String) : EditBikeNameAction()
    object Save : EditBikeNameAction()
}
