package app.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** Content that a screen's top part draws above its app bar; nothing unless a parent provides it. */
val LocalTopBarSlot = staticCompositionLocalOf<@Composable () -> Unit> { {} }
