/*
 * Supplies button content that shows the label "Отмена" (Cancel) on a single line, cut with an
 * ellipsis when space runs short.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private val CancelButtonContent4: @Composable (RowScope.() -> Unit) = @Composable { Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis) }
