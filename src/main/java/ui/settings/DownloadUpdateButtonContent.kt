/*
 * Row content for the download-update button, keeping its label on one line and ending overflow
 * with an ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val DownloadUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Скачать обновление",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
