/*
 * Assembles one ButtonStyleSet of 27 TextStyle values, built fresh on every call from a composable
 * context. Each style takes one ColorPalette entry as its font, a TierConstants value as its font
 * size, ButtonTokens.ButtonHeight48 as its weight and a CornerShape as its shape.
 * ColorValidator.check runs on the entry first. The entry, a ratio and ColorUtils.unitType of the
 * entry then go to ValueScaler.scale for sizeSp. The entry, a spacing factor and the same unit
 * type go to ValueConverter.scale for letterSpacing. The finished styles are passed positionally
 * to ButtonStyleSet in the order they are built.
 */
package com.torrodex.coach.sportstrackingdata.support5

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.color.ColorUtils
import com.torrodex.coach.sportstrackingdata.color.ColorValidator
import com.torrodex.coach.sportstrackingdata.palette.ColorPalette
import com.torrodex.coach.sportstrackingdata.shape.CornerShape
import com.torrodex.coach.sportstrackingdata.gp.ButtonStyleSet
import com.torrodex.coach.sportstrackingdata.text.TextStyle
import com.torrodex.coach.sportstrackingdata.theme.ValueConverter
import com.torrodex.coach.sportstrackingdata.theme.ValueScaler
import com.torrodex.coach.sportstrackingdata.to.TierConstants
import com.torrodex.coach.sportstrackingdata.tokens.ButtonTokens

/**
 * Holds no state; createTypography is its only member, so every value comes from the token objects
 * it reads inside that call.
 */
object TypographyFactory {

    @JvmStatic
    @Composable
    fun createTypography(): ButtonStyleSet {
        // sans is passed as weight to all 27 styles, so changing it changes the weight of the
        // whole set at once.
        val sans = ButtonTokens.ButtonHeight48
        // tier600 is the font size of the two Strong title styles and of every style built from
        // a800 through a1500; tier500 and tier400 cover the rest.
        val tier600 = TierConstants.tier600
        val a700 = ColorPalette.a700
        // standard is the shape of every style except body500Regular, body500Bold,
        // body500BoldItalic and caption400Bold, which use alternate.
        val standard = CornerShape.standard

        // Each style checks its size, then derives its line height and letter spacing from it.
        ColorValidator.check(a700)
        // The entry is passed twice, as the value to scale and as the last argument, alongside its
        // own unit type; ratio 1.5 here is the one every a700 and a600 style in this method uses.
        val title700StrongHeight = ValueScaler.scale(a700, 1.5f, ColorUtils.unitType(a700), a700)
        // sizeSp receives the ValueScaler.scale result while fontSize gets the tier constant; the
        // spacing factor -0.01 is shared by the first twelve styles, through caption400Bold.
        val title700Strong = TextStyle(
            font = a700,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a700, -0.01f, ColorUtils.unitType(a700)),
            shape = standard,
            sizeSp = title700StrongHeight
        )

        val a600 = ColorPalette.a600
        ColorValidator.check(a600)
        val title600StrongHeight = ValueScaler.scale(a600, 1.5f, ColorUtils.unitType(a600), a600)
        // Same ratio, spacing, tier and shape as title700Strong; only the palette entry differs.
        val title600Strong = TextStyle(
            font = a600,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a600, -0.01f, ColorUtils.unitType(a600)),
            shape = standard,
            sizeSp = title600StrongHeight
        )

        // tier500 is the font size for most styles below; title700Regular differs from
        // title700Strong only by taking this tier instead of tier600.
        val tier500 = TierConstants.tier500
        ColorValidator.check(a700)
        val title700RegularHeight = ValueScaler.scale(a700, 1.5f, ColorUtils.unitType(a700), a700)
        val title700Regular = TextStyle(
            font = a700,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a700, -0.01f, ColorUtils.unitType(a700)),
            shape = standard,
            sizeSp = title700RegularHeight
        )

        // The check is repeated for each style even on an entry already checked, so every style
        // keeps its own check ahead of its own scale calls.
        ColorValidator.check(a600)
        val title600RegularHeight = ValueScaler.scale(a600, 1.5f, ColorUtils.unitType(a600), a600)
        val title600Regular = TextStyle(
            font = a600,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a600, -0.01f, ColorUtils.unitType(a600)),
            shape = standard,
            sizeSp = title600RegularHeight
        )

        val a500 = ColorPalette.a500
        ColorValidator.check(a500)
        // a500 is paired with 1.4286 here and in body500BoldItalic, while label400Bold and
        // headlineDesktop700 pair it with 1.7 and 1.2857001.
        val caption500RegularHeight = ValueScaler.scale(a500, 1.4286f, ColorUtils.unitType(a500), a500)
        val caption500Regular = TextStyle(
            font = a500,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a500, -0.01f, ColorUtils.unitType(a500)),
            shape = standard,
            sizeSp = caption500RegularHeight
        )

        // tier400 is used only by caption500Bold and caption400Bold.
        val tier400 = TierConstants.tier400
        val a400 = ColorPalette.a400
        ColorValidator.check(a400)
        // a400 takes three ratios in this method: 1.3333 here and in caption400Bold, 1.3 in
        // label400Regular, and 1.1667 in caption500BoldItalic and displayMobile700.
        val caption500BoldHeight = ValueScaler.scale(a400, 1.3333f, ColorUtils.unitType(a400), a400)
        val caption500Bold = TextStyle(
            font = a400,
            fontSize = tier400,
            weight = sans,
            letterSpacing = ValueConverter.scale(a400, -0.01f, ColorUtils.unitType(a400)),
            shape = standard,
            sizeSp = caption500BoldHeight
        )

        ColorValidator.check(a400)
        val label400RegularHeight = ValueScaler.scale(a400, 1.3f, ColorUtils.unitType(a400), a400)
        // label400Regular takes a400 but tier500, so its font size is in the same tier as the a500
        // and a600 styles, not tier400 like caption500Bold.
        val label400Regular = TextStyle(
            font = a400,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a400, -0.01f, ColorUtils.unitType(a400)),
            shape = standard,
            sizeSp = label400RegularHeight
        )

        ColorValidator.check(a500)
        val label400BoldHeight = ValueScaler.scale(a500, 1.7f, ColorUtils.unitType(a500), a500)
        // label400Bold uses a500 with ratio 1.7, the largest ratio passed anywhere in this method.
        val label400Bold = TextStyle(
            font = a500,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a500, -0.01f, ColorUtils.unitType(a500)),
            shape = standard,
            sizeSp = label400BoldHeight
        )

        ColorValidator.check(a700)
        val body500RegularHeight = ValueScaler.scale(a700, 1.5f, ColorUtils.unitType(a700), a700)
        // alternate applies from body500Regular through caption400Bold; caption500BoldItalic
        // returns to standard.
        val alternate = CornerShape.alternate
        // body500Regular repeats title700Regular's entry, ratio, spacing and tier and differs only
        // in shape.
        val body500Regular = TextStyle(
            font = a700,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a700, -0.01f, ColorUtils.unitType(a700)),
            shape = alternate,
            sizeSp = body500RegularHeight
        )

        ColorValidator.check(a600)
        val body500BoldHeight = ValueScaler.scale(a600, 1.5f, ColorUtils.unitType(a600), a600)
        // body500Bold repeats title600Regular's arguments except for the alternate shape.
        val body500Bold = TextStyle(
            font = a600,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a600, -0.01f, ColorUtils.unitType(a600)),
            shape = alternate,
            sizeSp = body500BoldHeight
        )

        ColorValidator.check(a500)
        val body500BoldItalicHeight = ValueScaler.scale(a500, 1.4286f, ColorUtils.unitType(a500), a500)
        // body500BoldItalic repeats caption500Regular's arguments (a500, 1.4286, -0.01, tier500)
        // except for the alternate shape.
        val body500BoldItalic = TextStyle(
            font = a500,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a500, -0.01f, ColorUtils.unitType(a500)),
            shape = alternate,
            sizeSp = body500BoldItalicHeight
        )

        ColorValidator.check(a400)
        val caption400BoldHeight = ValueScaler.scale(a400, 1.3333f, ColorUtils.unitType(a400), a400)
        // caption400Bold differs from caption500Bold only in shape; both use a400, tier400 and
        // ratio 1.3333.
        val caption400Bold = TextStyle(
            font = a400,
            fontSize = tier400,
            weight = sans,
            letterSpacing = ValueConverter.scale(a400, -0.01f, ColorUtils.unitType(a400)),
            shape = alternate,
            sizeSp = caption400BoldHeight
        )

        ColorValidator.check(a400)
        val caption500BoldItalicHeight = ValueScaler.scale(a400, 1.1667f, ColorUtils.unitType(a400), a400)
        // The spacing factor 0.0 appears here, in displayMobile700 and in headlineDesktop700;
        // displayMobile700 repeats every argument of this style.
        val caption500BoldItalic = TextStyle(
            font = a400,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a400, 0.0f, ColorUtils.unitType(a400)),
            shape = standard,
            sizeSp = caption500BoldItalicHeight
        )

        // From a800 upward every style uses tier600, spacing factor -0.03 and the standard shape,
        // so only the entry and the ratio change.
        val a800 = ColorPalette.a800
        ColorValidator.check(a800)
        val label400RegularUnderlineHeight = ValueScaler.scale(a800, 1.1818f, ColorUtils.unitType(a800), a800)
        // label400Regular_Underline, displayDesktop700 and displayDesktop599 are separate objects
        // built from the same arguments: a800, ratio 1.1818, tier600, -0.03 and standard.
        val label400Regular_Underline = TextStyle(
            font = a800,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a800, -0.03f, ColorUtils.unitType(a800)),
            shape = standard,
            sizeSp = label400RegularUnderlineHeight
        )

        val a900 = ColorPalette.a900
        ColorValidator.check(a900)
        val body500BoldLegacyHeight = ValueScaler.scale(a900, 1.2308f, ColorUtils.unitType(a900), a900)
        // body500BoldLegacy and label400BoldUnderline take identical arguments, a900 with ratio
        // 1.2308.
        val body500BoldLegacy = TextStyle(
            font = a900,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a900, -0.03f, ColorUtils.unitType(a900)),
            shape = standard,
            sizeSp = body500BoldLegacyHeight
        )

        val a1100 = ColorPalette.a1100
        ColorValidator.check(a1100)
        // a1100 appears only here, with ratio 1.1111.
        val headlineMobile700Height = ValueScaler.scale(a1100, 1.1111f, ColorUtils.unitType(a1100), a1100)
        val headlineMobile700 = TextStyle(
            font = a1100,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1100, -0.03f, ColorUtils.unitType(a1100)),
            shape = standard,
            sizeSp = headlineMobile700Height
        )

        val a1300 = ColorPalette.a1300
        ColorValidator.check(a1300)
        val titleDesktop700Height = ValueScaler.scale(a1300, 1.0833f, ColorUtils.unitType(a1300), a1300)
        // titleDesktop700 and body700BoldItalicDesktop both use a1300 and differ only in the
        // ratio, 1.0833 here against 1.1667 there.
        val titleDesktop700 = TextStyle(
            font = a1300,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1300, -0.03f, ColorUtils.unitType(a1300)),
            shape = standard,
            sizeSp = titleDesktop700Height
        )

        ColorValidator.check(a400)
        val displayMobile700Height = ValueScaler.scale(a400, 1.1667f, ColorUtils.unitType(a400), a400)
        val displayMobile700 = TextStyle(
            font = a400,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a400, 0.0f, ColorUtils.unitType(a400)),
            shape = standard,
            sizeSp = displayMobile700Height
        )

        ColorValidator.check(a800)
        val displayDesktop700Height = ValueScaler.scale(a800, 1.1818f, ColorUtils.unitType(a800), a800)
        val displayDesktop700 = TextStyle(
            font = a800,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a800, -0.03f, ColorUtils.unitType(a800)),
            shape = standard,
            sizeSp = displayDesktop700Height
        )

        ColorValidator.check(a900)
        val label400BoldUnderlineHeight = ValueScaler.scale(a900, 1.2308f, ColorUtils.unitType(a900), a900)
        val label400BoldUnderline = TextStyle(
            font = a900,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a900, -0.03f, ColorUtils.unitType(a900)),
            shape = standard,
            sizeSp = label400BoldUnderlineHeight
        )

        val a1200 = ColorPalette.a1200
        ColorValidator.check(a1200)
        // a1200 appears only here, with ratio 1.1.
        val headlineMobile599Height = ValueScaler.scale(a1200, 1.1f, ColorUtils.unitType(a1200), a1200)
        val headlineMobile599 = TextStyle(
            font = a1200,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1200, -0.03f, ColorUtils.unitType(a1200)),
            shape = standard,
            sizeSp = headlineMobile599Height
        )

        val a1400 = ColorPalette.a1400
        ColorValidator.check(a1400)
        val displayMobile6002Height = ValueScaler.scale(a1400, 1.0714f, ColorUtils.unitType(a1400), a1400)
        // a1400 appears only here, with ratio 1.0714.
        val displayMobile6002 = TextStyle(
            font = a1400,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1400, -0.03f, ColorUtils.unitType(a1400)),
            shape = standard,
            sizeSp = displayMobile6002Height
        )

        ColorValidator.check(a500)
        // headlineDesktop700 shares a500 and tier500 with caption500Regular but uses ratio
        // 1.2857001 and spacing 0.0.
        val headlineDesktop700Height = ValueScaler.scale(a500, 1.2857001f, ColorUtils.unitType(a500), a500)
        val headlineDesktop700 = TextStyle(
            font = a500,
            fontSize = tier500,
            weight = sans,
            letterSpacing = ValueConverter.scale(a500, 0.0f, ColorUtils.unitType(a500)),
            shape = standard,
            sizeSp = headlineDesktop700Height
        )

        ColorValidator.check(a800)
        val displayDesktop599Height = ValueScaler.scale(a800, 1.1818f, ColorUtils.unitType(a800), a800)
        val displayDesktop599 = TextStyle(
            font = a800,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a800, -0.03f, ColorUtils.unitType(a800)),
            shape = standard,
            sizeSp = displayDesktop599Height
        )

        val a1000 = ColorPalette.a1000
        ColorValidator.check(a1000)
        // a1000 appears only here, with ratio 1.1875.
        val body550BoldItalicDesktopHeight = ValueScaler.scale(a1000, 1.1875f, ColorUtils.unitType(a1000), a1000)
        val body550BoldItalicDesktop = TextStyle(
            font = a1000,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1000, -0.03f, ColorUtils.unitType(a1000)),
            shape = standard,
            sizeSp = body550BoldItalicDesktopHeight
        )

        ColorValidator.check(a1300)
        val body700BoldItalicDesktopHeight = ValueScaler.scale(a1300, 1.1667f, ColorUtils.unitType(a1300), a1300)
        val body700BoldItalicDesktop = TextStyle(
            font = a1300,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1300, -0.03f, ColorUtils.unitType(a1300)),
            shape = standard,
            sizeSp = body700BoldItalicDesktopHeight
        )

        val a1500 = ColorPalette.a1500
        ColorValidator.check(a1500)
        // a1500 appears only in displayDesktop800, the last style built, with ratio 1.0811.
        val displayDesktop800Height = ValueScaler.scale(a1500, 1.0811f, ColorUtils.unitType(a1500), a1500)
        val displayDesktop800 = TextStyle(
            font = a1500,
            fontSize = tier600,
            weight = sans,
            letterSpacing = ValueConverter.scale(a1500, -0.03f, ColorUtils.unitType(a1500)),
            shape = standard,
            sizeSp = displayDesktop800Height
        )

        // ButtonStyleSet receives all 27 styles by position, and every argument is a TextStyle, so
        // moving one argument puts that style in another slot without any type error; keep this
        // list in step with the constructor's parameter order.
        return ButtonStyleSet(
            title700Strong,
            title600Strong,
            title700Regular,
            title600Regular,
            caption500Regular,
            caption500Bold,
            label400Regular,
            label400Bold,
            body500Regular,
            body500Bold,
            body500BoldItalic,
            caption400Bold,
            caption500BoldItalic,
            label400Regular_Underline,
            body500BoldLegacy,
            headlineMobile700,
            titleDesktop700,
            displayMobile700,
            displayDesktop700,
            label400BoldUnderline,
            headlineMobile599,
            displayMobile6002,
            headlineDesktop700,
            displayDesktop599,
            body550BoldItalicDesktop,
            body700BoldItalicDesktop,
            displayDesktop800
        )
    }
}
