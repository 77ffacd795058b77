package app.ui.scaffold

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One navigation entry: its route, an Int label reference and its icon.
 */
data class NavItem(
    val route: String,
    val labelRes: Int,
    val icon: ImageVector,
)
