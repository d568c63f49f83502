package com.torrodex.coach.sportstrackingdata.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.torrodex.coach.sportstrackingdata.color.ColorUtils

/**
 * 0x100000000L is the tag FontSizes.SP packs with. Any type other than the two below unpacks as
 * Unspecified, which leaves that style attribute unset.
 */
private fun unpack(packed: Long): TextUnit = when (ColorUtils.typeOf(packed)) {
    0x100000000L -> TextUnit(ColorUtils.valueOf(packed), TextUnitType.Sp)
    0x200000000L -> TextUnit(ColorUtils.valueOf(packed), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

/**
 * Builds a theme text style from packed text-unit values: [font] is the font size, [fontSize] the
 * weight, [weight] the font family, [shape] the decoration and [sizeSp] the line height.
 */
fun TextStyle(
    font: Long,
    fontSize: FontWeight,
    weight: FontFamily,
    letterSpacing: Long,
    shape: TextDecoration,
    sizeSp: Long,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
    fontSize = unpack(font),
    fontWeight = fontSize,
    fontFamily = weight,
    letterSpacing = unpack(letterSpacing),
    textDecoration = shape,
    lineHeight = unpack(sizeSp),
)
