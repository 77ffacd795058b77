/*
 * Holds the one-line text of the send-now button, cut off with an ellipsis when the row is too
 * narrow.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Label for the «Отправить сейчас» button. */
@Composable
internal fun RowScope.SendNowLabel() {
    Text("Отправить сейчас", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
