/*
 * Builds the app's Material 3 theme from an accent palette and a light, dark or system mode.
 * ApplyTheme works out whether the theme is dark and looks the accent up in the private palettes
 * map. It then fills a dark or light ColorScheme that mixes accent colours with fixed ThemeColors
 * values and styles the system bars outside edit mode. Next it provides the palette name, the
 * density, two accent-derived colours and the dark flag through composition locals, and wraps the
 * content in MaterialTheme with appTypography. The AppTheme object and the top-level AppTheme
 * function both forward to ApplyTheme, so Java and Kotlin callers reach the same code.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorPalette
import ru.drabetra.klubochek.R

// Palettes
private val palettes: Map<PaletteName, AccentPalette> = mapOf(
    PaletteName.WARM to AccentPalette(
        primaryLight = Color(0xFFE3550B),
        primaryDark = Color(0xFFF77039),
        brandSoft = Color(0xFFFFE6D2),
        brandDeep = Color(0xFF962A00)
    ),
    PaletteName.FOREST to AccentPalette(
        primaryLight = Color(0xFF22864A),
        primaryDark = Color(0xFF44A264),
        brandSoft = Color(0xFFD6F0DA),
        brandDeep = Color(0xFF005121)
    ),
    PaletteName.TERRACOTTA to AccentPalette(
        primaryLight = Color(0xFFCE5247),
        primaryDark = Color(0xFFE66F62),
        brandSoft = Color(0xFFFFE4DC),
        brandDeep = Color(0xFF892122)
    ),
    PaletteName.PLUM to AccentPalette(
        primaryLight = Color(0xFFA644A0),
        primaryDark = Color(0xFFC467BD),
        brandSoft = Color(0xFFFCD8F8),
        brandDeep = Color(0xFF711D6D)
    ),
    PaletteName.SAND to AccentPalette(
        primaryLight = Color(0xFFB97500),
        primaryDark = Color(0xFFD18E35),
        brandSoft = Color(0xFFFFEBD4),
        brandDeep = Color(0xFF814300)
    ),
    PaletteName.SEA to AccentPalette(
        primaryLight = Color(0xFF008484),
        primaryDark = Color(0xFF00A0A1),
        brandSoft = Color(0xFFCAF1F0),
        brandDeep = Color(0xFF004E4F)
    )
)

// Composition Locals
val LocalPalette: ProvidableCompositionLocal<PaletteName> =
    staticCompositionLocalOf<PaletteName> { PaletteName.WARM }
/**
 * This local has no default value. Reading it outside an ApplyTheme provider throws with the error
 * message, so any composable that reads it must sit under the theme.
 */
val LocalShapes: ProvidableCompositionLocal<Density> =
    staticCompositionLocalOf<Density> { error("No Density provided") }
/**
 * ApplyTheme fills this with the container colour it computes: palette.brandSoft in light mode and
 * a fixed constant in dark mode. Reads outside a provider give Color.Unspecified.
 */
val LocalSurfaceColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf<Color> { Color.Unspecified }
/**
 * ApplyTheme fills this with palette.brandDeep in both light and dark mode. Reads outside a
 * provider give Color.Unspecified.
 */
val LocalOutlineColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf<Color> { Color.Unspecified }
/**
 * Holds the resolved darkness, so children can follow SYSTEM mode without asking the device
 * setting again. Reads outside a provider give false.
 */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf<Boolean> { false }

/**
 * Must be called from a composition. paletteName must be a key of palettes, because getValue
 * throws NoSuchElementException when the key is missing, with no fallback palette.
 */
@Composable
fun ApplyTheme(
    paletteName: PaletteName,
    themeMode: ThemeMode,
    shapes: Density,
    content: @Composable () -> Unit
) {
    // LIGHT and DARK fix the result. Only SYSTEM reads the device setting, so a device switch to
    // night mode changes isDark only in that mode.
    val isDark: Boolean = when (themeMode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    var colorScheme: ColorScheme
    val palette = palettes.getValue(paletteName)
    if (isDark) {
        // Dark scheme: the accent supplies primary and tertiary (primaryDark) and text on
        // containers (brandSoft). Containers, surfaces, background, outlines and error come from
        // fixed dark ThemeColors values, so changing the accent changes only the accent roles.
        // errorContainer lies 80% of the way from DarkError to DarkBackground, which keeps only
        // about a fifth of the error colour.
        colorScheme = darkColorScheme(
            primary = palette.primaryDark,
            onPrimary = Color.White,
            primaryContainer = ColorPalette.DarkPrimaryContainer,
            onPrimaryContainer = palette.brandSoft,
            secondary = ColorPalette.DarkSurfaceVariant,
            onSecondary = ColorPalette.DarkOnSurface,
            secondaryContainer = ColorPalette.DarkSurfaceVariant,
            onSecondaryContainer = ColorPalette.DarkOnSurface,
            tertiary = palette.primaryDark,
            tertiaryContainer = ColorPalette.DarkPrimaryContainer,
            onTertiaryContainer = palette.brandSoft,
            background = ColorPalette.DarkBackground,
            onBackground = ColorPalette.DarkOnSurface,
            surface = ColorPalette.DarkSurface,
            onSurface = ColorPalette.DarkOnSurface,
            surfaceVariant = ColorPalette.DarkSurfaceVariant,
            onSurfaceVariant = ColorPalette.DarkOnSurfaceVariant,
            error = ColorPalette.DarkError,
            onError = Color.White,
            errorContainer = lerp(
                start = ColorPalette.DarkError,
                stop = ColorPalette.DarkBackground,
                fraction = 0.8f
            ),
            onErrorContainer = ColorPalette.DarkError,
            outline = ColorPalette.DarkOutline,
            outlineVariant = ColorPalette.DarkOutline
        )
    } else {
        // Light scheme: the accent fills primary and tertiary (primaryLight), both containers
        // (brandSoft) and text on them (brandDeep). In the dark scheme, by contrast,
        // primaryContainer is a fixed colour. errorContainer moves LightError 90% toward white,
        // leaving a pale wash. onErrorContainer moves it 25% toward black, so text on that
        // container stays much darker than its background.
        colorScheme = lightColorScheme(
            primary = palette.primaryLight,
            onPrimary = Color.White,
            primaryContainer = palette.brandSoft,
            onPrimaryContainer = palette.brandDeep,
            secondary = ColorPalette.LightSurfaceVariant,
            onSecondary = ColorPalette.LightOnSurface,
            secondaryContainer = ColorPalette.LightSecondaryContainer,
            onSecondaryContainer = ColorPalette.LightOnSurface,
            tertiary = palette.primaryLight,
            tertiaryContainer = palette.brandSoft,
            onTertiaryContainer = palette.brandDeep,
            background = ColorPalette.LightBackground,
            onBackground = ColorPalette.LightOnSurface,
            surface = ColorPalette.LightSurface,
            onSurface = ColorPalette.LightOnSurface,
            surfaceVariant = ColorPalette.LightSurfaceVariant,
            onSurfaceVariant = ColorPalette.LightOnSurfaceVariant,
            error = ColorPalette.LightError,
            onError = Color.White,
            errorContainer = lerp(
                start = ColorPalette.LightError,
                stop = Color.White,
                fraction = 0.9f
            ),
            onErrorContainer = lerp(
                start = ColorPalette.LightError,
                stop = Color.Black,
                fraction = 0.25f
            ),
            outline = ColorPalette.LightOutline,
            outlineVariant = ColorPalette.LightOutline
        )
    }
    // This is the host View, through which the system bars of its window are reached.
    val view = LocalView.current
    // isInEditMode is true in the IDE layout preview, so the system-bar step is skipped there.
    if (!view.isInEditMode) {
        // Because remember is keyed on view and isDark, a new SystemBarsStyler is built only when
        // the host view or the darkness changes, not on every recomposition.
        val systemBarsStyler = remember(view, isDark) { SystemBarsStyler(view, isDark) }

        // SideEffect runs the styler after each successful recomposition, so bar styling happens
        // only once the composition that chose isDark has been applied.
        SideEffect { systemBarsStyler.invoke() }
    }
    // In dark mode the container colour is one constant shared by every accent. Light mode uses
    // the accent's brandSoft instead.
    val containerColor: Color = if (isDark) {
        Color(0xFF3E281B)
    } else {
        palette.brandSoft
    }
    // Unlike the container colour, this value does not depend on isDark.
    val contentColor = palette.brandDeep

    // These values are provided around MaterialTheme, so content sees them alongside the
    // MaterialTheme colour scheme and typography. A nested ApplyTheme overrides all five for its
    // own subtree.
    CompositionLocalProvider(
        LocalPalette provides paletteName,
        LocalShapes provides shapes,
        LocalSurfaceColor provides containerColor,
        LocalOutlineColor provides contentColor,
        LocalIsDarkTheme provides isDark
    ) {
        // The same appTypography is passed for every palette and mode; only the colour scheme
        // varies.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = appTypography,
            content = content
        )
    }
}

/**
 * The theme under the names its callers use: Kotlin calls AppTheme(accent = …, themeMode = …,
 * density = …, content = …) and reads AppTheme.palettes and AppTheme.LocalShapes; Java calls
 * AppTheme.ApplyTheme(…) and reads AppTheme.appTypography.
 */
object AppTheme {
    /**
     * This getter returns the top-level map, so callers read the same instance that ApplyTheme
     * uses to look up palettes.
     */
    val palettes: Map<PaletteName, AccentPalette> get() = app.theme.palettes
    /**
     * This is the same CompositionLocal as the top-level LocalShapes, so providing it under one
     * name and reading it under the other still matches.
     */
    val LocalShapes: ProvidableCompositionLocal<Density> get() = app.theme.LocalShapes
    @JvmField val appTypography: Typography = app.theme.appTypography

    @JvmStatic
    @Composable
    fun ApplyTheme(accent: AccentColor, themeMode: ThemeMode, density: Density, content: @Composable () -> Unit) =
        app.theme.ApplyTheme(accent, themeMode, density, content)
}

/**
 * This is the Kotlin entry point, with the same parameters as AppTheme.ApplyTheme, forwarding them
 * unchanged.
 */
@Composable
fun AppTheme(accent: AccentColor, themeMode: ThemeMode, density: Density, content: @Composable () -> Unit) =
    ApplyTheme(accent, themeMode, density, content)

// Typography
val appTypography: Typography = run {
    // One family with five weights. A TextStyle that asks for a weight not listed here gets the
    // closest listed weight.
    val groteskFont = FontFamily(
        Font(R.font.space_grotesk_regular, FontWeight.Normal),
        Font(R.font.space_grotesk_medium, FontWeight.Medium),
        Font(R.font.space_grotesk_semibold, FontWeight.SemiBold),
        Font(R.font.space_grotesk_bold, FontWeight.Bold),
        Font(R.font.space_grotesk_extrabold, FontWeight.ExtraBold)
    )
    // Only the listed styles are set. Other Typography slots, such as displayMedium or
    // headlineSmall, keep the Material 3 defaults and do not use this font. Line heights add
    // leading; for example, bodyLarge puts 16 sp text on a 24 sp line.
    Typography(
        displayLarge = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            lineHeight = 40.sp
        ),
        headlineLarge = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Bold,
            fontSize = 26.sp,
            lineHeight = 34.sp
        ),
        headlineMedium = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.SemiBold,
            fontSize = 22.sp,
            lineHeight = 28.sp
        ),
        titleLarge = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 24.sp
        ),
        titleMedium = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 22.sp
        ),
        titleSmall = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 20.sp
        ),
        bodyLarge = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp
        ),
        bodyMedium = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp
        ),
        bodySmall = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
            lineHeight = 18.sp
        ),
        labelLarge = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 20.sp
        ),
        labelMedium = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            lineHeight = 16.sp
        ),
        labelSmall = TextStyle(
            fontFamily = groteskFont,
            fontWeight = FontWeight.Medium,
            fontSize = 11.sp,
            lineHeight = 16.sp
        )
    )
}
