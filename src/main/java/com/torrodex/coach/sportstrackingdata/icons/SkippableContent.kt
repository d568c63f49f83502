/*
 * Invoking this object calls the stored lambda directly, without routing it through iconContent.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable

internal class SkippableContent(val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
