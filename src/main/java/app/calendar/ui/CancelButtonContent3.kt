/*
 * Supplies Compose button content: a single-line Text reading "Отмена" (Cancel) that ends in an
 * ellipsis when the row is too narrow.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object CancelButtonContent3 { @Composable operator fun RowScope.invoke() {
                        Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
                    } }
