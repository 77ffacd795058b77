/*
 * Holds the accent, theme mode and density together as one immutable theme value.
 */
package app.di

import app.theme.AccentColor
import app.theme.Density
import app.theme.ThemeMode

data class ThemeState(
    val accent: AccentColor,
    val themeMode: ThemeMode,
    val density: Density
) {
    /**
     * Prints under the name State rather than the class name.
     */
    override fun toString(): String =
        "State(accent=$accent, themeMode=$themeMode, density=$density)"
}
