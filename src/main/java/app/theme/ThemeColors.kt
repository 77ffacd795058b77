/*
 * Turns the sixteen palette values of ColorPalette into Compose colours once, when the object is
 * first touched. Every field converts its value the same way, so a wrong number in ColorPalette
 * shows up as a wrong colour and raises no error.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The neutral colours every palette shares, under the names AppTheme.kt reads as ColorPalette:
 * ColorPalette.java keeps them as packed longs under numbers (1–8 light, 9–16 dark).
 */
object ThemeColors {
    /**
     * The value is passed to Color's value-class constructor, which takes packed bits. The bits
     * are therefore used as they are, and each value must already be in Compose's packed form. A
     * plain ARGB int would be read as some other colour.
     */
    val LightBackground = Color(ColorPalette.color1.toULong())
    val LightOnSurface = Color(ColorPalette.color2.toULong())
    val LightSurface = Color(ColorPalette.color3.toULong())
    val LightSurfaceVariant = Color(ColorPalette.color4.toULong())
    val LightOnSurfaceVariant = Color(ColorPalette.color5.toULong())
    val LightSecondaryContainer = Color(ColorPalette.color6.toULong())
    val LightOutline = Color(ColorPalette.color7.toULong())
    val LightError = Color(ColorPalette.color8.toULong())
    val DarkBackground = Color(ColorPalette.color9.toULong())
    val DarkOnSurface = Color(ColorPalette.color10.toULong())
    val DarkSurface = Color(ColorPalette.color11.toULong())
    val DarkSurfaceVariant = Color(ColorPalette.color12.toULong())
    val DarkOnSurfaceVariant = Color(ColorPalette.color13.toULong())
    val DarkPrimaryContainer = Color(ColorPalette.color14.toULong())
    val DarkOutline = Color(ColorPalette.color15.toULong())
    val DarkError = Color(ColorPalette.color16.toULong())
}
