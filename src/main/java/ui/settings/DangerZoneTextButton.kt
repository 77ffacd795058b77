/*
 * Builds the content of a button row as a one-line fixed label, cut with an ellipsis when too
 * long.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal fun DangerZoneTextButton(destructive: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = "Подтвердить",
        color = if (destructive) {
            // A destructive action shows the label in the theme's error color, and any other
            // action uses the muted variant color.
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
