package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Single-line label of the "pay off" text button. */
internal val PayOffButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "\u041f\u043e\u0433\u0430\u0441\u0438\u0442\u044c",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
