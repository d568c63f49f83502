package com.torrodex.coach.sportstrackingdata.x2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A font (Compose's), under the name the font factory uses.
 */
typealias Settings = Font

/**
 * The font in the font resource [resId], of [weight] and [style] (a FontStyle value: 0 normal,
 * 1 italic), with [variationSettings], loaded as [loadingStrategy] says (a FontLoadingStrategy
 * value: 0 blocking, 1 optional local, 2 async).
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
fun Settings(
    resId: Int,
    weight: FontWeight,
    style: Int,
    variationSettings: Options,
    loadingStrategy: Int
): Settings = Font(
    resId,
    weight,
    FontStyle(style),
    listOf(FontLoadingStrategy.Blocking, FontLoadingStrategy.OptionalLocal, FontLoadingStrategy.Async)
        .first { it.value == loadingStrategy },
    variationSettings
)
