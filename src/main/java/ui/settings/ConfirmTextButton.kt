/*
 * Supplies the row content for a confirm button: one line of fixed label text, cut off with an
 * ellipsis when too long.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val ConfirmTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Подтвердить",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
