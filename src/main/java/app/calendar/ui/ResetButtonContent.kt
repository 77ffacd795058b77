/*
 * Row content for a reset button: "Сбросить" (Reset) on one line, ending in an ellipsis when it
 * does not fit.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object ResetButtonContent { @Composable operator fun RowScope.invoke() {
                        Text("Сбросить", overflow = TextOverflow.Ellipsis, maxLines = 1)
                    } }
