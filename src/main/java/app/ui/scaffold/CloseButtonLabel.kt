package app.ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

// Label of the text button that closes the share link dialog
val CloseButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Закрыть",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1)
}
