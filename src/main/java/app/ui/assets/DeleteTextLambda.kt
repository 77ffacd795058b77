/*
 * Row-scoped composable content that draws the delete label on one line in the theme's error
 * colour, with an ellipsis when it overflows.
 */
package app.ui.assets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val DeleteTextLambda: @Composable RowScope.() -> Unit = {
    Text("Удалить", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
