package app.ui.scaffold

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One navigation entry: its icon, its route and an Int label reference.
 */
data class NavItem(
    val icon: ImageVector,
    val route: String,
    val labelRes: Int,
)
