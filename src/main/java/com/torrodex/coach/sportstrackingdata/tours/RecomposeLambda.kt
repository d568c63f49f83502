/*
 * Wraps a SectionHeader call in an object with a composable invoke operator. It passes key as the
 * title along with the scope, sheet state and tour state. It can only be called from a composable
 * context.
 */
package com.torrodex.coach.sportstrackingdata.tours

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class RecomposeLambda(
    private val key: String,
    private val scope: CoroutineScope,
    private val state: SheetStateHolder,
    private val tourState: TourState
) {
    @Composable
    operator fun invoke() {
        SectionHeader(
            title = key,
            scope = scope,
            sheetState = state,
            uiState = tourState
        )
    }
}
