package app.ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

// Label of the outlined button that revokes the shared link
val RevokeLinkButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Отозвать ссылку",
        overflow = TextOverflow.Ellipsis,
        maxLines = 2)
}
