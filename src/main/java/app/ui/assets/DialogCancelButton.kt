/*
 * Label content for a dialog's cancel button: "Отмена" on one line, ellipsized when too narrow.
 */
package app.ui.assets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private val DialogCancelButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1) }
