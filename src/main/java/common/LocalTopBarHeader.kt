package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** Content a screen's top bar draws above itself (missing from the first commit); none unless provided. */
val LocalTopBarHeader = staticCompositionLocalOf<@Composable () -> Unit> { {} }
