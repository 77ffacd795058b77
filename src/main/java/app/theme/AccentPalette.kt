package app.theme

import androidx.compose.ui.graphics.Color

/** The four colours of one accent palette (AppTheme.kt); AccentPalette.java is its decompiled form. */
data class AccentPalette(val primaryLight: Color, val primaryDark: Color, val brandSoft: Color, val brandDeep: Color)
