/*
 * Supplies text-only button content as a RowScope composable lambda: one line of delete label,
 * ellipsized when space runs out.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val DeleteTextLambda: @Composable RowScope.() -> Unit = {
    Text("Удалить", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
