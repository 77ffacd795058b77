/*
 * Draws the "this and all following" caption in the theme's error color as a RowScope extension
 * operator, invoked inside row-scoped button content.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Общий label кнопки «Это и все следующие»: всегда красный + однострочный. */
internal object ThisAndFollowingButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // Wrapping is off and overflow is ellipsized, so a narrow button cuts the caption on one
        // line.
        Text(
            text = "Это и все следующие",
            color = MaterialTheme.colorScheme.error,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
