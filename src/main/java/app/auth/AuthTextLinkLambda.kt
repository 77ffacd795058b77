/*
 * Supplies row content made of one fixed text label, kept to a single line and cut with an
 * ellipsis when too wide.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object AuthTextLinkLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text("Забыли пароль?", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
