/*
 * Supplies Compose button content: the single-line label "ОК", ellipsized instead of wrapped if
 * the row is too narrow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object OkButtonContent { @Composable operator fun RowScope.invoke() {
                        Text("ОК", overflow = TextOverflow.Ellipsis, maxLines = 1)
                    } }
