/*
 * Compose button body for deleting that tints its one-line, ellipsized label with the theme's
 * error color so the action reads as destructive.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val DeleteButtonContent: @Composable RowScope.() -> Unit = {
    val TasksColors = MaterialTheme.colorScheme
    Text("Удалить", color = TasksColors.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
