/*
 * Renders a fixed single-line text label, ellipsized when too wide, from a composable invoke whose
 * RowScope argument goes unused.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class CopyButtonLabel() {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    companion object {
        /**
         * The class is stateless, so this one shared instance serves every caller.
         */
        val instance = CopyButtonLabel()
    }
}
