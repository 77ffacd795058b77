/*
 * Holds the single-line button label "Скачать", cut with an ellipsis when the row is too narrow.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object DownloadButtonContent {
    val instance: @Composable RowScope.() -> Unit = {
        Text("Скачать", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
