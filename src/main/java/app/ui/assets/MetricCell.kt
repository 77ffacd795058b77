/*
 * Holds an icon, a label and a value text as one immutable record.
 */
package app.ui.assets

import androidx.compose.ui.graphics.vector.ImageVector

data class MetricCell(val icon: ImageVector, val label: String, val value: String)
