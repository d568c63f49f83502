/*
 * Bitmap callback that writes each snapshot into a Compose state, replacing the previous one so
 * that readers recompose.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

class SnapshotCallback(val imgState: MutableState<Bitmap?>) : (Bitmap) -> Unit {
    override fun invoke(snapsot: Bitmap) {
        imgState.value = snapsot
    }
}
