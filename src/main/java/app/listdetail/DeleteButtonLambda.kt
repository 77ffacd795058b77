/*
 * Row content for a delete button: a one-line "Delete" label in the theme's error color,
 * ellipsized when too long.
 */
package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.DeleteButtonLambda() {
    Text("Удалить", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
