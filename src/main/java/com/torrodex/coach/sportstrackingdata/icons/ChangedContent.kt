package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable

// Restarts iconContent when its scope is recomposed.
internal class ChangedContent(val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Delegates to iconContent rather than invoking content directly.
        iconContent(content)
    }
}
