package com.torrodex.coach.sportstrackingdata.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A theme value that callers read either through value or by calling it.
 */
class ThemeValue<T>(val value: T) {
    /**
     * Lets text() and text.value read the same thing.
     */
    operator fun invoke(): T = value
}

/**
 * Plain colour values of the app theme, taken from the Material3 light colour scheme.
 * Callers read them as properties (colors.primary) or through a call (colors().text()).
 */
class ThemeColors internal constructor(scheme: androidx.compose.material3.ColorScheme) {
    /**
     * Fixed at construction from the scheme passed in; later theme changes don't reach them.
     */
    val primary: Color = scheme.primary
    val primaryLight: Color = scheme.primaryContainer
    val accentColor: Color = scheme.secondary
    val backgroundColor: Color = scheme.background
    val textColor: Color = scheme.onSurface
    /**
     * error, danger and uiOne each copy scheme.error, so changing one leaves the others as they
     * are.
     */
    val error: Color = scheme.error
    val danger: Color = scheme.error
    val divider: Color = scheme.outlineVariant
    val label: Color = scheme.onSurfaceVariant
    val value: Color = scheme.onSurface
    /** Colour of destructive actions (delete). */
    val uiOne: Color = scheme.error
    /** Lime highlight of the elevation chart. */
    val lime: Color = Color(0xFFE3E262)

    val text: ThemeValue<Color> = ThemeValue(scheme.onSurface)
    val primaryContent: ThemeValue<Color> = ThemeValue(scheme.onSurface)
    val titleColor: ThemeValue<Color> = ThemeValue(scheme.onSurface)
    val contentColor: ThemeValue<Color> = ThemeValue(scheme.onSurfaceVariant)
    val background: ThemeValue<Color> = ThemeValue(scheme.background)

    /**
     * Returns this, so colors() and colors read the same object.
     */
    operator fun invoke(): ThemeColors = this
}

/**
 * Plain text styles of the app theme, taken from the Material3 type scale.
 * Callers read them as properties (typography.body) or through a call (typography().body()).
 */
class ThemeTypographyValues internal constructor(type: Typography) {
    val body1: TextStyle = type.bodyLarge
    val body: TextStyle = type.bodyMedium
    val title: TextStyle = type.titleLarge
    val subtitleS: TextStyle = type.titleSmall
    val caption: TextStyle = type.bodySmall
    val headline: TextStyle = type.headlineSmall
    val label: TextStyle = type.labelMedium
    val value: TextStyle = type.headlineMedium
    val labelText: TextStyle = type.labelMedium
    val valueText: TextStyle = type.headlineMedium
    /**
     * copy keeps every other attribute of bodyMedium and only sets the weight to bold.
     */
    val textBoldMd: TextStyle = type.bodyMedium.copy(fontWeight = FontWeight.Bold)
    val textBoldSm: TextStyle = type.bodySmall.copy(fontWeight = FontWeight.Bold)

    val titleStyle: ThemeValue<TextStyle> = ThemeValue(type.titleLarge)
    val subtitleStyle: ThemeValue<TextStyle> = ThemeValue(type.titleMedium)
    val bodyStyle: ThemeValue<TextStyle> = ThemeValue(type.bodyMedium)
    val captionStyle: ThemeValue<TextStyle> = ThemeValue(type.bodySmall)
    val valueStyle: ThemeValue<TextStyle> = ThemeValue(type.titleMedium)

    fun body(): TextStyle = body
    fun title(): TextStyle = title

    operator fun invoke(): ThemeTypographyValues = this
}

/**
 * Theme accessor: the app's colours and text styles, and the composable that applies the theme.
 */
object ThemeProvider {
    private val lightScheme = lightColorScheme()
    private val darkScheme = darkColorScheme()
    private val type = Typography()

    /**
     * Built from lightScheme only; provideTheme's dark scheme reaches MaterialTheme, not these
     * fields.
     */
    @JvmField
    val colors: ThemeColors = ThemeColors(lightScheme)

    @JvmField
    val typography: ThemeTypographyValues = ThemeTypographyValues(type)

    /**
     * The values of the current scheme; colorScheme is its text colour.
     */
    class Current internal constructor(val colorScheme: Color)

    /**
     * Holds onSurface of the light scheme, whatever scheme provideTheme applies.
     */
    @JvmField
    val current: Current = Current(lightScheme.onSurface)

    val textColor: Color = lightScheme.onSurface

    @JvmField
    val titleStyle: TextStyle = type.titleLarge

    @JvmField
    val subtitleStyle: TextStyle = type.titleMedium

    @JvmField
    val buttonStyle: TextStyle = type.labelLarge

    @JvmStatic
    fun getColors(): ThemeColors = colors

    /**
     * Applies the theme to content: the Material3 scheme and, inside it, the design-system token
     * sets (the top-level provideTheme); darkTheme defaults to the system setting.
     */
    @Composable
    fun provideTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkScheme else lightScheme,
            typography = type
        ) {
            // Fully qualified because the unqualified name resolves to this member and would call
            // itself.
            com.torrodex.coach.sportstrackingdata.theme.provideTheme(darkTheme, content)
        }
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // Uses the system dark setting, as provideTheme's default.
        provideTheme(content = content)
    }
}
