/*
 * Button content for a row: one line of "Отмена" (Cancel), cut with an ellipsis rather than
 * wrapping when space runs short.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object CancelButtonLambda { @Composable operator fun RowScope.invoke() {
                        Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
                    } }
