/*
 * Row-scoped composable that shows the string given at construction on a single line, cut with an
 * ellipsis when space runs out.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Suppress("ktlint:standard:function-naming", "unused")
internal class InvitationRowLabel(private val text: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
